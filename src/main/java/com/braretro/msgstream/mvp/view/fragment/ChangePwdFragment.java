/*
 * Form for changing the password. The submit button calls changePwd on the injected presenter,
 * which takes no arguments. The contract getters are how the three inputs reach the presenter,
 * each trimmed of surrounding whitespace. showChangePwdResult shows the returned message and
 * leaves the screen.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.util.ToastUtils;
import com.braretro.msgstream.mvp.contract.ChangePwdContract;
import com.braretro.msgstream.mvp.presenter.ChangePwdPresenter;
import com.flyco.roundview.RoundTextView;

public class ChangePwdFragment extends BaseFragment<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.btn_submit)
    RoundTextView btnSubmit;


    @Override
    protected void initInject() {
        // Sets the presenter used by onViewClicked, so it has to run before any click.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        presenter.changePwd();
    }

    @Override
    public String getOldPwd() {
        // Trimming drops leading and trailing spaces, so " abc " becomes "abc" and an all-space
        // entry becomes empty.
        return etOldPassword.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {

        return etNewPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPwd() {
        return etNewPassword2.getText().toString().trim();
    }

    @Override
    public void showChangePwdResult(String msg) {

        ToastUtils.getInstance(activity).showToast(msg);
        // The screen closes after every reported result, whatever the message says.
        onBackPressed();
    }
}
