/*
 * Hosts the three-tab main screen: a bottom radio group drives a non-swiping view pager without
 * animation, and the current page survives recreation through saved state. While the activity
 * lives, it listens for a local broadcast that jumps to the second tab and for system-message
 * events that toggle a badge on the third tab; both are registered in getContentView and released
 * in onDestroy. Startup also registers a JPush alias once per shop id, saves the salesman phone,
 * and checks for an app update.
 */
package com.zalvitor.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalvitor.R;
import com.zalvitor.common.CheckAppUpdate;
import com.zalvitor.common.Constant;
import com.zalvitor.common.PublicRequestBean;
import com.zalvitor.mvp.adapter.HomeAdapter;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.bean.SalesmanBean;
import com.zalvitor.mvp.contract.HomeContract;
import com.zalvitor.mvp.help.LogoutAction;
import com.zalvitor.mvp.observable.PushSystemMsgManager;
import com.zalvitor.mvp.observable.SystemMsgObserver;
import com.zalvitor.mvp.presenter.HomePresenter;
import com.zalvitor.mvp.task.HomeTask;
import com.zalvitor.utils.MD5;
import com.zalvitor.utils.SharePrefrencesUtil;
import com.zalvitor.view.NoScrollerViewPager;
import com.zalvitor.view.NotifyRadioButton;

import java.util.Set;

public class HomeUI extends BaseMvpActivity<HomePresenter, HomeTask> implements HomeContract.View {

    /**
     * Action of the local broadcast that switches to the second tab. Senders must use
     * LocalBroadcastManager, because the receiver is registered only there.
     */
    public static final String NOTIFY_ACTION = "com.shengda.shanghu.insurance";

    @BindView(R.id.viewPager)
    NoScrollerViewPager mViewPager;
    @BindView(R.id.home_index)
    RadioButton mHomeIndex;
    @BindView(R.id.home_bx)
    RadioButton mHomeBx;
    @BindView(R.id.home_my)
    public NotifyRadioButton mHomeMy;
    @BindView(R.id.bottom_radiogroup)
    RadioGroup mBottomRadiogroup;
    HomeAdapter mAdapter;
    /**
     * Radio button ids in page order, so ids[p] is the button for page p; used to restore the
     * checked tab.
     */
    int[] ids = new int[]{R.id.home_index, R.id.home_bx, R.id.home_my};

    PublicRequestBean requestBean = new PublicRequestBean();

    @Override
    protected String getToolBarTitle() {
        return "";
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_home);
        ButterKnife.bind(this, view);
        // Keeps up to three pages on each side alive, so all three tab fragments stay created when
        // switching.
        mViewPager.setOffscreenPageLimit(3);
        mAdapter = new HomeAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        //设置极光推送的别名
        setJPushAlias();
        //注册平台系统消息推送监听
        registerSystemMsgNotify();
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(NOTIFY_ACTION));
        mBottomRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.home_index) {
                    mViewPager.setCurrentItem(0, false);
                } else if (i == R.id.home_bx) {
                    mViewPager.setCurrentItem(1, false);
                } else if (i == R.id.home_my) {
                    mViewPager.setCurrentItem(2, false);
                }
            }
        });
        // Checking the saved button fires the listener set just above, which moves the pager. The
        // listener must be set first for this to work. Example: a saved position of 2 checks
        // home_my and shows page 2.
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("position");
            mBottomRadiogroup.check(ids[position]);
        }
        return view;
    }

    //主页消息提示
    private void registerSystemMsgNotify() {
        // Restores a pending badge from preferences before subscribing to live changes; only a
        // stored true sets it here.
        boolean notify = SharePrefrencesUtil.getInstance().getBoolean(Constant.NOTIFY_SYSTEM_MSG);
        if (notify) {
            mHomeMy.notify(true);
        }
        PushSystemMsgManager.getInstance().addObserver(observer);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in getContentView, so neither the manager nor the
        // broadcast system keeps a reference to this activity.
        PushSystemMsgManager.getInstance().removeObserver(observer);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mBottomRadiogroup.check(R.id.home_bx);
        }
    };

    public SystemMsgObserver observer = new SystemMsgObserver() {
        @Override
        public void notifySystemMsg(boolean notify) {
            mHomeMy.notify(notify);
        }
    };

    private void setJPushAlias() {
        String userId = SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID);
        // The success flag is stored per shop id, so a different logged-in shop registers its own
        // alias.
        boolean isSuccess = SharePrefrencesUtil.getInstance().getBoolean(Constant.KEY_JPUSH_ALIAS + userId);
        if (!isSuccess) {
            // The alias is the MD5 of the shop id, not the raw id.
            String alias = MD5.encodeString(userId, "UTF-8");
            JPushInterface.setAlias(this, alias, callBack);
        }
    }

    private TagAliasCallback callBack = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 0 is recorded as success. Any other result leaves the flag unset, so the
            // next launch tries again.
            if (code == 0) {
                String userId = SharePrefrencesUtil.getInstance().getString(Constant.KEY_SHHOP_ID);
                SharePrefrencesUtil.getInstance().putBoolean(Constant.KEY_JPUSH_ALIAS + userId, true);
                Log.d("JPush", "JPush alias register success");
            }
        }
    };

    @Override
    protected void initDatas() {
        mPresenter.querySalesman(requestBean);
        new CheckAppUpdate(this).checkApp();
    }


    @Override
    public void querySuccess(SalesmanBean obj) {
        //保存业务员电话
        SharePrefrencesUtil.getInstance().putString(Constant.KEY_SALES_PHONE, obj.tel);
    }

    @Override
    public void queryFail() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a new intent carrying KEY_LOGIN_OUT: runs LogoutAction, opens login, and
        // finishes this screen so Back cannot return to it.
        boolean loginOut = intent.getBooleanExtra(Constant.KEY_LOGIN_OUT, false);
        if (loginOut) {
            LogoutAction.logout();
            Intent loginIntent = new Intent(mContext, LoginUI.class);
            startActivity(loginIntent);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // getContentView reads this saved pager index to re-check the matching tab.
        outState.putInt("position", mViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background instead of finishing, so this screen
            // stays alive. Other keys keep their default handling.
            moveTaskToBack(true);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
