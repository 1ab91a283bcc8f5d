/*
 * Small local replacement for FlycoRoundView's RoundTextView (com.flyco.roundview). The library is not
 * served here; this is a plain TextView, so the rounded background comes from the layout.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    /**
     * Unlike the library, the round-view attributes go unread.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
