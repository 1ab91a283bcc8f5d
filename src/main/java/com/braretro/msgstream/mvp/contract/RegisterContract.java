/*
 * Neither register nor requestVerifyCode takes arguments, so the view supplies mobile, password
 * and its confirmation through getters; registration answers with a LoginBean in showRegister, the
 * code request with a message in showVerifyCodeResult.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.LoginBean;

/**
 * Registration.
 */
public interface RegisterContract {
    interface View extends ViewContract {
        String getMobile();

        String getPassword();

        String getConfirmPassword();

        void showRegister(LoginBean resp);

        /**
         * The answer to the verification code request.
         */
        void showVerifyCodeResult(String msg);
    }

    interface Presenter {
        /**
         * Registers.
         */
        void register();

        /**
         * Requests a verification code.
         */
        void requestVerifyCode();
    }
}
