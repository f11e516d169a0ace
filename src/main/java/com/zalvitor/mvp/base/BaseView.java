/*
 * Loading show and hide pair that every MVP view implements.
 */
package com.zalvitor.mvp.base;

public interface BaseView {
    void showLoadding();

    void hiddenLoadding();
}
