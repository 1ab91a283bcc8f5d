package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {
    private final MembersInjector<NewsListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public NewsListPresenter get() {
        return createPresenter();
    }

    public NewsListPresenterFactory(MembersInjector<NewsListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public NewsListPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new NewsListPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<NewsListPresenter> create(MembersInjector<NewsListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new NewsListPresenterFactory(membersInjector, dataManagerProvider);
    }
}
