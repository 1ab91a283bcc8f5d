package com.braretro.msgstream.mvp.model.http;

import io.reactivex.Flowable;

import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.bean.NewsListBean;
import com.braretro.msgstream.mvp.model.bean.UpdateInfo;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.api.MyApis;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

/**
 * Implements HttpHelper by passing each call and its arguments unchanged to the MyApis instance
 * given at construction, returning that Flowable as is. No threading, error handling or caching is
 * added, so those are left to whoever subscribes. Because the Flowable comes straight from
 * Retrofit, no request is sent until it is subscribed to. RetrofitHelper_Factory builds instances
 * and supplies the MyApis from a Provider.
 */
public class RetrofitHelper implements HttpHelper {
    /**
     * Set once in the constructor and never reassigned. Every method dereferences it, so a null
     * here would throw on the first call.
     */
    private MyApis apis;

    /**
     * Called by RetrofitHelper_Factory.get with the MyApis that its Provider yields.
     */
    public RetrofitHelper(MyApis apis) {
        this.apis = apis;
    }

    @Override
    public Flowable<HttpResponse<List<NewsListBean>>> getNewsList(Map<String, Object> params) {
        // Posts to the same path as getVideoList, with the reply read as NewsListBean items
        // instead.
        return apis.getNewsList(params);
    }

    @Override
    public Flowable<HttpResponse<LoginBean>> doLogin(Map<String, Object> params) {
        return apis.doLogin(params);
    }

    @Override
    public Flowable<HttpResponse<LoginBean>> doRegister(Map<String, Object> params) {
        return apis.doRegister(params);
    }

    @Override
    public Flowable<HttpResponse<List<VideoListBean>>> getVideoList(Map<String, Object> params) {
        return apis.getVideoList(params);
    }

    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getCollectList(Map<String, Object> params) {
        return apis.getCollectList(params);
    }

    @Override
    public Flowable<HttpResponse> newsCollect(Map<String, Object> params, List<String> images) {
        // The image list stays a separate argument so that MyApis can send it as repeated images[]
        // fields next to the map entries.
        return apis.newsCollect(params, images);
    }

    @Override
    public Flowable<HttpResponse> sendMsg(Map<String, Object> params) {
        return apis.sendMsg(params);
    }

    @Override
    public Flowable<HttpResponse> changePwd(Map<String, Object> params) {
        return apis.changePwd(params);
    }

    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getxdInfo(Map<String, Object> params) {
        return apis.getxdInfo(params);
    }

    @Override
    public Flowable<HttpResponse> history(Map<String, Object> params, List<String> images) {
        // The image list is handled as in newsCollect, posted alongside the map as images[]
        // fields.
        return apis.history(params, images);
    }

    @Override
    public Flowable<HttpResponse<String>> isCollect(Map<String, Object> params) {
        // Passes through the reply with its String body untouched, and any interpretation of that
        // value happens in the caller.
        return apis.isCollect(params);
    }

    @Override
    public Flowable<HttpResponse<UpdateInfo>> appCheckVersion(Map<String, Object> params) {
        return apis.appCheckVersion(params);
    }

    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getSplashAd(Map<String, Object> params) {
        return apis.getSplashAd(params);
    }

    @Override
    public Flowable<HttpResponse> sendLocation(Map<String, Object> params) {
        // Returns the raw HttpResponse wrapper, as detailLog does, so callers see no typed body.
        return apis.sendLocation(params);
    }

    @Override
    public Flowable<HttpResponse> detailLog(Map<String, Object> params) {
        return apis.detailLog(params);
    }
}
