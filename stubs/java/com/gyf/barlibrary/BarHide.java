/*
 * Small local replacement for ImmersionBar's BarHide (com.gyf.barlibrary, gyf-dev ImmersionBar 2.x).
 * The library is not served here.
 */
package com.gyf.barlibrary;

/**
 * Which system bar ImmersionBar hides.
 */
public enum BarHide {
    /**
     * One of the library's four values.
     */
    FLAG_HIDE_NAVIGATION_BAR
}
