/*
 * Makes SplashPresenter instances for Dagger. Each get goes through createPresenter, which wraps a
 * new presenter around the provider's DataManager and then runs the members injector on it before
 * returning it.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts only act under enabled Java assertions; otherwise a null argument is
        // stored and fails when createPresenter runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SplashPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new SplashPresenter(
                        dataManagerProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new SplashPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
