/*
 * Backs the news detail page: it logs each opened item with the server and adds it to a logged-in
 * user's history. It also collects or uncollects the item, loads a banner ad and forwards ad
 * tracking and clicks. All server calls go through DataManager with RxUtils.applySchedulers and
 * are tied to the presenter by addSubscription. Ad clicks go through AdClickReporter and reach the
 * view on the main thread only while it is attached.
 */
package com.braretro.msgstream.mvp.presenter;

import android.content.Context;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.NewsDetailContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsPresenter extends BasePresenterImpl<NewsDetailContract.DetailView> implements NewsDetailContract.Presenter {
    private DataManager dataManager;

    public NewsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Logs the opened item, and adds it to a logged-in user's history.
     */
    @Override
    public void logDetail(XDNewsInfo info) {
        // The detail log carries only the item id and its detail url.
        Map<String, Object> map = new HashMap<>();
        map.put("id", info.getId());
        map.put("url", info.getDetail_url());
        map.put("_token", "YOUR_API_TOKEN");
        // onNext does nothing, so the answer itself is never used here.
        addSubscription(dataManager.detailLog(map)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                    }
                }));
        // The detail log goes out for everyone, but history is sent only when a user id is stored.
        if (StringUtils.isEmpty(dataManager.getUserID())) {
            return;
        }
        Map<String, Object> historyMap = new HashMap<>();
        historyMap.put("userid", dataManager.getUserID());
        historyMap.put("id", info.getId());
        historyMap.put("title", info.getTitle());
        historyMap.put("source", info.getSource());
        historyMap.put("detail_url", info.getDetail_url());
        historyMap.put("_token", "YOUR_API_TOKEN");
        // The images go apart from the map, which holds only the text fields.
        addSubscription(dataManager.history(historyMap, info.getImages())
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    @Override
    public String getUserId() {
        // Returns the stored id as is; logDetail treats an empty one as not logged in.
        return dataManager.getUserID();
    }

    /**
     * Collects the item, or takes it out of the collection if it is in; the server's message is
     * shown either way. A page opened by url alone (a push, the lock screen) has no item and sends nothing.
     */
    @Override
    public void collectNews(XDNewsInfo info) {
        if (info == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // userid goes out as stored, with no logged-in check here, unlike in logDetail.
        map.put("userid", dataManager.getUserID());
        map.put("id", info.getId());
        map.put("title", info.getTitle());
        map.put("source", info.getSource());
        map.put("detail_url", info.getDetail_url());
        // type is sent along with the fields the history request also carries.
        map.put("type", info.getType());
        map.put("_token", "YOUR_API_TOKEN");
        addSubscription(dataManager.newsCollect(map, info.getImages())
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on newsCollect emitting an HttpResponse, since there is
                        // no handleResult step here.
                        view.showCollectResult(((HttpResponse) o).getMsg());
                    }
                }));
    }

    /**
     * Shows the first ad of info/init as the page's banner.
     */
    @Override
    public void loadAd(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("_token", "YOUR_API_TOKEN");
        // This is the same info/init request SplashPresenter uses; here the answer goes to the
        // page instead of the cache.
        addSubscription(dataManager.getSplashAd(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        List<XDNewsInfo> ads = (List<XDNewsInfo>) o;
                        // An empty list leaves the banner as it was.
                        if (!ads.isEmpty()) {
                            view.showBannerAd(ads.get(0));
                        }
                    }
                }));
    }

    /**
     * Requests a tracking url and ignores the answer.
     */
    @Override
    public void requestUrl(String url) {
        // Same fire-and-forget request as pingTrackingUrl in NewsListPresenter2.
        SplashPresenter2.preloadUrl(url);
    }

    @Override
    public void reportClick(XDNewsInfo data, int x, int y) {
        // clicked is the same item as data, whose link AdClickReporter has already replaced with
        // the download link.
        AdClickReporter.report(data, x, y, (clicked, clickId) -> {
            if (view != null) {
                view.showAdClickResult(clicked, clickId);
            }
        });
    }
}
