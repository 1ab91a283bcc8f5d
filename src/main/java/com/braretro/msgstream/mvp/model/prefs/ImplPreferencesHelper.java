/*
 * Stores app settings and user fields as key/value pairs in one private SharedPreferences file,
 * opened through the MyApp instance. Each getter reads one fixed key and returns a default when
 * that key is absent. Each setter writes the same key through an editor and apply(), which updates
 * the in-memory values at once and writes to disk in the background. Getters and setters pair up
 * only by their key strings, so renaming a key on one side alone makes the getter return its
 * default.
 */
package com.braretro.msgstream.mvp.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.braretro.msgstream.app.MyApp;

/**
 * 实现Preferences接口类，处理本地SharedPreferences 数据请求
 */
public class ImplPreferencesHelper implements PreferencesHelper {
    /**
     * Every instance opens this same file name, so a value written through one helper is read back
     * by any other.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";
    private final SharedPreferences mSPrefs;

    public ImplPreferencesHelper() {
        // The preferences come from the application object rather than from an activity, so the
        // helper does not hold on to any screen.
        mSPrefs = MyApp.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFirst() {
        // Defaults to true when the key was never written, so a fresh install reports a first
        // launch until setIsFirst(false) is stored.
        return mSPrefs.getBoolean("is_first", true);
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        mSPrefs.edit().putBoolean("is_first", isFirst).apply();
    }

    @Override
    public String getUserName() {
        // A missing string key returns "", so callers cannot tell an unset value from one
        // explicitly stored as empty.
        return mSPrefs.getString("user_name", "");
    }

    @Override
    public void setUserName(String userName) {
        mSPrefs.edit().putString("user_name", userName).apply();
    }

    @Override
    public String getUserID() {
        return mSPrefs.getString("user_id","");
    }

    @Override
    public void setUserID(String userId) {
        mSPrefs.edit().putString("user_id", userId).apply();
    }

    @Override
    public String getSelChannel() {
        // The stored key is "dataSelected", not a name based on the method, and setSelChannel must
        // write under the same key.
        return mSPrefs.getString("dataSelected","");
    }

    @Override
    public void setSelChannel(String channel) {
        mSPrefs.edit().putString("dataSelected",channel).apply();

    }

    @Override
    public String getImei() {
        return mSPrefs.getString("imei","");    }

    @Override
    public void setImei(String imei) {
        mSPrefs.edit().putString("imei",imei).apply();

    }

    @Override
    public String getImsi() {
        return mSPrefs.getString("imsi","");    }

    @Override
    public void setImsi(String imsi) {
        mSPrefs.edit().putString("imsi",imsi).apply();

    }

    @Override
    public String getVersionCode() {
        return mSPrefs.getString("version_code","");    }

    @Override
    public void setVersionCode(String versionCode) {
        mSPrefs.edit().putString("version_code",versionCode).apply();

    }

    @Override
    public String getSplashAd() {
        return mSPrefs.getString("splash_ad_info","");    }

    @Override
    public void setSplashAd(String splashAd) {
        mSPrefs.edit().putString("splash_ad_info",splashAd).apply();

    }

    @Override
    public String getLockData() {
        return mSPrefs.getString("lock_page_data","");    }

    @Override
    public void setLockData(String lockData) {
        mSPrefs.edit().putString("lock_page_data",lockData).apply();

    }


}
