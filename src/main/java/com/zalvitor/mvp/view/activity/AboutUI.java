/*
 * Shows a static page under a fixed toolbar title, giving the base toolbar activity only its title
 * and inflated layout.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseToolbarActivity;

public class AboutUI extends BaseToolbarActivity {

    @Override
    protected String getToolBarTitle() {
        return "关于我们";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        return getLayoutId(R.layout.activity_about);
    }

}
