/*
 * login takes no arguments, so the view supplies mobile and password through getters; the user
 * comes back through showLogin, and saveLoginInfo takes that LoginBean to keep.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.LoginBean;

/**
 * Login with mobile and password.
 */
public interface LoginContract {
    interface View extends ViewContract {
        String getMobile();

        String getPassword();

        void showLogin(LoginBean userBean);
    }

    interface Presenter {
        void login();

        void saveLoginInfo(LoginBean loginBean);
    }
}
