/*
 * Title bar that builds its two children in code: a back label pinned left at full height and a
 * title centred in the bar. Taps on the back label go to the OnTitleClickListener when one is set.
 * The listener is a class rather than an interface, so callers override only what they need, and
 * by default onBackClick falls through to onTitleClick.
 */
package com.braretro.msgstream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a back text on the left and a title in the middle. A tap on the back text calls
 * the listener's onBackClick.
 */
public class CustomTextView extends RelativeLayout {
    private OnTitleClickListener listener;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels and truncated; at density 3.0 that is 36 px on each side of
        // the label.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(context);
        back.setText("\u2039 返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(v -> {
            // With no listener the tap is ignored; the field is read at tap time, so the listener
            // may be set after construction.
            if (listener != null) {
                listener.onBackClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, independent of the back label's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks mean "back": override either one.
     */
    public static class OnTitleClickListener {
        public void onBackClick() {
            // Forwarding by default means a subclass that overrides only onTitleClick still gets
            // back taps.
            onTitleClick();
        }

        public void onTitleClick() {
        }
    }
}
