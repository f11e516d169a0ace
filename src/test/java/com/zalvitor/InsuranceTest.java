/*
 * Tests the insurance pages: each insurer row opens PublicWebviewUI with its URL and title, an
 * empty URL is refused, and HomeInsuranceUI posts a quote form to its web view.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalvitor.common.PublicWebviewUI;
import com.zalvitor.mvp.view.activity.HomeUI;
import com.zalvitor.mvp.view.fragment.HomeInsuranceUI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InsuranceTest extends AppTestCase {

    @Test
    public void insurersOpenTheirPagesWithTitles() {
        HomeUI home = login();
        click(home, R.id.home_bx);
        // Rows, titles and hosts line up by index.
        int[] rows = {R.id.tpybx, R.id.ygbx, R.id.ddcx};
        String[] titles = {"太平洋车险", "阳光车险", "大地车险"};
        String[] hosts = {"m.ecpic.com.cn", "mchanxian.sinosig.com", "www.95590.cn"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            Intent intent = nextIntent();
            // The URL travels under KEY_URL, and only its host is checked.
            String url = intent.getStringExtra(PublicWebviewUI.KEY_URL);
            assertEquals(hosts[i], Uri.parse(url).getHost());
            PublicWebviewUI page = open(PublicWebviewUI.class, intent);
            assertEquals(titles[i], text(page, R.id.toolbar_title));
            // The web view is the container's first child; it must have loaded exactly the URL it
            // was given.
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void pageWithoutUrlIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebviewUI.class);
        // An empty URL gives a toast and finishes the page.
        PublicWebviewUI page = open(PublicWebviewUI.class, intent.putExtra(PublicWebviewUI.KEY_URL, ""));
        assertEquals("url 不能为空", toast());
        assertTrue(page.isFinishing());
    }

    /** Nothing in the app shows HomeInsuranceUI: it is made by newInstance(null) and added, as HomeFragmentFactory does its pages. */
    @Test
    public void insuranceFragmentPostsToQuotePage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow creates the fragment's view, and so its web view's post, before the check
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeInsuranceUI.newInstance(null)).commitNow();
        Uri quote = Uri.parse(host.url[0]);
        // Checks only host plus path, leaving out scheme and query.
        assertEquals("m.ecpic.com.cn/mobilecar/sales/businessCollect/quickQuote", quote.getHost() + quote.getPath());
        // With null arguments both form values are empty.
        assertEquals("agentCode=&accountType=", host.url[1]);
    }

    /** Records what its web views post. */
    public static class Host extends AppCompatActivity {
        final String[] url = new String[2];

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // Every WebView inflated here becomes a subclass that records the post and does not
            // load it; other names return null, so normal inflation takes over.
            return !name.equals("WebView") ? null : new WebView(context, attrs) {
                @Override
                public void postUrl(String u, byte[] body) {
                    url[0] = u;
                    // The body is kept as text so the test can compare the form fields.
                    url[1] = new String(body);
                }
            };
        }
    }
}
