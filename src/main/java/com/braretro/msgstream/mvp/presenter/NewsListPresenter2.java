/*
 * Pages through a channel's news by category code for the list view and forwards its ad events.
 * Tracking urls go to SplashPresenter2.preloadUrl, and clicks go to AdClickReporter, whose answer
 * reaches the view only if it is still attached. One page counter is shared by refresh and
 * load-more for every code.
 */
package com.braretro.msgstream.mvp.presenter;

import android.content.Context;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.CollectContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListPresenter2 extends BasePresenterImpl<CollectContract.View> implements CollectContract.Presenter {
    private DataManager dataManager;

    /**
     * Page of the latest request, starting at 1; it is not kept per category code.
     */
    private int page = 1;

    public NewsListPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void refreshNews(Context context, String code) {
        // The context argument is not used; only the code matters for the request.
        page = 1;
        loadNews(code, true);
    }

    @Override
    public void loadMoreNews(Context context, String code) {
        ++page;
        loadNews(code, false);
    }

    private void loadNews(String code, final boolean isRefresh) {
        // With no view nothing is sent, although the caller has already set or advanced page.
        if (view == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("catid", code);
        map.put("page", "" + page);
        // The IMEI that DataManager holds is sent with every page request along with the category
        // code.
        map.put("imei", dataManager.getImei());
        map.put("_token", "YOUR_API_TOKEN");
        addSubscription(dataManager.getxdInfo(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        view.showNewsList((List<XDNewsInfo>) o, isRefresh);
                    }
                }));
    }

    /**
     * Requests an ad's click, exposure or download tracking url and ignores the answer.
     */
    @Override
    public void pingTrackingUrl(String url) {
        SplashPresenter2.preloadUrl(url);
    }

    @Override
    public void reportClick(XDNewsInfo info, int x, int y) {
        // The listener runs later on the main thread, so the view is checked again then, and a
        // detached page gets nothing.
        AdClickReporter.report(info, x, y, (clicked, clickId) -> {
            if (view != null) {
                view.showAdClickResult(clicked, clickId);
            }
        });
    }
}
