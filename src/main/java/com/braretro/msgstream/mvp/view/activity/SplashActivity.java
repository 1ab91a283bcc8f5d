/*
 * Launcher screen. Its presenter first shows any cached splash ad and then requests permissions,
 * and the ActionContract.View callbacks receive the results of those two steps. showSplashAd
 * parses the cached JSON into SplashAdInfo, loads the image with Glide and preloads the notice
 * link. showSuccess routes once to the guide or to the main page and then finishes this screen.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.widget.ImageView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.contract.ActionContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.SplashAdInfo;
import com.braretro.msgstream.mvp.presenter.SplashPresenter2;
import com.braretro.msgstream.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

/**
 * Launcher: shows the cached splash ad, asks for the permissions, then opens GuideActivity on the
 * first run and MainActivity after that.
 */
public class SplashActivity extends BaseActivity<SplashPresenter2> implements ActionContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {
        // Fills presenter through SplashActivity_MembersInjector; initViews uses it right away.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The ad request comes first; showSuccess, reached after the permission step, is what
        // closes this screen.
        presenter.showSplashAd();
        presenter.requestPermissions(this);
    }

    @Override
    public void showSplashAd(String json) {
        // Null or empty means no ad is cached, and the screen stays as laid out.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        // Parsed afresh on each call with a new Gson; only the parsed fields are used.
        SplashAdInfo info = new Gson().fromJson(json, SplashAdInfo.class);
        Glide.with(this).load(info.getImage_url()).into((ImageView) findViewById(R.id.splash_ad));
        // Only a non-empty notice link is preloaded, so an ad without one causes no extra request.
        if (!StringUtils.isEmpty(info.getNotice_url())) {
            SplashPresenter2.preloadUrl(info.getNotice_url());
        }
    }

    /**
     * The permissions are answered: on to the guide the first time, else to the main page.
     */
    @Override
    public void showSuccess() {
        DataManager dataManager = MyApp.getAppComponent().getDataManager();
        // Read before clearing so that this launch still sees the first-run value.
        boolean first = dataManager.isFirst();
        if (first) {
            // Cleared before leaving, so every later launch goes straight to MainActivity.
            dataManager.setIsFirst(false);
        }
        startActivity(first ? GuideActivity.class : MainActivity.class, null);
        // Finished so that Back from the next screen does not return here.
        finish();
    }
}
