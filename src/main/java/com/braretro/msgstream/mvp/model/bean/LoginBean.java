/*
 * The user id and name from a login or register answer, read only through getters.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

/**
 * The user answered by login and register; username is the mobile.
 */
public class LoginBean extends BaseModel {

    /**
     * Stays 0 when nothing sets it.
     */
    private int userid;
    private String username;

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
