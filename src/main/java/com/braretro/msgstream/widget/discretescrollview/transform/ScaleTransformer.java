/*
 * Scales an item equally on both axes by its clamped distance from the centre, linearly from 1 at
 * the centre to minScale one item away. The Builder configures one instance, and build returns
 * that same instance.
 */
package com.braretro.msgstream.widget.discretescrollview.transform;

import android.view.View;

/**
 * Full size at the centre, shrinking to minScale one item away.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    /**
     * Used when setMinScale is never called.
     */
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        // Example: with 0.8 and position -0.5, the scale is 1 - 0.2 * 0.5 = 0.9; for positions in
        // [-1, 1] it lies between 1 and minScale.
        float scale = 1f - (1f - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            // Writes into the instance that build returns, so calls made after build still change
            // that transformer.
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
