/*
 * Fetches the info/init ad list through DataManager and maps its first entry's fields onto a
 * SplashAdInfo. The result is stored as JSON and is never shown on the view here. The view is
 * passed only to SimpleSubscriber.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.ViewContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.SplashAdInfo;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenterImpl<ViewContract> {
    private DataManager dataManager;

    public SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Caches the first ad of info/init as the splash ad that SplashPresenter2.showSplashAd shows on
     * the next start.
     */
    public void loadSplashAd() {
        Map<String, Object> map = new HashMap<>();
        map.put("_token", "YOUR_API_TOKEN");
        // RxUtils.handleResult unwraps the answer, so onNext gets the ad list itself.
        addSubscription(dataManager.getSplashAd(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        saveSplashAd((List<XDNewsInfo>) o);
                    }
                }));
    }

    private void saveSplashAd(List<XDNewsInfo> ads) {
        // An empty list keeps the splash ad saved before, if any.
        if (ads.isEmpty()) {
            return;
        }
        XDNewsInfo ad = ads.get(0);
        SplashAdInfo info = new SplashAdInfo();
        // Only the first image and the first notice url are kept; the rest are dropped.
        info.setImage_url(first(ad.getImages()));
        info.setNotice_url(first(ad.getOther_notice_url()));
        // strLinkUrl becomes the click url, detail_url the load url and the title the image name.
        info.setClick_url(ad.getStrLinkUrl());
        info.setLoad_url(ad.getDetail_url());
        info.setImage_name(ad.getTitle());
        dataManager.setSplashAd(new Gson().toJson(info));
    }

    private static String first(List<String> list) {
        // Gives null for a null or empty list, so an ad without images saves a null image url.
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
