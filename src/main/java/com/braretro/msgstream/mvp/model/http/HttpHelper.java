package com.braretro.msgstream.mvp.model.http;

import c.a.f_2;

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
 * the response wrapped in f_2.
 */
public interface HttpHelper {

    f_2<HttpResponse<List<NewsListBean>>> getNewsList(Map<String,Object> params);
    f_2<HttpResponse<LoginBean>> doLogin(Map<String,Object> params);
    f_2<HttpResponse<LoginBean>> doRegister(Map<String,Object> params);
    f_2<HttpResponse<List<VideoListBean>>> getVideoList(Map<String,Object> params);
    f_2<HttpResponse<List<XDNewsInfo>>> getCollectList(Map<String,Object> params);
    /**
     * Raw HttpResponse: callers get no typed payload back from this call.
     */
    f_2<HttpResponse> newsCollect(Map<String,Object> params, List<String> images);
    f_2<HttpResponse> sendMsg(Map<String,Object> params);
    f_2<HttpResponse> changePwd(Map<String,Object> params);
    f_2<HttpResponse<List<XDNewsInfo>>> getxdInfo(Map<String,Object> params);
    /**
     * history takes the images separately from the map, like newsCollect.
     */
    f_2<HttpResponse> history(Map<String,Object> params, List<String> images);
    /**
     * The collect state comes back as a String payload, not a boolean.
     */
    f_2<HttpResponse<String>> isCollect(Map<String,Object> params);
    f_2<HttpResponse<UpdateInfo>> appCheckVersion(Map<String, Object> params);
    f_2<HttpResponse<List<XDNewsInfo>>> getSplashAd(Map<String, Object> params);
    f_2<HttpResponse> sendLocation(Map<String, Object> params);
    f_2<HttpResponse> detailLog(Map<String, Object> params);

}
