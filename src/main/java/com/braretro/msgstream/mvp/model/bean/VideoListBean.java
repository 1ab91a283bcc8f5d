/*
 * Data holder for one element of the list that MyApis.getVideoList reads from the info/getinfo
 * path, the same path that getNewsList reads as NewsListBean. Each field has a plain getter and
 * setter whose names copy the field name exactly, underscores included. No value is parsed or
 * checked here.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

public class VideoListBean extends BaseModel {

    /**
     * The four int fields (id, info type, category id, author id) start at 0 when never set, so a
     * 0 here cannot be told apart from a missing value.
     */
    private int f_id;
    private String f_title;
    private String f_desc;
    private String f_link;
    private int f_info_type;
    /**
     * The pictures value is held as one String, and this class neither splits nor parses it.
     */
    private String f_pics;
    private int f_cat_id;
    private int f_author_id;
    private String f_info_flag;
    /**
     * The add time and the add date are both raw Strings, so no date parsing or format check
     * happens in this class.
     */
    private String f_addtime;
    /**
     * catname and adddate lack the f_ prefix of the other fields, and their getters and setters
     * follow those names as they stand.
     */
    private String catname;
    private String adddate;

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getF_desc() {
        return f_desc;
    }

    public void setF_desc(String f_desc) {
        this.f_desc = f_desc;
    }

    public String getF_link() {
        return f_link;
    }

    public void setF_link(String f_link) {
        this.f_link = f_link;
    }

    public int getF_info_type() {
        return f_info_type;
    }

    public void setF_info_type(int f_info_type) {
        this.f_info_type = f_info_type;
    }

    public String getF_pics() {
        return f_pics;
    }

    public void setF_pics(String f_pics) {
        this.f_pics = f_pics;
    }

    public int getF_cat_id() {
        return f_cat_id;
    }

    public void setF_cat_id(int f_cat_id) {
        this.f_cat_id = f_cat_id;
    }

    public int getF_author_id() {
        return f_author_id;
    }

    public void setF_author_id(int f_author_id) {
        this.f_author_id = f_author_id;
    }

    public String getF_info_flag() {
        return f_info_flag;
    }

    public void setF_info_flag(String f_info_flag) {
        this.f_info_flag = f_info_flag;
    }

    public String getF_addtime() {
        return f_addtime;
    }

    public void setF_addtime(String f_addtime) {
        this.f_addtime = f_addtime;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }
}
