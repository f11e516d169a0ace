/*
 * Implements setView by inflating a toolbar layout, setting the title and placing the subclass's
 * getContentView result in a FrameLayout, then calls setContentView once with the whole root.
 * showToolbar decides whether the toolbar becomes the support action bar, with a back arrow that
 * finishes the activity, or is hidden. The right menu item from base_toolbar takes its title and
 * icon from overridable getters, and selecting it calls onMenuClick.
 */
package com.zalvitor.mvp.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvitor.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    protected View mRootView;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected FrameLayout mContentContainer;

    protected abstract View getContentView(Bundle savedInstanceState);

    protected abstract String getToolBarTitle();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before content is set, and super.onCreate calls setView,
        // which sets it, so this call goes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView(Bundle savedInstanceState) {
        mRootView = getLayoutInflater().inflate(R.layout.activity_base_toolbar_layout, null);
        mToolbarTitle = (TextView) mRootView.findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        mContentContainer = (FrameLayout) mRootView.findViewById(R.id.content_container);
        // The title goes to the custom TextView; the action bar's own title is turned off below so
        // it does not show twice.
        mToolbarTitle.setText(getToolBarTitle());
        if (showToolbar()) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showNavigationIcon());
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mToolbar.setVisibility(View.GONE);
        }
        View contentView = getContentView(savedInstanceState);
        // A null content view is allowed and leaves the container empty.
        if (contentView != null) {
            mContentContainer.addView(contentView);
        }
        setContentView(mRootView);
    }

    protected boolean showNavigationIcon() {
        return true;
    }

    protected int getNavigationIcon() {
        return R.mipmap.icon_back;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected View getLayoutId(@LayoutRes int layoutId) {
        return getLayoutInflater().inflate(layoutId, null);
    }


    protected String getMenuRightText() {
        return "";
    }

    protected int getMenuRightIcon() {
        // -1 means no icon; any other value is passed to setIcon as a resource id.
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base_toolbar, menu);
        MenuItem item = menu.findItem(R.id.menu_right);
        // An empty string keeps the title the item got from the menu file.
        if (!TextUtils.isEmpty(getMenuRightText())) {
            item.setTitle(getMenuRightText());
        }
        if (getMenuRightIcon() != -1) {
            item.setIcon(getMenuRightIcon());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_right:
                onMenuClick(item);
                break;
        }
        // The super call runs for menu_right too, so its result is returned after onMenuClick has
        // run.
        return super.onOptionsItemSelected(item);
    }

    protected void onMenuClick(MenuItem item) {

    }

}
