/*
 * Binds a list of video beans to a single video row layout and sets only the title text.
 */
package com.braretro.msgstream.mvp.view.adapter;

import com.braretro.msgstream.R;
import com.braretro.msgstream.mvp.model.bean.VideoListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 视频列表
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoListBean> {
    public VideoListAdapter(List<VideoListBean> data) {
        super(R.layout.item_list_video, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoListBean videoListBean) {
        bindVideo(baseViewHolder,videoListBean);
    }

    protected void bindVideo(BaseViewHolder holder, VideoListBean item){
        holder.setText(R.id.video_title,item.getF_title());
    }


}
