/*
 * Splits the news channels into the saved selection and the rest for the channel editor, and saves
 * the edited selection as JSON through DataManager. Channel names and codes come from two string
 * arrays read by index. The saved selection keeps its own order, and the remaining channels follow
 * the arrays' order.
 */
package com.braretro.msgstream.mvp.presenter;

import android.content.res.Resources;

import com.braretro.msgstream.R;
import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.ChannelContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenter extends BasePresenterImpl<ChannelContract.ChannelView> implements ChannelContract.Presenter {
    private DataManager dataManager;

    public ChannelPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Shows the saved selection and the rest of the news channels in their order; with nothing
     * saved every channel is selected.
     */
    @Override
    public void loadChannels() {
        Resources resources = MyApp.getInstance().getResources();
        String[] titles = resources.getStringArray(R.array.news_title);
        // Read in step with titles, so codes[i] is the code of titles[i] and codes needs at least
        // as many entries.
        String[] codes = resources.getStringArray(R.array.news_title_code);
        String saved = dataManager.getSelChannel();
        List<ChannelBean> selected = StringUtils.isEmpty(saved) ? new ArrayList<ChannelBean>()
                : new Gson().<List<ChannelBean>>fromJson(saved, new TypeToken<List<ChannelBean>>() {
                }.getType());
        List<ChannelBean> others = new ArrayList<>();
        List<String> savedCodes = new ArrayList<>();
        for (ChannelBean bean : selected) {
            // Item type 3 marks a selected channel and type 4 an unselected one for the view's two
            // lists.
            bean.setItemType(3);
            savedCodes.add(bean.getTitleCode());
        }
        for (int i = 0; i < titles.length; i++) {
            ChannelBean bean = new ChannelBean(titles[i], codes[i]);
            // With nothing saved, savedCodes stays empty on every pass, so every channel goes to
            // selected and others stays empty.
            if (savedCodes.isEmpty()) {
                bean.setItemType(3);
                selected.add(bean);
            } else if (!savedCodes.contains(codes[i])) {
                bean.setItemType(4);
                others.add(bean);
            }
        }
        view.showChannels(selected, others);
    }

    @Override
    public void saveSelectedChannels(List<ChannelBean> channels) {
        // Stores the list as given, in its order, and loadChannels reads it back as the selection.
        dataManager.setSelChannel(new Gson().toJson(channels));
    }
}
