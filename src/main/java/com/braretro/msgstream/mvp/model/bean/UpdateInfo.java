/*
 * The newest version's code, name, download url and description, in fields named as the keys of
 * info/update's answer.
 */
package com.braretro.msgstream.mvp.model.bean;

import com.braretro.msgstream.base.BaseModel;

/**
 * The newest app version, as info/update answers it.
 */
public class UpdateInfo extends BaseModel {

    private int version_code;
    private String version_name;
    private String download_url;
    private String desc;
}
