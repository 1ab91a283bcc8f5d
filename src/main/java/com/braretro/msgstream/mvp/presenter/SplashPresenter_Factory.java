package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SplashPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new SplashPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new SplashPresenter_Factory(presenterProvider, dataManagerProvider);
    }
}
