package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new LoginPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new LoginPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
