package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
    private final MembersInjector<ChannelPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public ChannelPresenter get() {
        return createPresenter();
    }

    public ChannelPresenter_Factory(MembersInjector<ChannelPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public ChannelPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new ChannelPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<ChannelPresenter> create(MembersInjector<ChannelPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new ChannelPresenter_Factory(presenterProvider, dataManagerProvider);
    }
}
