/*
 * loadLockNews is answered by showLockNews with the feed's items; because that may come off the
 * main thread, the view must move UI work onto it.
 */
package com.braretro.msgstream.mvp.contract;

import com.braretro.msgstream.mvp.model.bean.LockNewsBean;

import java.util.List;

/**
 * The lock screen's news feed.
 */
public interface LockNewsContract {
    interface View extends ViewContract {
        /**
         * May be called off the main thread.
         */
        void showLockNews(List<LockNewsBean.DataBean> list);
    }

    interface Presenter {
        void loadLockNews();
    }
}
