/*
 * Builds RegisterPresenter instances for Dagger: each call constructs a new presenter with a
 * DataManager taken from the provider, then passes it to the members injector so member injection
 * runs after construction.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    /**
     * Runs only after the constructor returns, so injected members are not yet set inside the
     * RegisterPresenter constructor.
     */
    private final MembersInjector<RegisterPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public RegisterPresenter get() {
        return createPresenter();
    }

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These are Java asserts, so the null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public RegisterPresenter createPresenter() {
        // Builds a fresh presenter on every call; nothing here caches one.
        return MembersInjectors.injectMembers(membersInjector,
                new RegisterPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new RegisterPresenterFactory(membersInjector, dataManagerProvider);
    }
}
