/*
 * DiscreteScrollView calls this for every attached child after each layout and scroll step, so the
 * work runs on every frame while scrolling.
 */
package com.braretro.msgstream.widget.discretescrollview.transform;

import android.view.View;

/**
 * Changes an item by its position: 0 at the centre, -1 and 1 an item's size or more away.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
