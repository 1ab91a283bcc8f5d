package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
    private final MembersInjector<ChangePwdPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public ChangePwdPresenter get() {
        return createPresenter();
    }

    public ChangePwdPresenterFactory(MembersInjector<ChangePwdPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public ChangePwdPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new ChangePwdPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<ChangePwdPresenter> create(MembersInjector<ChangePwdPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new ChangePwdPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
