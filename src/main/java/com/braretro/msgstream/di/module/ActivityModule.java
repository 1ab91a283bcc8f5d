/*
 * Hands out the one activity given at construction; provideActivity returns it unchanged on every
 * call.
 */
package com.braretro.msgstream.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
