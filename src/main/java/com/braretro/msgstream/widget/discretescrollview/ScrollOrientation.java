/*
 * The two scroll axes accepted by DiscreteScrollView.setOrientation, which maps them onto
 * LinearLayoutManager's constants.
 */
package com.braretro.msgstream.widget.discretescrollview;

public enum ScrollOrientation {
    HORIZONTAL, VERTICAL
}
