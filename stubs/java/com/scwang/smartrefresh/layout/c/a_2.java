/*
 * Small local replacement for SmartRefreshLayout's OnLoadmoreListener (com.scwang.smartrefresh.layout
 * .c.a_2 in the obfuscated build this app was written against). The library is not served here.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Called when a load-more starts.
 */
public interface a_2 {

    void a(h layout);
}
