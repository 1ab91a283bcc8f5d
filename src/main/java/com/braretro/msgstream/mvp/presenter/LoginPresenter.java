/*
 * Checks the login view's mobile number and password, then sends the number with the MD5 of the
 * password through DataManager and passes the resulting LoginBean to the view. saveLoginInfo keeps
 * the user name and id, which other presenters read back through DataManager.getUserID.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.LoginContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.util.MD5Utils;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void login() {
        // The checks stop at the first failure and show it as a message, so no request goes out
        // until all of them pass.
        if (!StringUtils.isPhoneNumber(view.getMobile())) {
            view.showMessage("请输入正确手机号");
            return;
        } else if (StringUtils.isEmpty(view.getPassword())) {
            view.showMessage("请输入密码");
            return;
        } else if (view.getPassword().length() < 6 || view.getPassword().length() > 12) {
            view.showMessage("请输入6-12位密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", view.getMobile());
        map.put("pwd", MD5Utils.md5(view.getPassword()));
        map.put("_token", "YOUR_API_TOKEN");
        addSubscription(dataManager.doLogin(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        view.showLogin((LoginBean) o);
                    }
                }));
    }

    @Override
    public void saveLoginInfo(LoginBean loginBean) {
        // Until this is called nothing is stored, so a successful login alone does not mark the
        // user as logged in.
        dataManager.setUserName(loginBean.getUsername());
        // The id is stored in its string form through + "".
        dataManager.setUserID(loginBean.getUserid() + "");
    }
}
