/*
 * Turns a rightward swipe across the layout into a back action. onInterceptTouchEvent records
 * where a touch began and takes the gesture from the children only once it is clearly horizontal
 * and to the right. onTouchEvent then calls the listener if the finger lifts far enough right.
 * With no listener set, the layout neither intercepts nor consumes touches and acts as a plain
 * FrameLayout.
 */
package com.braretro.msgstream.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A swipe to the right over more than a third of the width calls the SwipeBackListener. A child
 * that starts scrolling sideways before the swipe passes twice the touch slop keeps the gesture.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * The platform touch slop in pixels for this display; the intercept threshold is twice this
     * value.
     */
    private final int touchSlop;
    private SwipeBackListener listener;
    /**
     * Shared by both touch methods: set on the down event, then read on move and up.
     */
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null) {
            float dx = event.getX() - downX;
            // Example: with an 8 px slop, a move 20 px right and 6 px down is taken (20 > 16 and
            // 20 > 12), while 20 right and 12 down stays with the child; leftward moves never
            // qualify.
            return dx > 2 * touchSlop && dx > 2 * Math.abs(event.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reached only when no child took the down event; after an interception, downX still
            // holds the value set in onInterceptTouchEvent.
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && listener != null && event.getX() - downX > getWidth() / 3f) {
            listener.onSwipeBack();
        }
        // Returning true on the down event keeps the rest of the gesture coming here when no child
        // consumed it.
        return listener != null;
    }

    public interface SwipeBackListener {
        void onSwipeBack();
    }

    /**
     * Finishes the activity on a swipe back.
     */
    public static class ActivitySwipeBackListener implements SwipeBackListener {
        private final Activity activity;

        public ActivitySwipeBackListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSwipeBack() {
            activity.finish();
        }
    }
}
