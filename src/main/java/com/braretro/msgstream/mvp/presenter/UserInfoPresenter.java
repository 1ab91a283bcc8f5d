/*
 * Presenter that reads and clears the logged-in user kept by DataManager, answering only for the
 * name and writing both name and ID on clear.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.ViewContract;
import com.braretro.msgstream.mvp.model.DataManager;

public class UserInfoPresenter extends BasePresenterImpl<ViewContract> {
    private DataManager dataManager;

    /**
     * The DataManager is handed in by UserInfoPresenter_Factory and kept for every later call.
     */
    public UserInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * "" when no user is logged in.
     */
    public String getUserName() {
        return dataManager.getUserName();
    }

    public void clearUser() {
        // Empty strings rather than null are written, matching the "" that getUserName reports for
        // no user.
        dataManager.setUserName("");
        dataManager.setUserID("");
    }
}
