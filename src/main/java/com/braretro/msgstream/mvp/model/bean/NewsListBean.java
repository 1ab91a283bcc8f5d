package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

/**
 * Element type of getNewsList; no caller reads its fields.
 */
public class NewsListBean extends BaseModel {
}
