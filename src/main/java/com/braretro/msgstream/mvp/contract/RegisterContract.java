package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.LoginBean;

/**
 * Registration. The view's getters read, in order, the mobile, the password and its confirmation.
 */
public interface RegisterContract {
    interface View extends ViewContract {
        String getPassword();

        String getConfirmPassword();

        String getPhone();

        void showRegister(LoginBean resp);

        /**
         * The answer to the verification code request.
         */
        void showMessage4(String msg);
    }

    interface Presenter {
        /**
         * Registers.
         */
        void getPhone();

        /**
         * Requests a verification code.
         */
        void hideLoading();
    }
}
