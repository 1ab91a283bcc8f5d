/*
 * Plain data holder for a notice type string and a notice URL string, each read and written only
 * through its own getter and setter, inheriting from BaseModel.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

public class JPushBean extends BaseModel {

    private String notice_type;
    private String notice_url;

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }
}
