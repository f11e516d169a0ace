/*
 * Broadcasts a system-message flag to registered observers. A lazily created singleton wraps one
 * static SystemMsgObservable. Adding, removing and clearing observers, and each notifySystemMsg
 * call, all act on that same shared observable.
 */
package com.zalvitor.mvp.observable;

import com.zalvitor.common.Constant;
import com.zalvitor.utils.SharePrefrencesUtil;

public class PushSystemMsgManager {

    public static PushSystemMsgManager mInstance;
    public final static SystemMsgObservable observable = new SystemMsgObservable();

    private PushSystemMsgManager() {
    }

    public static PushSystemMsgManager getInstance() {
        // The outer check skips the lock once an instance exists. The inner check stops two racing
        // callers from each creating one.
        if (mInstance == null) {
            synchronized (PushSystemMsgManager.class) {
                if (mInstance == null) {
                    mInstance = new PushSystemMsgManager();
                }
            }
        }
        return mInstance;
    }

    public void notifySystemMsg(boolean notify) {
        // The flag is stored in preferences first, then pushed to observers as a Boolean.
        SharePrefrencesUtil.getInstance().putBoolean(Constant.NOTIFY_SYSTEM_MSG, notify);
        observable.notifySystemMsg(notify);
    }

    public void addObserver(SystemMsgObserver obsrever) {
        observable.addObserver(obsrever);
    }

    public void removeObserver(SystemMsgObserver obsrever) {
        observable.deleteObserver(obsrever);
    }

    public void clearObserver() {
        observable.deleteObservers();
    }
}
