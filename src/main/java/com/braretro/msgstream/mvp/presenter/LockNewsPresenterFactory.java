/*
 * Makes LockNewsPresenter instances for Dagger. get creates a fresh presenter each time by passing
 * the provider's DataManager to the constructor and then running the members injector on the
 * result.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LockNewsPresenterFactory implements Factory<LockNewsPresenter> {
    private final MembersInjector<LockNewsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public LockNewsPresenter get() {
        return createPresenter();
    }

    public LockNewsPresenterFactory(MembersInjector<LockNewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // The asserts guard the arguments only under enabled Java assertions; otherwise a null is
        // stored and fails later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public LockNewsPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new LockNewsPresenter(
                        dataManagerProvider.get()));
    }

    /**
     * Static entry point returning a factory built by the constructor.
     */
    public static Factory<LockNewsPresenter> create(MembersInjector<LockNewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new LockNewsPresenterFactory(membersInjector, dataManagerProvider);
    }
}
