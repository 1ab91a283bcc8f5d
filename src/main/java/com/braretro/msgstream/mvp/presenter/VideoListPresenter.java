/*
 * Loads pages of videos for a category code. loadFirstPage resets to page 1 and marks the result
 * as a refresh, loadNextPage moves one page on and clears that mark, and both go through
 * fetchVideos. The view receives each unwrapped list together with the refreshing flag.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.mvp.contract.VideoListContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListPresenter extends BasePresenterImpl<VideoListContract.View> implements VideoListContract.Presenter {
    private DataManager dataManager;
    /**
     * Read inside onNext when results arrive, so it reflects the most recent load call rather than
     * the one that issued that request.
     */
    private boolean refreshing = true;

    private int page = 1;

    public VideoListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadFirstPage(String code) {
        page = 1;
        refreshing = true;
        fetchVideos(code, "" + page);
    }

    @Override
    public void loadNextPage(String code) {
        // The counter advances before the request whatever its outcome: after loadFirstPage, two
        // loadNextPage calls request "2" and then "3".
        ++page;
        refreshing = false;
        fetchVideos(code, "" + page);
    }

    public void fetchVideos(String code, String pageStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageStr);
        map.put("catid", code);
        map.put("_token", "YOUR_API_TOKEN");
        // handleResult unwraps the HttpResponse, so onNext receives the video list itself.
        addSubscription(dataManager.getVideoList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        showVideoList((List<VideoListBean>) o);
                    }

                    public void showVideoList(List<VideoListBean> videos) {
                        view.showVideoList(videos, refreshing);
                    }
                }));
    }
}
