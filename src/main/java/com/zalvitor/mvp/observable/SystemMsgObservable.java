/*
 * Observable that pushes a Boolean to its observers.
 */
package com.zalvitor.mvp.observable;

import java.util.Observable;

public class SystemMsgObservable extends Observable{
    public void notifySystemMsg(boolean notify) {
        // notifyObservers delivers nothing unless the changed flag is set, so setChanged must come
        // first.
        setChanged();
        notifyObservers(notify);
    }
}
