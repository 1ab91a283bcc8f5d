/*
 * refresh and loadMore take no arguments, so any paging state lives in the presenter; both answer
 * through showNewsList, with isRefresh telling which one answered.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;

import java.util.List;

/**
 * The user's collected items, paged.
 */
public interface NewsListContract {
    interface View extends ViewContract {
        void showNewsList(List<XDNewsInfo> newsList, boolean isRefresh);
    }

    interface Presenter {
        void refresh();

        void loadMore();
    }
}
