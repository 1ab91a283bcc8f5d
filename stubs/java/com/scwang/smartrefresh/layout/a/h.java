/*
 * Small local replacement for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh
 * .layout.a.h in the obfuscated build this app was written against). The library is not served here.
 */
package com.scwang.smartrefresh.layout.a;

/**
 * The refresh layout as its listeners see it.
 */
public interface h {

    /**
     * Enables or disables load-more.
     */
    h e(boolean enabled);
}
