/*
 * One list item of any kind: getItemType picks its NewsListAdapter row from type and images,
 * interaction_type says what a click on strLinkUrl does, and the url lists hold its tracking urls.
 * setType and setStrLinkUrl are the only setters, so type and link are the only fields changed
 * after parsing.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A news, video or ad item of a list. The tracking urls may hold the macros ${DOWN_X} ${DOWN_Y}
 * ${UP_X} ${UP_Y} ${CLICKID}; any list may be null.
 */
public class XDNewsInfo extends BaseModel implements MultiItemEntity {

    private String id;
    private String title;
    private String source;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String update_time;
    /**
     * May be null; getItemType treats null as fewer than three images.
     */
    private List<String> images;
    /**
     * "news", "video" or "ad"; "refresh" marks the client's own "refresh here" row.
     */
    private String type;
    private int cat_id;
    private String detail_url;
    /**
     * 1 open strLinkUrl in a web page, 2 download strLinkUrl, 3 strLinkUrl is a click url answered
     * with a click id and a download link, 5 download strLinkUrl with download tracking.
     */
    private int interaction_type;
    private String strLinkUrl;
    private String brand_name;
    private List<String> other_notice_url;
    private List<String> other_click_url;
    private List<String> arrDownloadTrackUrl;
    private List<String> arrDownloadedTrakUrl;
    private List<String> arrIntalledTrackUrl;

    /**
     * NewsListAdapter's row type: 4 refresh, 5 video, 3 three images, 2 a big ad image, 1 one image.
     */
    @Override
    public int getItemType() {
        // Order decides ties: a refresh or video item keeps its row whatever its images, and any
        // other item with three or more images gets 3 before "ad" is checked. For example, type
        // "ad" with 3 images gives 3, "ad" with 1 image or none gives 2, and "news" with 2 images
        // gives 1.
        if ("refresh".equals(type)) {
            return 4;
        } else if ("video".equals(type)) {
            return 5;
        } else if (images != null && images.size() >= 3) {
            return 3;
        } else if ("ad".equals(type)) {
            return 2;
        }
        // Also covers a null type, since equals on the literals never throws.
        return 1;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<String> getImages() {
        return images;
    }

    public String getType() {
        return type;
    }

    /**
     * Lets the client mark its own "refresh" row, which getItemType then maps to 4.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getInteraction_type() {
        return interaction_type;
    }

    public String getStrLinkUrl() {
        return strLinkUrl;
    }

    public void setStrLinkUrl(String strLinkUrl) {
        this.strLinkUrl = strLinkUrl;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public List<String> getOther_notice_url() {
        return other_notice_url;
    }

    public List<String> getOther_click_url() {
        return other_click_url;
    }

    public List<String> getArrDownloadTrackUrl() {
        return arrDownloadTrackUrl;
    }

    public List<String> getArrDownloadedTrakUrl() {
        return arrDownloadedTrakUrl;
    }

    public List<String> getArrIntalledTrackUrl() {
        return arrIntalledTrackUrl;
    }
}
