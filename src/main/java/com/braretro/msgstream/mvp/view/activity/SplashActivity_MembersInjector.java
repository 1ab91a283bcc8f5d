/*
 * Dagger members injector for SplashActivity. It holds a SplashPresenter2 provider and passes it,
 * together with the activity, to BaseActivity.injectPresenter on each call. create builds it
 * statically, and injectMembers refuses a null activity before touching the provider.
 */
package com.braretro.msgstream.mvp.view.activity;

import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.presenter.SplashPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SplashPresenter2 into SplashActivity through BaseActivity.injectPresenter.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Not queried here; BaseActivity.injectPresenter decides when get is called.
     */
    private final Provider<SplashPresenter2> provider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter2> provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter2> provider) {
        return new SplashActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Fails early with a clear message rather than inside BaseActivity.injectPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity.injectPresenter(instance, provider);
    }
}
