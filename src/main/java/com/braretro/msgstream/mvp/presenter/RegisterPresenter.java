/*
 * Drives the registration screen. register() reads the mobile and both password fields from the
 * view, stops at the first failed check with a message, and otherwise sends a registration request
 * and hands the resulting LoginBean to the view. requestVerifyCode() checks only the mobile before
 * asking the server to send a message, then shows the server's reply text. Both requests are
 * tracked by addSubscription and routed to the view through SimpleSubscriber.
 */
package com.braretro.msgstream.mvp.presenter;

import android.os.Build;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.util.DeviceUtils;
import com.braretro.msgstream.util.MD5Utils;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.mvp.contract.RegisterContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.LoginBean;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {
    private String mobile = "";
    private DataManager dataManager;

    public RegisterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void register() {
        // Checks run in this order and each returns early. For example, a valid mobile with
        // password "12345" fails the length check (5 < 6) and no request is made. Only the
        // six-character minimum is enforced here.
        if (!StringUtils.isPhoneNumber(view.getMobile())) {
            view.showMessage("请输入正确手机号");
            return;
        } else if (StringUtils.isEmpty(view.getPassword())) {
            view.showMessage("请输入密码");
            return;
        } else if (view.getPassword().length() < 6) {
            view.showMessage("请输入6-12位密码");
            return;
        } else if (StringUtils.isEmpty(view.getConfirmPassword())) {
            view.showMessage("请输入确认密码");
            return;
        } else if (view.getConfirmPassword().length() < 6) {
            view.showMessage("请输入6-12位确认密码");
            return;
        }

        // The two entries are compared by their MD5 digests; equal strings give equal digests, so
        // differing entries stop here with a message.
        if (!MD5Utils.md5(view.getPassword()).equals(MD5Utils.md5(view.getConfirmPassword()))) {
            view.showMessage("两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", view.getMobile());
        // The server receives the MD5 digest of the password, not the text typed.
        map.put("pwd", MD5Utils.md5(view.getPassword()));
        map.put("_token", "YOUR_API_TOKEN");
        // Sends the imei stored earlier by SplashPresenter2, or whatever the preferences return if
        // none was stored.
        map.put("imei", dataManager.getImei());
        map.put("mac", DeviceUtils.getMacAddress(MyApp.getInstance()));
        map.put("vendor", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("ip", "");
        addSubscription(dataManager.doRegister(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        showRegister((LoginBean) o);
                    }

                    public void showRegister(LoginBean bean) {
                        view.showRegister(bean);
                    }
                }));
    }

    /**
     * Persists name and id for later reads through DataManager; concatenating with "" turns the id
     * into the String the setter takes.
     */
    public void saveLoginInfo(LoginBean loginBean) {
        dataManager.setUserName(loginBean.getUsername());
        dataManager.setUserID(loginBean.getUserid() + "");
    }

    @Override
    public void requestVerifyCode() {
        if (!StringUtils.isPhoneNumber(view.getMobile())) {
            view.showMessage("请输入正确手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", view.getMobile());
        map.put("_token", "YOUR_API_TOKEN");
        // No handleResult here, unlike register(): onNext receives the whole HttpResponse, so its
        // message reaches the view whatever result the server reports.
        addSubscription(dataManager.sendMsg(map)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        showSendMsg((HttpResponse) o);
                    }

                    public void showSendMsg(HttpResponse response) {
                        view.showVerifyCodeResult(response.getMsg());
                    }
                }));
    }
}
