package com.zalvitor.pickerview.listener;

import android.view.View;

/**
 * Wires the buttons of a picker's own title bar layout, given the inflated view.
 */
public interface CustomListener {
    void customLayout(View v);
}
