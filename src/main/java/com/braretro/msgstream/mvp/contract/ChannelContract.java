/*
 * loadChannels is answered by showChannels with the selected and the other channels;
 * saveSelectedChannels takes the selection to keep, and ChannelView can report problems through
 * showMessage.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.ChannelBean;

import java.util.List;

/**
 * The news channels: the user's selection and the others.
 */
public interface ChannelContract {
    interface ChannelView extends ViewContract {
        void showChannels(List<ChannelBean> channels, List<ChannelBean> otherChannels);
    }

    interface Presenter {
        void loadChannels();

        void saveSelectedChannels(List<ChannelBean> channels);
    }
}
