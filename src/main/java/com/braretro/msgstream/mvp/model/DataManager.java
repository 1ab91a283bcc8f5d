/*
 * Gives presenters one object that is both an HttpHelper and a PreferencesHelper, so a single
 * injected dependency reaches both the remote API and locally stored settings. Every method passes
 * its arguments straight to one of the two delegates and returns that delegate's result unchanged.
 * It adds no caching, threading or checks of its own. The network methods return Flowable streams
 * that do nothing until subscribed, and presenters apply schedulers and result handling
 * themselves. The two delegates are set once in the constructor, and no method shown here replaces
 * them.
 */
package com.braretro.msgstream.mvp.model;

import io.reactivex.Flowable;

import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.bean.NewsListBean;
import com.braretro.msgstream.mvp.model.bean.UpdateInfo;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.braretro.msgstream.mvp.model.http.HttpHelper;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;
import com.braretro.msgstream.mvp.model.prefs.PreferencesHelper;

import java.util.List;
import java.util.Map;

/**
 * Forwards network calls to the HttpHelper and stored values to the PreferencesHelper.
 */
public class DataManager implements HttpHelper, PreferencesHelper {
    /**
     * Receives every Flowable-returning API call; the field is package-private and not final,
     * assigned only in the constructor shown.
     */
    HttpHelper mHttpHelper;
    /**
     * Receives every stored-value get and set; the stored values are shared by all presenters that
     * hold this DataManager.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * Neither delegate is checked for null here; a null delegate throws NullPointerException on
     * the first call forwarded to it, not at construction.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * Each preference getter returns what the preferences delegate yields; nothing here supplies a
     * default when a value was never set.
     */
    @Override
    public boolean isFirst() {
        return mPreferencesHelper.isFirst();
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        mPreferencesHelper.setIsFirst(isFirst);
    }

    @Override
    public String getUserName() {
        return mPreferencesHelper.getUserName();
    }

    @Override
    public void setUserName(String userName) {
        mPreferencesHelper.setUserName(userName);
    }

    @Override
    public String getUserID() {
        return mPreferencesHelper.getUserID();
    }

    @Override
    public void setUserID(String userID) {
        mPreferencesHelper.setUserID(userID);
    }

    @Override
    public String getSelChannel() {
        return mPreferencesHelper.getSelChannel();
    }

    @Override
    public void setSelChannel(String channel) {
        mPreferencesHelper.setSelChannel(channel);
    }

    /**
     * The stored imei is written by SplashPresenter2 once phone-state permission is granted, and
     * RegisterPresenter reads it when building its registration request.
     */
    @Override
    public String getImei() {
        return mPreferencesHelper.getImei();
    }

    @Override
    public void setImei(String imei) {
        mPreferencesHelper.setImei(imei);
    }

    @Override
    public String getImsi() {
        return mPreferencesHelper.getImsi();
    }

    @Override
    public void setImsi(String imsi) {
        mPreferencesHelper.setImsi(imsi);
    }

    @Override
    public String getVersionCode() {
        return mPreferencesHelper.getVersionCode();
    }

    @Override
    public void setVersionCode(String versionCode) {
        mPreferencesHelper.setVersionCode(versionCode);
    }

    /**
     * Overloaded with the network getSplashAd(Map) below: the no-argument form reads a stored
     * string, while the map form asks the server, chosen by the arguments given.
     */
    @Override
    public String getSplashAd() {
        return mPreferencesHelper.getSplashAd();
    }

    /**
     * Stores a JSON string as given; SplashPresenter2.showSplashAd later reads it back through
     * getSplashAd() and hands it to its view.
     */
    @Override
    public void setSplashAd(String json) {
        mPreferencesHelper.setSplashAd(json);
    }

    @Override
    public String getLockData() {
        return mPreferencesHelper.getLockData();
    }

    @Override
    public void setLockData(String json) {
        mPreferencesHelper.setLockData(json);
    }

    @Override
    public Flowable<HttpResponse<List<NewsListBean>>> getNewsList(Map<String, Object> map) {
        return mHttpHelper.getNewsList(map);
    }

    /**
     * Login and registration both yield a LoginBean wrapped in HttpResponse, so callers unwrap
     * them the same way.
     */
    @Override
    public Flowable<HttpResponse<LoginBean>> doLogin(Map<String, Object> map) {
        return mHttpHelper.doLogin(map);
    }

    @Override
    public Flowable<HttpResponse<LoginBean>> doRegister(Map<String, Object> map) {
        return mHttpHelper.doRegister(map);
    }

    @Override
    public Flowable<HttpResponse<List<VideoListBean>>> getVideoList(Map<String, Object> map) {
        return mHttpHelper.getVideoList(map);
    }

    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getCollectList(Map<String, Object> map) {
        return mHttpHelper.getCollectList(map);
    }

    /**
     * Unlike the other calls, this and history take a list besides the parameter map; both are
     * passed on untouched.
     */
    @Override
    public Flowable<HttpResponse> newsCollect(Map<String, Object> map, List<String> list) {
        return mHttpHelper.newsCollect(map, list);
    }

    /**
     * Its response carries no typed body; RegisterPresenter reads only the message from it.
     */
    @Override
    public Flowable<HttpResponse> sendMsg(Map<String, Object> map) {
        return mHttpHelper.sendMsg(map);
    }

    @Override
    public Flowable<HttpResponse> changePwd(Map<String, Object> map) {
        return mHttpHelper.changePwd(map);
    }

    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getxdInfo(Map<String, Object> map) {
        return mHttpHelper.getxdInfo(map);
    }

    @Override
    public Flowable<HttpResponse> history(Map<String, Object> map, List<String> list) {
        return mHttpHelper.history(map, list);
    }

    @Override
    public Flowable<HttpResponse<String>> isCollect(Map<String, Object> map) {
        return mHttpHelper.isCollect(map);
    }

    @Override
    public Flowable<HttpResponse<UpdateInfo>> appCheckVersion(Map<String, Object> map) {
        return mHttpHelper.appCheckVersion(map);
    }

    /**
     * Network form of getSplashAd, returning a list of XDNewsInfo rather than the stored JSON
     * string.
     */
    @Override
    public Flowable<HttpResponse<List<XDNewsInfo>>> getSplashAd(Map<String, Object> map) {
        return mHttpHelper.getSplashAd(map);
    }

    @Override
    public Flowable<HttpResponse> sendLocation(Map<String, Object> map) {
        return mHttpHelper.sendLocation(map);
    }

    @Override
    public Flowable<HttpResponse> detailLog(Map<String, Object> map) {
        return mHttpHelper.detailLog(map);
    }
}
