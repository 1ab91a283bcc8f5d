/*
 * Builds SplashPresenter2 instances for Dagger. Each get() makes a new presenter around a
 * DataManager from the provider and runs the members injector on it before returning it. Nothing
 * is cached, so each request gives a separate presenter.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter2> {
    private final MembersInjector<SplashPresenter2> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public SplashPresenter2 get() {
        return createPresenter();
    }

    public SplashPresenterFactory(MembersInjector<SplashPresenter2> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only with Java assertions enabled; otherwise null arguments are kept
        // and fail later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SplashPresenter2 createPresenter() {
        // The presenter is constructed first, then its members are injected, and the same instance
        // is returned.
        return MembersInjectors.injectMembers(membersInjector,
                new SplashPresenter2(
                        dataManagerProvider.get()));
    }

    public static Factory<SplashPresenter2> create(MembersInjector<SplashPresenter2> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new SplashPresenterFactory(membersInjector, dataManagerProvider);
    }
}
