/*
 * Shows a web page in a WebView, taking the address and optional title from saved state or the
 * launching intent. The WebView is built in code and added to a container. Its settings and two
 * clients are applied before loading, and those clients drive the progress bar and toolbar title.
 * Lifecycle callbacks pause, resume and finally tear down the WebView, and Back walks the page
 * history before closing.
 */
package com.zalvitor.common;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseToolbarActivity;
import com.zalvitor.utils.NetLog;
import com.zalvitor.utils.ToastUtils;

public class PublicWebviewUI extends BaseToolbarActivity {

    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";

    String url;
    String title;
    WebView mWebview;

    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.container)
    LinearLayout mContainer;

    @Override
    protected String getToolBarTitle() {
        return "加载中...";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved state wins over intent extras, so a recreated screen keeps its page; both fields
        // are assigned before super.onCreate runs, since getContentView reads them.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
            title = savedInstanceState.getString(KEY_TITLE);
        } else {
            url = getIntent().getStringExtra(KEY_URL);
            title = getIntent().getStringExtra(KEY_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_URL, url);
        outState.putString(KEY_TITLE, title);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View inflate = getLayoutId(R.layout.activity_public_webview);
        ButterKnife.bind(this, inflate);
        // Created in code and added to mContainer at full width and height; onDestroy later
        // removes it from there.
        mWebview = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainer.addView(mWebview, layoutParams);

        setSettings();
        // An empty or missing url shows a toast and finishes the screen, yet the inflated view is
        // still returned.
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        } else {
            ToastUtils.showMsg("url 不能为空");
            finish();
        }
        // A supplied title replaces the placeholder text; onReceivedTitle can later overwrite it
        // with the page's own title.
        if (!TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
        }
        return inflate;
    }

    private void setSettings() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.getSettings().setAllowFileAccess(true); // 允许访问文件
        mWebview.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setDatabaseEnabled(true);
        // The database and the app cache share one folder, webcache, under the app's cache
        // directory.
        String dir = this.getCacheDir().getAbsolutePath() + "/webcache";
        mWebview.getSettings().setDatabasePath(dir);
        mWebview.getSettings().setAppCachePath(dir);
        mWebview.getSettings().setAppCacheEnabled(true);
        // Both clients are instance fields initialised when the activity is constructed, so they
        // already exist when assigned here.
        mWebview.setWebChromeClient(webChromeClient);
        mWebview.setWebViewClient(webviewClient);
    }

    public WebViewClient webviewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar once a page finishes loading.
            mProgress.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView and reported as handled, so links
            // never leave the screen.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes a page with a certificate error stop loading instead of proceeding.
            handler.cancel();
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // newProgress runs from 0 to 100 and is passed to the bar unchanged.
            NetLog.d("", newProgress + "  onProgressChanged");
            mProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                mToolbarTitle.setText(title);
            }
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebview != null) {
            mWebview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebview != null) {
            mWebview.onResume();
        }
    }

    @Override
    protected void onDestroy() {

        // clearCache(true) also deletes the disk cache, not only memory.
        if (mWebview != null) {
            mWebview.clearCache(true);
            // From Lollipop the view is detached from its parent before destroy; earlier versions
            // destroy it first and detach afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mContainer != null) {
                    mContainer.removeView(mWebview);
                }
                mWebview.removeAllViews();
                mWebview.destroy();
            } else {
                mWebview.removeAllViews();
                mWebview.destroy();
                if (mContainer != null) {
                    mContainer.removeView(mWebview);
                }
            }
            // Nulling the field makes the null checks in the other callbacks skip the destroyed
            // view.
            mWebview = null;
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        // Back steps through page history first and closes the screen only when there is no
        // earlier page.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else finish();
    }
}
