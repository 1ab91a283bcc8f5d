package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public UserInfoPresenter get() {
        return createPresenter();
    }

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public UserInfoPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new UserInfoPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new UserInfoPresenter_Factory(presenterProvider, dataManagerProvider);
    }
}
