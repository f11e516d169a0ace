/*
 * Marks a new system message through PushSystemMsgManager when JPush sends its custom-message
 * broadcast; any other action reaching this receiver is ignored.
 */
package com.zalvitor.mvp.observable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息广播：标记有新的系统消息
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            PushSystemMsgManager.getInstance().notifySystemMsg(true);
        }
    }
}
