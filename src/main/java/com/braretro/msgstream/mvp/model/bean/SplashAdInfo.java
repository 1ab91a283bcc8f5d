/*
 * Plain data holder inheriting from BaseModel with five string fields: an image URL, a notice URL,
 * a click URL, a load URL and an image name. Each field has a matching getter and setter. The
 * setters store the value as given, with no checks, so any field stays null until it is set.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

public class SplashAdInfo extends BaseModel {

    private String image_url;
    private String notice_url;
    private String click_url;
    private String load_url;
    private String image_name;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getLoad_url() {
        return load_url;
    }

    public void setLoad_url(String load_url) {
        this.load_url = load_url;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
