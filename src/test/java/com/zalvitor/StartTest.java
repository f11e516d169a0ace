/*
 * Tests where the splash screen leads: to LoginUI when nothing is saved, and to HomeUI when
 * auto-login, username and an encrypted password are stored. In the second case the splash logs in
 * on its own, which saves the shop code.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;

import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.activity.LoginUI;
import com.zalvitor.mvp.view.activity.SplashUI;
import com.zalvitor.utils.Encryption;
import com.zalvitor.utils.SharePrefrencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void splashWithNothingSavedOpensLogin() {
        Robolectric.buildActivity(SplashUI.class).setup();
        next(LoginUI.class);
    }

    @Test
    public void splashWithAutoLoginOpensHome() {
        SharePrefrencesUtil.getInstance().putBoolean("autoLogin", true);
        SharePrefrencesUtil.getInstance().putString("username", USER);
        // Stored encrypted, as a login with remember-password saves it.
        SharePrefrencesUtil.getInstance().putString("password", Encryption.encrypt(PASSWORD));
        Robolectric.buildActivity(SplashUI.class).setup();
        next(HomeUI.class);
        // shop_code is written only by a successful login, so the splash did log in.
        assertEquals("SC20001", SharePrefrencesUtil.getInstance().getString("shop_code"));
    }
}
