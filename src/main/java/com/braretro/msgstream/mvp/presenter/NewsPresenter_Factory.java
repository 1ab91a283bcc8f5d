package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
    private final MembersInjector<NewsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public NewsPresenter get() {
        return createPresenter();
    }

    public NewsPresenter_Factory(MembersInjector<NewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public NewsPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new NewsPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<NewsPresenter> create(MembersInjector<NewsPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new NewsPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
