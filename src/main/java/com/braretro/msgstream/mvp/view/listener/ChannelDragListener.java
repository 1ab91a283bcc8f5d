package com.braretro.msgstream.mvp.view.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Moves of the channel grid: drags within my channels and clicks that move a channel between my
 * channels and recommended.
 */
public interface ChannelDragListener {

    /**
     * A my-channel item is to be dragged.
     */
    void onDragStart(RecyclerView.ViewHolder holder);

    /**
     * A recommended item moves into my channels, to toPosition.
     */
    void onMoveToMyChannels(int fromPosition, int toPosition);

    /**
     * A my-channel item moves into recommended, to toPosition.
     */
    void onMoveToOtherChannels(int fromPosition, int toPosition);

    /**
     * A dragged item passes over another of my channels.
     */
    void onItemMove(int fromPosition, int toPosition);
}
