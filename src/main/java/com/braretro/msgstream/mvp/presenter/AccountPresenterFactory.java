package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<NewsListPresenter2> {
    private final MembersInjector<NewsListPresenter2> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public NewsListPresenter2 get() {
        return createPresenter();
    }

    public AccountPresenterFactory(MembersInjector<NewsListPresenter2> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public NewsListPresenter2 createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new NewsListPresenter2(
                        dataManagerProvider.get()));
    }

    public static Factory<NewsListPresenter2> create(MembersInjector<NewsListPresenter2> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new AccountPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
