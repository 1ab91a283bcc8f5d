/*
 * Small local replacement for SmartRefreshLayout's OnRefreshListener. The library is not served here.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout layout);
}
