package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.event.MessageData;
import com.braretro.msgstream.event.MessageType;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.setting_change_pwd)
    TextView settingChangePwd;
    @BindView(R.id.setting_bind_email)
    TextView settingBindEmail;
    @BindView(R.id.setting_check_update)
    TextView settingCheckUpdate;
    @BindView(R.id.setting_about_us)
    TextView settingAboutUs;
    @BindView(R.id.setting_teamwork)
    TextView settingTeamwork;
    @BindView(R.id.btn_login_out)
    RoundTextView btnLoginOut;


    private Bundle bundle;
    private boolean isLogin = false;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews() {
        bundle = getArguments();
        isLogin= bundle.getBoolean("isLogin");
        if (isLogin)
            btnLoginOut.setVisibility(View.VISIBLE);
        else
            btnLoginOut.setVisibility(View.GONE);
    }


    @OnClick({R.id.setting_change_pwd, R.id.setting_bind_email, R.id.setting_check_update, R.id.setting_about_us, R.id.setting_teamwork, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_change_pwd:
                if (isLogin)
                    startFragment(ChangePwdFragment.class, null);
                else
                    startFragment(LoginFragment.class, null);
                break;
            case R.id.btn_login_out:
                EventBus.getDefault().post(new MessageData());
                onBackPressed();
                break;

        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof MessageType) {
            isLogin = true;
        }
    }
}
