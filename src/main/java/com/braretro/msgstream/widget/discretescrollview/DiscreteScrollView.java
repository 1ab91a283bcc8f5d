/*
 * RecyclerView with its own LinearLayoutManager and a snap helper that settles an item at the
 * centre. After every layout and every scroll step, it measures each attached child's offset from
 * the centre and passes it to the item transformer, so effects such as ScaleTransformer follow the
 * motion. It starts horizontal with slide-on-fling, and setSlideOnFling swaps the snap helper.
 */
package com.braretro.msgstream.widget.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import com.braretro.msgstream.widget.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A list that snaps its items to the centre and hands each child to the item transformer with its
 * distance from the centre, in item sizes, clamped to [-1, 1].
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Created here and never replaced; setOrientation and applyTransformer both read it.
     */
    private final LinearLayoutManager layoutManager;
    private DiscreteScrollItemTransformer transformer;
    /**
     * Only one is attached at a time.
     */
    private SnapHelper snapHelper;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Runs while snapHelper is still null, so this first call detaches nothing.
        setSlideOnFling(true);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        // Applied at once so the current children change without waiting for a scroll.
        applyTransformer();
    }

    public void setOrientation(ScrollOrientation orientation) {
        layoutManager.setOrientation(orientation == ScrollOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    /**
     * true: a fling may pass several items (LinearSnapHelper); false: one item per fling.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            // Detaching first is needed because a RecyclerView takes only one fling listener, and
            // attaching a second snap helper would throw IllegalStateException.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Runs on every scroll step, so the transformer is applied on each frame of a fling.
        applyTransformer();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Covers the first layout and data changes, when no scroll happens.
        applyTransformer();
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        // Centre of this view along the scroll axis, in the same coordinates as the children's
        // edges.
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Example: in a parent 1000 px wide, a child from 650 to 850 has centre 750, so (750 -
            // 500) / 200 = 1.25, clamped to 1; a zero size gives 0 instead of dividing by zero.
            float position = size == 0 ? 0 : (childCenter - center) / size;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
