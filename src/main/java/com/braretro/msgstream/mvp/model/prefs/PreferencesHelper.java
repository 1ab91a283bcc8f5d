/*
 * Declares the local storage contract as paired getters and setters for first-launch state, user
 * name and id, selected channel, device identifiers, version code, splash ad and lock page data.
 */
package com.braretro.msgstream.mvp.model.prefs;

/**
 * 本地数据请求接口
 */
public interface PreferencesHelper {
    boolean isFirst();

    void setIsFirst(boolean isFirst);

    String getUserName();
    void setUserName(String userName);

    String getUserID();
    void setUserID(String userID);

    String getSelChannel();
    void setSelChannel(String channel);

    String getImei();
    void setImei(String imei);

    String getImsi();
    void setImsi(String imsi);


    String getVersionCode();
    void setVersionCode(String versionCode);

    String getSplashAd();
    void setSplashAd(String splashAd);

    String getLockData();
    void setLockData(String lockData);
}
