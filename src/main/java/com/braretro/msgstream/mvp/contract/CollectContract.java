/*
 * Presenter and view for one channel's news list: refreshNews and loadMoreNews take the channel's
 * code and answer through showNewsList, while pingTrackingUrl and reportClick carry the ad
 * tracking that ends in showAdClickResult.
 */
package com.braretro.msgstream.mvp.contract;

import android.content.Context;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;

import java.util.List;

/**
 * One news channel's paged list, with its ad tracking.
 */
public interface CollectContract {
    interface View extends ViewContract {
        void showNewsList(List<XDNewsInfo> infoList, boolean isRefresh);

        /**
         * An ad's click was reported: the item's link is now its download link.
         */
        void showAdClickResult(XDNewsInfo info, String clickId);
    }

    interface Presenter {
        void refreshNews(Context context, String code);

        void loadMoreNews(Context context, String code);

        void pingTrackingUrl(String url);

        void reportClick(XDNewsInfo info, int x, int y);
    }
}
