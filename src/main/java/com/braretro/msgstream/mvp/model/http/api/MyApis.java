package com.braretro.msgstream.mvp.model.http.api;

import c.a.f_2;

import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.bean.NewsListBean;
import com.braretro.msgstream.mvp.model.bean.UpdateInfo;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyApis {

    @FormUrlEncoded
    @POST("info/getinfo")
    f_2<HttpResponse<List<NewsListBean>>> getNewsList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/login")
    f_2<HttpResponse<LoginBean>> doLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/register")
    f_2<HttpResponse<LoginBean>> doRegister(@FieldMap Map<String, Object> params);

    /**
     * Same info/getinfo path as getNewsList; only the type the response is read into differs.
     */
    @FormUrlEncoded
    @POST("info/getinfo")
    f_2<HttpResponse<List<VideoListBean>>> getVideoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/gcollect")
    f_2<HttpResponse<List<XDNewsInfo>>> getCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/collect")
    f_2<HttpResponse> newsCollect(@FieldMap Map<String, Object> params, @Field("images[]") List<String> images);

    @FormUrlEncoded
    @POST("buser/sendmsg")
    f_2<HttpResponse> sendMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/editpwd")
    f_2<HttpResponse> changePwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/getxdinfo")
    f_2<HttpResponse<List<XDNewsInfo>>> getxdInfo(@FieldMap Map<String, Object> params);

    /**
     * Same images[] encoding as newsCollect.
     */
    @FormUrlEncoded
    @POST("buser/history")
    f_2<HttpResponse> history(@FieldMap Map<String, Object> params, @Field("images[]") List<String> images);

    @FormUrlEncoded
    @POST("buser/iscollect")
    f_2<HttpResponse<String>> isCollect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/update")
    f_2<HttpResponse<UpdateInfo>> appCheckVersion(@FieldMap Map<String, Object> params);

    /**
     * The response is read as a list of XDNewsInfo, not as SplashAdInfo.
     */
    @FormUrlEncoded
    @POST("info/init")
    f_2<HttpResponse<List<XDNewsInfo>>> getSplashAd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/geolog")
    f_2<HttpResponse> sendLocation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/detaillog")
    f_2<HttpResponse> detailLog(@FieldMap Map<String, Object> params);
}
