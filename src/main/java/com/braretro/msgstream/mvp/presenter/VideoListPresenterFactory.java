package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
    private final MembersInjector<VideoListPresenter> presenterProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public VideoListPresenter get() {
        return createPresenter();
    }

    public VideoListPresenterFactory(MembersInjector<VideoListPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public VideoListPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider,
                new VideoListPresenter(
                        dataManagerProvider.get()));
    }

    public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
        return new VideoListPresenterFactory(presenterProvider, dataManagerProvider);
    }
}
