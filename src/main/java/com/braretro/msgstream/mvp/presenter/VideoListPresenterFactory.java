/*
 * Builds VideoListPresenter instances for Dagger. Each get() constructs a new presenter around a
 * DataManager from the provider, then runs the members injector on it before returning it. No
 * instance is cached, so each presenter keeps its own page counter.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
    private final MembersInjector<VideoListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public VideoListPresenter get() {
        return createPresenter();
    }

    public VideoListPresenterFactory(MembersInjector<VideoListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored and fail later inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public VideoListPresenter createPresenter() {
        // Constructor injection happens first, then member injection on the same instance, which
        // is returned.
        return MembersInjectors.injectMembers(membersInjector,
                new VideoListPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new VideoListPresenterFactory(membersInjector, dataManagerProvider);
    }
}
