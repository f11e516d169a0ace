/*
 * Insurance tab that shows an H5 page in an embedded WebView. initViews inflates and binds the
 * layout and configures the WebView before returning. initDatas then POSTs a form body to
 * Constant.TPYBX_H5_URL. The WebView keeps link navigation inside itself and cancels loads on SSL
 * errors. goBack reports whether it used up a back step from the page history.
 */
package com.zalvitor.mvp.view.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitor.R;
import com.zalvitor.common.Constant;
import com.zalvitor.mvp.base.BaseFragment;

import java.io.UnsupportedEncodingException;

/**
 * 类描述：保险
 */
public class HomeInsuranceUI extends BaseFragment {
    /**
     * These views are filled by ButterKnife.bind in initViews and are null before then.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.webview)
    WebView mWebview;

    public static HomeInsuranceUI newInstance(Bundle bundle) {
        HomeInsuranceUI fragment = new HomeInsuranceUI();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);
        ButterKnife.bind(this, view);
        // setSettings reads mWebview, so it must run after bind has set that field.
        setSettings();
        return view;
    }

    @Override
    protected void initDatas() {
        try {
            String username = "";
            String password = "";
            // postUrl sends these bytes as the request body, built from two key=value pairs joined
            // with "&".
            String postDateSrc = "agentCode=" + username
                    + "&accountType=" + password;
            mWebview.postUrl(Constant.TPYBX_H5_URL, postDateSrc.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WebView 属性
     */
    private void setSettings() {
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        // Databases and the app cache share one directory, the "webcache" folder under the app's
        // cache directory.
        String dir = mActivity.getCacheDir().getAbsolutePath() + "/webcache";
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        // Both client fields are set by instance initializers when the fragment is constructed, so
        // they are non-null by the time this runs.
        mWebview.setWebViewClient(webviewClient);
        mWebview.setWebChromeClient(webChromeClient);
    }

    public WebViewClient webviewClient = new WebViewClient() {

        // Every URL is loaded in this same WebView and true is returned, so tapped links never
        // leave the app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Calling cancel stops the load whenever a certificate error is reported.
            sslErrorHandler.cancel();
        }

    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    public boolean goBack() {
        // The null check covers calls made before the views are bound. A false result means there
        // was no page history to step back through.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return false;
    }
}
