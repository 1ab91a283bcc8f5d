/*
 * Gives a fragment's graph its Activity from the fragment it holds.
 */
package com.braretro.msgstream.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's host activity; asked for only while the fragment is attached.
     */
    @Provides
    Activity provideActivity() {
        // Read at each call, so the value follows the fragment's current attachment rather than
        // the moment of construction.
        return fragment.getActivity();
    }
}
