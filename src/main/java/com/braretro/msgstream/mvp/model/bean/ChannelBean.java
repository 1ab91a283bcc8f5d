/*
 * A channel that ChannelAdapter can show as a row; the title and server code are fixed at
 * construction, while the row type is set afterwards.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A channel: its title, the code the server knows it by, and its row type in ChannelAdapter
 * (3 a selected channel, 4 another one).
 */
public class ChannelBean extends BaseModel implements MultiItemEntity {

    public String Title;
    private String titleCode;
    /**
     * 0 until setItemType is called, which is neither of the two row types above.
     */
    private int itemType;

    public ChannelBean(String title, String titleCode) {
        this.Title = title;
        this.titleCode = titleCode;
    }

    public String getTitleCode() {
        return titleCode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
