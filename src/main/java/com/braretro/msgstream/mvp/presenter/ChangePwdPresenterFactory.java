/*
 * Makes ChangePwdPresenter instances for Dagger. get delegates to createPresenter, which takes a
 * DataManager from the provider, constructs the presenter and then runs the members injector on
 * it. Every call makes a new presenter.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
    private final MembersInjector<ChangePwdPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public ChangePwdPresenter get() {
        return createPresenter();
    }

    public ChangePwdPresenterFactory(MembersInjector<ChangePwdPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only shows up later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public ChangePwdPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new ChangePwdPresenter(
                        dataManagerProvider.get()));
    }

    /**
     * Static entry point that gives the same factory the constructor would.
     */
    public static Factory<ChangePwdPresenter> create(MembersInjector<ChangePwdPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ChangePwdPresenterFactory(membersInjector, dataManagerProvider);
    }
}
