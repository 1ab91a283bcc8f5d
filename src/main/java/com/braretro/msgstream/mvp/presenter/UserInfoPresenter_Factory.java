/*
 * Dagger factory for UserInfoPresenter: each get builds a new presenter from a DataManager taken
 * from its provider, then runs the members injector on that object before returning it. Nothing is
 * cached, so every call yields a separate presenter; create is the static entry point that wires
 * the two providers in.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    /**
     * Applied after construction to fill any injected members of the new presenter.
     */
    private final MembersInjector<UserInfoPresenter> membersInjector;
    /**
     * Queried once per presenter built; whether every call returns the same DataManager is up to
     * the provider.
     */
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public UserInfoPresenter get() {
        // Delegates to createPresenter, so get never hands out a shared instance.
        return createPresenter();
    }

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // Both asserts run only with assertions enabled; otherwise a null dataManagerProvider
        // shows up as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public UserInfoPresenter createPresenter() {
        // Constructor injection comes first, and member injection then runs on the finished
        // object.
        return MembersInjectors.injectMembers(membersInjector,
                new UserInfoPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new UserInfoPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
