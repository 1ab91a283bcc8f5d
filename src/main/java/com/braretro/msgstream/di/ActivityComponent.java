/*
 * Declares the two activity injection entry points, which DaggerActivityComponent implements.
 */
package com.braretro.msgstream.di;

import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.activity.SplashActivity;

public interface ActivityComponent {
    void inject(MainActivity activity);
    void inject(SplashActivity activity);
}
