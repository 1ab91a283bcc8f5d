package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.event.MessageType;
import com.braretro.msgstream.mvp.contract.RegisterContract;
import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.presenter.RegisterPresenter;
import com.braretro.msgstream.util.ToastUtils;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.et_register_username)
    EditText etRegisterUsername;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_password2)
    EditText etRegisterPassword2;
    @BindView(R.id.btn_register)
    RoundTextView btnRegister;
    @BindView(R.id.btn_getVerify)
    RoundTextView btnGetVerify;

    private Bundle bundle;

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_register;
    }

    @Override
    protected void initViews() {

        bundle = getArguments();
    }

    @OnClick({R.id.btn_register, R.id.btn_getVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:

                presenter.register();
                break;
            case R.id.btn_getVerify:

                presenter.requestVerifyCode();
                break;
        }
    }

    @Override
    public void showRegister(LoginBean resp) {
        ToastUtils.getInstance(activity).showToast("注册成功");
        presenter.saveLoginInfo(resp);
        EventBus.getDefault().post(new MessageType());
        onBackPressed();
    }

    @Override
    public void showVerifyCodeResult(String msg) {

        ToastUtils.getInstance(activity).showToast(msg);
    }

    @Override
    public String getMobile() {

        return etRegisterUsername.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etRegisterPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return etRegisterPassword2.getText().toString().trim();
    }

}
