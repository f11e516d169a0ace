/*
 * Adapts java.util.Observer to a typed boolean callback.
 */
package com.zalvitor.mvp.observable;

import java.util.Observable;
import java.util.Observer;

public abstract class SystemMsgObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        // The argument is cast and unboxed, so a null or non-Boolean argument throws here and
        // never reaches notifySystemMsg.
        notifySystemMsg((Boolean) arg);
    }

    public abstract void notifySystemMsg(boolean notify);
}
