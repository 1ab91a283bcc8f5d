/*
 * Profile page that shows either a masked user name or a not-logged-in prompt, depending on
 * whether UserInfoPresenter returns a non-empty user name. Its clickable entries open other pages
 * by starting ContentActivity with a bundle. The same login check runs in initData and again
 * whenever a MessageType event arrives, such as the one LoginFragment posts after a successful
 * login. A MessageData event clears the user and switches to the logged-out display. Entries that
 * depend on login send users with an empty name to the login page instead.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.event.MessageData;
import com.braretro.msgstream.event.MessageType;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.mvp.contract.ViewContract;
import com.braretro.msgstream.mvp.presenter.UserInfoPresenter;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @d: 我的页面
 */
public class MineFragment extends BaseFragment<UserInfoPresenter> implements ViewContract {

    @BindView(R.id.user_daynight)
    TextView userDaynight;
    @BindView(R.id.unLogin)
    TextView unLogin;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.layout_mine_title)
    LinearLayout layoutMineTitle;
    @BindView(R.id.user_pic)
    ImageView userPic;
    @BindView(R.id.user_favorite)
    TextView userFavorite;
    @BindView(R.id.user_history)
    TextView userHistory;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.mine_ad_one)
    LinearLayout mineAdOne;
    @BindView(R.id.mine_ad_two)
    LinearLayout mineAdTwo;
    @BindView(R.id.user_feedback)
    TextView userFeedback;
    @BindView(R.id.user_collect)
    TextView userCollect;
    @BindView(R.id.user_setting)
    TextView userSetting;

    @Override
    protected void initInject() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Lets ImmersionBar adjust the title layout for the status bar on the host context.
        ImmersionBar.setTitleBar(context, layoutMineTitle);
        // An empty user name counts as logged out. This block matches the MessageType branch of
        // onMessageEvent, so both must change together.
        if (StringUtils.isEmpty(presenter.getUserName())) {
            userName.setVisibility(View.GONE);
            unLogin.setVisibility(View.VISIBLE);
        } else {
            userName.setVisibility(View.VISIBLE);
            userName.setText(StringUtils.maskPhoneNumber(presenter.getUserName()));
            unLogin.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.user_name, R.id.unLogin, R.id.user_pic, R.id.user_favorite, R.id.user_history,
            R.id.user_daynight, R.id.user_message, R.id.mine_ad_one, R.id.mine_ad_two,
            R.id.user_feedback, R.id.user_collect, R.id.user_setting})
    public void onViewClicked(View view) {
        // A fresh bundle per click carries page_flag and extras for ContentActivity. Favorite,
        // history, day/night and message clicks have no case below, so nothing is started for
        // them.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mine_ad_one://头条商城
                bundle.putString("page_flag", "page_agentweb");
                bundle.putString("title", "头条商城");
                bundle.putString("webview_url", "http://www.jd.com");
                context.startActivity(ContentActivity.class, bundle);
                break;
            case R.id.mine_ad_two://京东商城
                bundle.putString("page_flag", "page_agentweb");
                bundle.putString("title", "京东商城");
                bundle.putString("webview_url", "http://www.jd.com");
                context.startActivity(ContentActivity.class, bundle);
                break;
            case R.id.user_feedback://用户反馈
                bundle.putString("page_flag", "page_agentweb");
                bundle.putString("title", "用户反馈");
                bundle.putString("webview_url", "www.feedback.example");
                context.startActivity(ContentActivity.class, bundle);
                break;
            case R.id.user_collect://我的收藏
                // Collections need a user, so an empty user name redirects to the login page
                // instead.
                if (StringUtils.isEmpty(presenter.getUserName())) {
                    bundle.putString("page_flag", "page_login");
                    context.startActivity(ContentActivity.class, bundle);
                } else {
                    bundle.putString("page_flag", "page_collect");
                    context.startActivity(ContentActivity.class, bundle);
                }
                break;
            case R.id.user_setting://客户端设置
                if (StringUtils.isEmpty(presenter.getUserName())) {
                    // The settings page always opens; only the isLogin flag varies, true when
                    // getUserName() is non-empty.
                    bundle.putBoolean("isLogin", false);
                } else {
                    bundle.putBoolean("isLogin", true);
                }
                bundle.putString("page_flag", "page_setting");
                context.startActivity(ContentActivity.class, bundle);
                break;
            case R.id.unLogin://未登录点击
                bundle.putString("page_flag", "page_login");
                context.startActivity(ContentActivity.class, bundle);
                break;
            // userName is visible only in the logged-in state, so this case goes straight to user
            // info without rechecking.
            case R.id.user_name://已登录状态点击
                bundle.putString("page_flag", "page_user_info");
                context.startActivity(ContentActivity.class, bundle);
                break;
            case R.id.user_pic://用户头像
                // The avatar is shown in both states, so it repeats the login check: an empty name
                // leads to page_login, otherwise to page_user_info.
                if (StringUtils.isEmpty(presenter.getUserName())) {
                    bundle.putString("page_flag", "page_login");
                    context.startActivity(ContentActivity.class, bundle);
                } else {
                    bundle.putString("page_flag", "page_user_info");
                    context.startActivity(ContentActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(Object data) {
        // The base handler runs first; a MessageType event then redraws the login display from the
        // presenter's current user name.
        super.onMessageEvent(data);
        if (data instanceof MessageType) {
            if (StringUtils.isEmpty(presenter.getUserName())) {
                userName.setVisibility(View.GONE);
                unLogin.setVisibility(View.VISIBLE);
            } else {
                userName.setVisibility(View.VISIBLE);
                userName.setText(StringUtils.maskPhoneNumber(presenter.getUserName()));
                unLogin.setVisibility(View.GONE);
            }
        } else if (data instanceof MessageData) {
            // A MessageData event clears the user through the presenter and forces the logged-out
            // display without rereading the name.
            presenter.clearUser();
            userName.setVisibility(View.GONE);
            unLogin.setVisibility(View.VISIBLE);
        }
    }
}
