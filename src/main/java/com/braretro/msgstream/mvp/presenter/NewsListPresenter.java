/*
 * Pages through the user's collected news. refresh restarts at page 1 and loadMore asks for the
 * next page. Both send the user id and page number through DataManager and hand the list to the
 * view with a flag saying whether it replaces or extends the shown list.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.NewsListContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListPresenter extends BasePresenterImpl<NewsListContract.View> implements NewsListContract.Presenter {
    private DataManager dataManager;

    /**
     * Page of the latest request, starting at 1 and shared by refresh and loadMore.
     */
    private int page = 1;

    public NewsListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void refresh() {
        page = 1;
        loadCollectList(true);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so the first loadMore after a refresh asks for
        // page 2.
        ++page;
        loadCollectList(false);
    }

    private void loadCollectList(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", dataManager.getUserID());
        // The page is sent as text, for example "3".
        map.put("page", "" + page);
        map.put("_token", "YOUR_API_TOKEN");
        addSubscription(dataManager.getCollectList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // isRefresh is captured for each request, so the view can tell a refresh
                        // answer from a later page.
                        view.showNewsList((List<XDNewsInfo>) o, isRefresh);
                    }
                }));
    }
}
