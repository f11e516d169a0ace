/*
 * Tests the 我的 tab of HomeUI after a login. One test checks that the tab shows the shop name, then
 * taps each entry in turn and expects the matching screen to open. Another checks that the shop QR
 * screen shows the name and loads its image from the server. A third opens the about screen
 * directly and compares its title and full text.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.zalvitor.mvp.view.activity.AboutUI;
import com.zalvitor.mvp.view.activity.ContactsUI;
import com.zalvitor.mvp.view.activity.FeedbackUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.MoneyRecordUI;
import com.zalvitor.mvp.view.activity.PartnerUI;
import com.zalvitor.mvp.view.activity.ResetPasswordUI;
import com.zalvitor.mvp.view.activity.ShopInfoUI;
import com.zalvitor.mvp.view.activity.SystemMsgUI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class MyTabTest extends AppTestCase {

    @Test
    public void myTabShowsShopAndOpensEachScreen() {
        HomeUI home = login();
        click(home, R.id.home_my);
        assertEquals("蓝湾汽车服务中心", text(home, R.id.tv_shop_name));
        // rows and screens are parallel: the entry at index i must open the screen at index i, so
        // both lists must change together.
        int[] rows = {R.id.tv_shop_zbar, R.id.tv_money_record, R.id.tv_contanct, R.id.tv_partner, R.id.tv_about,
                R.id.tv_feedback, R.id.tv_repassword, R.id.iv_msg};
        List<Class<? extends Activity>> screens = Arrays.asList(ShopInfoUI.class, MoneyRecordUI.class, ContactsUI.class,
                PartnerUI.class, AboutUI.class, FeedbackUI.class, ResetPasswordUI.class, SystemMsgUI.class);
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            // Each tap is matched against the next started screen, so the order of the two lists
            // must follow the taps.
            next(screens.get(i));
        }
    }

    @Test
    public void shopQrCodeShowsNameAndServerImage() {
        HomeUI home = login();
        click(home, R.id.home_my);
        click(home, R.id.tv_shop_zbar);
        ShopInfoUI shop = next(ShopInfoUI.class);
        assertEquals("蓝湾汽车服务中心", text(shop, R.id.tv_shop_name));
        ImageView qr = shop.findViewById(R.id.iv_shop_zbar);
        // The QR image is fetched from the server, so its drawable appears only after the request
        // completes.
        waitFor(() -> qr.getDrawable() != null);
        // the server's 200 x 200 png
        assertEquals(200, qr.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aboutShowsItsText() {
        // Opened directly with an intent, without login, because the about screen needs no
        // session.
        AboutUI about = open(AboutUI.class, new Intent(RuntimeEnvironment.getApplication(), AboutUI.class));
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        // All the text in the content container, read as one string.
        assertEquals("商户车服务平台的商户端：订单、核销、统计与结算", texts(about.findViewById(R.id.content_container)));
    }
}
