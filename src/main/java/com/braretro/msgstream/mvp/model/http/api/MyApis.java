/*
 * Retrofit service interface whose implementation Retrofit generates. Each method is a
 * form-encoded POST to a path relative to the Retrofit base URL. @FieldMap expands the parameter
 * map into form fields, and the reply body is converted into the declared HttpResponse type.
 * RetrofitHelper forwards to these methods one for one.
 */
package com.braretro.msgstream.mvp.model.http.api;

import io.reactivex.Flowable;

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
    Flowable<HttpResponse<List<NewsListBean>>> getNewsList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/login")
    Flowable<HttpResponse<LoginBean>> doLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/register")
    Flowable<HttpResponse<LoginBean>> doRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/getinfo")
    Flowable<HttpResponse<List<VideoListBean>>> getVideoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/gcollect")
    Flowable<HttpResponse<List<XDNewsInfo>>> getCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/collect")
    Flowable<HttpResponse> newsCollect(@FieldMap Map<String, Object> params, @Field("images[]") List<String> images);

    @FormUrlEncoded
    @POST("buser/sendmsg")
    Flowable<HttpResponse> sendMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buser/editpwd")
    Flowable<HttpResponse> changePwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/getxdinfo")
    Flowable<HttpResponse<List<XDNewsInfo>>> getxdInfo(@FieldMap Map<String, Object> params);

    /**
     * Images are encoded the same way as in newsCollect, as one images[] field per list element.
     */
    @FormUrlEncoded
    @POST("buser/history")
    Flowable<HttpResponse> history(@FieldMap Map<String, Object> params, @Field("images[]") List<String> images);

    /**
     * The reply body is converted to a plain String, not a bean type.
     */
    @FormUrlEncoded
    @POST("buser/iscollect")
    Flowable<HttpResponse<String>> isCollect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/update")
    Flowable<HttpResponse<UpdateInfo>> appCheckVersion(@FieldMap Map<String, Object> params);

    /**
     * The init path's reply is read as a list of XDNewsInfo.
     */
    @FormUrlEncoded
    @POST("info/init")
    Flowable<HttpResponse<List<XDNewsInfo>>> getSplashAd(@FieldMap Map<String, Object> params);

    /**
     * Both this call and detailLog declare the raw HttpResponse type, so no body type is bound for
     * them.
     */
    @FormUrlEncoded
    @POST("info/geolog")
    Flowable<HttpResponse> sendLocation(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("info/detaillog")
    Flowable<HttpResponse> detailLog(@FieldMap Map<String, Object> params);
}
