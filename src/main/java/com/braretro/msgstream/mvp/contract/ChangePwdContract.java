/*
 * changePwd takes no arguments, so the view supplies the old, new and confirmed passwords through
 * getters; the result comes back through showChangePwdResult.
 */
package com.braretro.msgstream.mvp.contract;

/**
 * Change of the logged-in user's password.
 */
public interface ChangePwdContract {
    interface View extends ViewContract {
        String getOldPwd();

        String getNewPwd();

        String getConfirmPwd();

        /**
         * The server's answer to the change.
         */
        void showChangePwdResult(String msg);
    }

    interface Presenter {
        void changePwd();
    }
}
