/*
 * The lock screen feed's answer: a list of items, each with image, title, from and url, read only
 * through getters.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

import java.util.List;

/**
 * The lock screen's news feed; data stays null when the JSON has none.
 */
public class LockNewsBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static, so it can exist without a LockNewsBean; having no setters, it is filled only by
     * direct field writes, as a JSON parser does.
     */
    public static class DataBean {

        private String img;
        private String title;
        private String from;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getFrom() {
            return from;
        }

        public String getUrl() {
            return url;
        }
    }
}
