package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.flyco.roundview.RoundTextView;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View changePwdClickView;
    private View bindEmailClickView;
    private View checkUpdateClickView;
    private View aboutUsClickView;
    private View teamworkClickView;
    private View logoutClickView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.setting_change_pwd, "field 'settingChangePwd' and method 'onViewClicked'");
        target.settingChangePwd = Utils.castView(view, R.id.setting_change_pwd, "field 'settingChangePwd'", TextView.class);
        changePwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_bind_email, "field 'settingBindEmail' and method 'onViewClicked'");
        target.settingBindEmail = Utils.castView(view, R.id.setting_bind_email, "field 'settingBindEmail'", TextView.class);
        bindEmailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_check_update, "field 'settingCheckUpdate' and method 'onViewClicked'");
        target.settingCheckUpdate = Utils.castView(view, R.id.setting_check_update, "field 'settingCheckUpdate'", TextView.class);
        checkUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
        target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", TextView.class);
        aboutUsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_teamwork, "field 'settingTeamwork' and method 'onViewClicked'");
        target.settingTeamwork = Utils.castView(view, R.id.setting_teamwork, "field 'settingTeamwork'", TextView.class);
        teamworkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", RoundTextView.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingChangePwd = null;
        target.settingBindEmail = null;
        target.settingCheckUpdate = null;
        target.settingAboutUs = null;
        target.settingTeamwork = null;
        target.btnLoginOut = null;

        changePwdClickView.setOnClickListener(null);
        changePwdClickView = null;
        bindEmailClickView.setOnClickListener(null);
        bindEmailClickView = null;
        checkUpdateClickView.setOnClickListener(null);
        checkUpdateClickView = null;
        aboutUsClickView.setOnClickListener(null);
        aboutUsClickView = null;
        teamworkClickView.setOnClickListener(null);
        teamworkClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
    }
}
