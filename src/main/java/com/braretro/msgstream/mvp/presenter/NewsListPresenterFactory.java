package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {
    private final MembersInjector<NewsListPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public NewsListPresenter get() {
        return createPresenter();
    }

    public NewsListPresenterFactory(MembersInjector<NewsListPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public NewsListPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new NewsListPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<NewsListPresenter> create(MembersInjector<NewsListPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new NewsListPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
