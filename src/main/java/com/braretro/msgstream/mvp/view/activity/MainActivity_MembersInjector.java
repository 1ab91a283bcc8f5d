/*
 * Dagger members injector for MainActivity. It holds a SplashPresenter provider, and on each call
 * it hands that provider and the activity to BaseActivity.injectPresenter. create is the static
 * way to build it, and injectMembers refuses a null activity before doing anything else.
 */
package com.braretro.msgstream.mvp.view.activity;

import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SplashPresenter into MainActivity through BaseActivity.injectPresenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Not queried here; BaseActivity.injectPresenter decides when get is called.
     */
    private final Provider<SplashPresenter> provider;

    public MainActivity_MembersInjector(Provider<SplashPresenter> provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MainActivity> create(Provider<SplashPresenter> provider) {
        return new MainActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fails early with a clear message rather than inside BaseActivity.injectPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity.injectPresenter(instance, provider);
    }
}
