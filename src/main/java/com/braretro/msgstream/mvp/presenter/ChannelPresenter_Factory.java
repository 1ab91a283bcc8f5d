/*
 * Makes ChannelPresenter instances for Dagger. get calls createPresenter, which constructs a new
 * presenter around the provider's DataManager and then hands it to the members injector before
 * returning it.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
    private final MembersInjector<ChannelPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public ChannelPresenter get() {
        return createPresenter();
    }

    public ChannelPresenter_Factory(MembersInjector<ChannelPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        // These checks apply only with Java assertions enabled; without them a null is kept and
        // surfaces once createPresenter runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public ChannelPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new ChannelPresenter(
                        dataManagerProvider.get()));
    }

    /**
     * Static way to get this factory, the same as calling the constructor.
     */
    public static Factory<ChannelPresenter> create(MembersInjector<ChannelPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
        return new ChannelPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
