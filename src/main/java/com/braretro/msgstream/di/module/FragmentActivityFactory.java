/*
 * Supplies a fragment's host activity through FragmentModule.provideActivity, using the module
 * fixed at construction.
 */
package com.braretro.msgstream.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FragmentModule.provideActivity, asked anew on each get().
 */
public final class FragmentActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentActivityFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // getActivity returns null while the fragment is detached, and checkNotNull then throws
        // NullPointerException instead of handing null on.
        return Preconditions.checkNotNull(module.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(FragmentModule module) {
        return new FragmentActivityFactory(module);
    }
}
