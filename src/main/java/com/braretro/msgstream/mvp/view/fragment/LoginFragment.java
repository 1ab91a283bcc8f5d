/*
 * Login screen that reads trimmed credentials from two inputs and hands login to LoginPresenter
 * when the button is clicked. On success it saves the result, posts a MessageType event and leaves
 * the page. The register link instead navigates to RegisterFragment, passing along the same
 * arguments this fragment received.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.util.ToastUtils;
import com.braretro.msgstream.event.MessageType;
import com.braretro.msgstream.mvp.contract.LoginContract;
import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.presenter.LoginPresenter;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * @d: 登录页面
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    RoundTextView btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Captured in initData and forwarded unchanged to RegisterFragment; it is null if the fragment
     * was created without arguments.
     */
    private Bundle arguments;

    @Override
    protected void initInject() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {
        arguments = getArguments();
    }

    @Override
    public String getMobile() {
        // Trimmed so surrounding spaces are dropped, e.g. "  abc " becomes "abc"; an entry of only
        // spaces becomes an empty string.
        return etLoginUsername.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etLoginPassword.getText().toString().trim();
    }

    @OnClick({R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                presenter.login();
                break;
            case R.id.tv_register:
                navigateTo(RegisterFragment.class, arguments);
                break;
        }
    }

    /**
     * 返回登录信息
     */
    @Override
    public void showLogin(LoginBean userBean) {
        ToastUtils.getInstance(context).showToast("登录成功");
        // Saving comes before the event is posted, so any subscriber reacting to it runs after the
        // login data is stored; onBackPressed comes last and leaves this page.
        presenter.saveLoginInfo(userBean);
        // 通知我的页面更新用户数据
        EventBus.getDefault().post(new MessageType());
        onBackPressed();
    }
}
