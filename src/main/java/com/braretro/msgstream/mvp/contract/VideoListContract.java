/*
 * loadFirstPage and loadNextPage take the channel's code and answer through showVideoList, with
 * isFirst telling which of the two answered.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.VideoListBean;

import java.util.List;

/**
 * One video channel's paged list.
 */
public interface VideoListContract {
    interface View extends ViewContract {
        void showVideoList(List<VideoListBean> list, boolean isFirst);
    }

    interface Presenter {
        void loadFirstPage(String code);

        void loadNextPage(String code);
    }
}
