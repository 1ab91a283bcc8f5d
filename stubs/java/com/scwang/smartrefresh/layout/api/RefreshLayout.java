/*
 * Small local replacement for SmartRefreshLayout's RefreshLayout interface. The library is not
 * served here.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    /**
     * Enables or disables load-more.
     */
    RefreshLayout setEnableLoadmore(boolean enabled);
}
