/*
 * Sets up process-wide state in onCreate: the static instance, the Dagger AppComponent built from
 * AppModule and NetModule, and two AppReceiver registrations.
 */
package com.braretro.msgstream.app;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.braretro.msgstream.di.AppComponent;
import com.braretro.msgstream.di.DaggerAppComponent;
import com.braretro.msgstream.di.module.AppModule;
import com.braretro.msgstream.di.module.NetModule;

/**
 * Holds the application instance and the AppComponent that the activity and fragment components
 * are built over. The screen-off and package-added receivers are registered here, at run time, as
 * the system demands.
 */
public class MyApp extends Application {
    private static MyApp instance;
    /**
     * Null until onCreate runs; BaseActivity and BaseFragment build their components over it.
     */
    private static AppComponent appComponent;

    public static MyApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetModule())
                .build();
        // Each filter gets its own AppReceiver instance.
        registerReceiver(new AppReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: data URI, so the filter would match nothing
        // without this scheme.
        added.addDataScheme("package");
        registerReceiver(new AppReceiver(), added);
    }
}
