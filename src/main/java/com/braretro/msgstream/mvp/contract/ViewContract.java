/*
 * Every contract's view extends this, so any presenter can pass a message and end loading.
 */
package com.braretro.msgstream.mvp.contract;

/**
 * What every view offers its presenter: a message to show, and the end of its loading.
 */
public interface ViewContract {
    void showMessage(String msg);

    void hideLoading();
}
