/*
 * Sets a fragment's presenter field to whatever provider.get() returns, once per call, before the
 * fragment uses it.
 */
package com.braretro.msgstream.base;

import javax.inject.Provider;

/**
 * Sets a fragment's presenter; the fragments' members injectors call it.
 */
public final class FragmentPresenterInjector {

    public static <T extends BasePresenterImpl> void injectPresenter(BaseFragment<T> fragment, Provider<T> provider) {
        fragment.presenter = provider.get();
    }
}
