/*
 * One news page's presenter and view: logDetail and collectNews act on the shown item, collectNews
 * answering through showCollectResult; loadAd fetches the banner for showBannerAd, and requestUrl
 * and reportClick serve that ad's tracking, ending in showAdClickResult.
 */
package com.braretro.msgstream.mvp.contract;

import android.content.Context;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;

/**
 * A news item's page: logging, collecting and its ad banner.
 */
public interface NewsDetailContract {
    interface DetailView extends ViewContract {
        void showCollectResult(String msg);

        /**
         * The ad shown as the page's banner.
         */
        void showBannerAd(XDNewsInfo data);

        /**
         * An ad's click was reported: the item's link is now its download link.
         */
        void showAdClickResult(XDNewsInfo data, String clickId);
    }

    interface Presenter {
        void logDetail(XDNewsInfo info);

        /**
         * The one presenter call that returns a value; the others answer through DetailView.
         */
        String getUserId();

        void collectNews(XDNewsInfo info);

        void loadAd(Context context);

        void requestUrl(String url);

        void reportClick(XDNewsInfo data, int x, int y);
    }
}
