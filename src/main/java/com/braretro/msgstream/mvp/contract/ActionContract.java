/*
 * Pairs the splash screen's view with its presenter: the presenter asks for permissions through a
 * SimpleActivity and hands the view the cached ad.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.base.SimpleActivity;

/**
 * Splash screen: permissions first, then the cached splash ad.
 */
public interface ActionContract {
    interface View extends ViewContract {
        void showSuccess();

        /**
         * Shows the cached splash ad, JSON of SplashAdInfo ("" when none is cached).
         */
        void showSplashAd(String json);
    }

    interface Presenter {
        void requestPermissions(SimpleActivity activity);

        void showSplashAd();
    }
}
