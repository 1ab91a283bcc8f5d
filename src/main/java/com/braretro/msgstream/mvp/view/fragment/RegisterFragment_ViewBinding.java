package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.flyco.roundview.RoundTextView;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    private View registerClickView;
    private View getVerifyClickView;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'etRegisterUsername'", EditText.class);
        target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
        target.etRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'etRegisterPassword2'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", RoundTextView.class);
        registerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_getVerify, "field 'btnGetVerify' and method 'onViewClicked'");
        target.btnGetVerify = Utils.castView(view, R.id.btn_getVerify, "field 'btnGetVerify'", RoundTextView.class);
        getVerifyClickView = view;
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
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterUsername = null;
        target.etRegisterPassword = null;
        target.etRegisterPassword2 = null;
        target.btnRegister = null;
        target.btnGetVerify = null;

        registerClickView.setOnClickListener(null);
        registerClickView = null;
        getVerifyClickView.setOnClickListener(null);
        getVerifyClickView = null;
    }
}
