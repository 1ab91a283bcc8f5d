/*
 * Declares the app's remote operations. RetrofitHelper implements each one by forwarding to the
 * MyApis method of the same name, so code holding a HttpHelper reaches the network through that
 * chain. Responses arrive as Flowable streams of HttpResponse, either with a typed body or as the
 * raw wrapper type.
 */
package com.braretro.msgstream.mvp.model.http;

import io.reactivex.Flowable;

import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.bean.NewsListBean;
import com.braretro.msgstream.mvp.model.bean.UpdateInfo;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

/**
 * Remote calls used by the app. Each method takes a parameter map sent as form fields and returns
 * the response wrapped in Flowable.
 */
public interface HttpHelper {

    /**
     * getNewsList and getVideoList post to the same path in MyApis. They differ only in the
     * element type the reply is read into.
     */
    Flowable<HttpResponse<List<NewsListBean>>> getNewsList(Map<String,Object> params);
    Flowable<HttpResponse<LoginBean>> doLogin(Map<String,Object> params);
    Flowable<HttpResponse<LoginBean>> doRegister(Map<String,Object> params);
    Flowable<HttpResponse<List<VideoListBean>>> getVideoList(Map<String,Object> params);
    Flowable<HttpResponse<List<XDNewsInfo>>> getCollectList(Map<String,Object> params);
    /**
     * newsCollect and history take an extra image list beside the map, sent as repeated images[]
     * form fields. Methods declared with raw HttpResponse give callers no typed body.
     */
    Flowable<HttpResponse> newsCollect(Map<String,Object> params, List<String> images);
    Flowable<HttpResponse> sendMsg(Map<String,Object> params);
    Flowable<HttpResponse> changePwd(Map<String,Object> params);
    Flowable<HttpResponse<List<XDNewsInfo>>> getxdInfo(Map<String,Object> params);
    Flowable<HttpResponse> history(Map<String,Object> params, List<String> images);
    /**
     * The body of this reply is declared as a plain String, not as a bean.
     */
    Flowable<HttpResponse<String>> isCollect(Map<String,Object> params);
    Flowable<HttpResponse<UpdateInfo>> appCheckVersion(Map<String, Object> params);
    Flowable<HttpResponse<List<XDNewsInfo>>> getSplashAd(Map<String, Object> params);
    Flowable<HttpResponse> sendLocation(Map<String, Object> params);
    Flowable<HttpResponse> detailLog(Map<String, Object> params);

}
