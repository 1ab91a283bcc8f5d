package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public RegisterPresenter get() {
        return createPresenter();
    }

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public RegisterPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new RegisterPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new RegisterPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
