/*
 * ItemTouchHelper callback for the channel grid. Only view type 3 can be dragged, in any
 * direction, and swiping is off. Drags never start from a long press, so the adapter must call
 * ItemTouchHelper.startDrag itself. Each step onto another type-3 item is forwarded to the
 * adapter's onItemMove, which is expected to move the data to match.
 */
package com.braretro.msgstream.widget.channelhelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.braretro.msgstream.mvp.view.listener.ChannelDragListener;

/**
 * Drags my channels (item type 3) among themselves. The adapter starts the drags itself and is the
 * ChannelDragListener the moves go to.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Types other than 3 get no drag flags and so can't be picked up.
        int dragFlags = viewHolder.getItemViewType() == 3
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : 0;
        // Swipe flags are 0, so onSwiped is never invoked.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //只在我的频道之间移动
        if (target.getItemViewType() != 3) {
            return false;
        }
        ((ChannelDragListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so dragging continues from the
        // new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
