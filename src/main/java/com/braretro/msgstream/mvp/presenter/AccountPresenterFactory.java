/*
 * Builds NewsListPresenter2 instances for Dagger. Each get() constructs a new presenter around a
 * DataManager taken from the provider, then runs the members injector on it before returning it.
 * Nothing is cached, so every request yields a fresh presenter.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<NewsListPresenter2> {
    private final MembersInjector<NewsListPresenter2> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public NewsListPresenter2 get() {
        return createPresenter();
    }

    public AccountPresenterFactory(MembersInjector<NewsListPresenter2> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored and fail later inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public NewsListPresenter2 createPresenter() {
        // Constructor injection comes first, then field and method injection on the same instance,
        // which is then returned.
        return MembersInjectors.injectMembers(membersInjector,
                new NewsListPresenter2(
                        dataManagerProvider.get()));
    }

    public static Factory<NewsListPresenter2> create(MembersInjector<NewsListPresenter2> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new AccountPresenterFactory(membersInjector, dataManagerProvider);
    }
}
