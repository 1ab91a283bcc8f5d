/*
 * Small local replacement for SmartRefreshLayout's OnLoadmoreListener. The library is not served here.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a load-more starts.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout layout);
}
