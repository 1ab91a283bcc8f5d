/*
 * Small local replacement for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout
 * .c.c_2 in the obfuscated build this app was written against). The library is not served here.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Called when a refresh starts.
 */
public interface c_2 {

    void a_(h layout);
}
