/*
 * Hosts a single fragment chosen by the "page_flag" string extra, so many screens share this one
 * activity. initViews reads the intent extras and may let the window show over the lock screen. It
 * then adds the fragment whose flag matches. The login, setting, news detail and web fragments
 * receive the whole extras bundle as arguments, while the others get none. onResume and onPause
 * report the session to Umeng analytics, and onResume also reapplies the status bar style.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseActivity;
import com.braretro.msgstream.mvp.view.fragment.AgentWebFragment;
import com.braretro.msgstream.mvp.view.fragment.LoginFragment;
import com.braretro.msgstream.mvp.view.fragment.MyCollectFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragment;
import com.braretro.msgstream.mvp.view.fragment.RegisterFragment;
import com.braretro.msgstream.mvp.view.fragment.SettingFragment;
import com.braretro.msgstream.mvp.view.fragment.UserInfoFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 承载内容的容器Activity
 */

public class ContentActivity extends BaseActivity {

    /**
     * Starts as "" so the equals chain below works when no page_flag extra is given.
     */
    private String pageFlag = "";
    private Bundle extras;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initInjector() {}

    @Override
    protected void initViews() {
        // The starting intent must carry extras, because the bundle is read without a null check.
        extras = getIntent().getExtras();
        if (extras.containsKey("is_from_lock_screen")){
            // The flag is passed as the string "true", not as a boolean extra.
            if (extras.getString("is_from_lock_screen").equals("true")){
                //如果在锁屏界面打开时
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            }
        }
        if (extras.containsKey("page_flag")){
            pageFlag = extras.getString("page_flag");
        }

        // A page_flag that matches no branch adds no fragment and leaves the container empty.
        if (pageFlag.equals("page_login")) {
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.setArguments(extras);
            addFragment(loginFragment, false, false);
        }else if (pageFlag.equals("page_register")){
            RegisterFragment registerFragment = new RegisterFragment();
            addFragment(registerFragment, false, false);

        }else if (pageFlag.equals("page_setting")){
            SettingFragment settingFragment = new SettingFragment();
            settingFragment.setArguments(extras);
            addFragment(settingFragment, false, false);

        }else if (pageFlag.equals("page_collect")){
            MyCollectFragment myCollectFragment = new MyCollectFragment();
            addFragment(myCollectFragment, false, false);

        }else if (pageFlag.equals("page_news_detail")){
            NewsDetailFragment detailFragment = new NewsDetailFragment();
            detailFragment.setArguments(extras);
            addFragment(detailFragment, false, false);

        }else if (pageFlag.equals("page_user_info")){
            UserInfoFragment userInfoFragment = new UserInfoFragment();
            addFragment(userInfoFragment, false, false);

        }else if (pageFlag.equals("page_agentweb")){
            AgentWebFragment agentWebFragment = new AgentWebFragment();
            agentWebFragment.setArguments(extras);
            addFragment(agentWebFragment, false, false);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reapplied on every resume: black status bar, and content kept clear of the system bars.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.black).init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
