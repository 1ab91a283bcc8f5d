/*
 * Makes LoginPresenter instances for Dagger. get builds a new presenter from the provider's
 * DataManager through createPresenter, and then runs the members injector on it.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The null checks run only with Java assertions enabled; otherwise a null is kept until
        // createPresenter uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new LoginPresenter(
                        dataManagerProvider.get()));
    }

    /**
     * Static helper that returns a factory from the constructor.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory(membersInjector, dataManagerProvider);
    }
}
