/*
 * Drives an editable channel grid in which one flat list holds a title row, the selected channels,
 * a second title row and the recommended channels, told apart only by item type (1, 3, 2, 4).
 * Clicks and drags on channel rows change a bean's type and then call the drag listener, which by
 * default is the adapter itself and reorders the list by a remove-then-insert followed by
 * notifyItemMoved. Edit mode, switched on from the first title or by a long press, decides whether
 * selected channels show their delete icon, start drags and can be clicked out of the section.
 * Moves between sections also fly a bitmap snapshot of the row to its new grid cell, using the
 * RecyclerView captured in onCreateViewHolder.
 */
package com.braretro.msgstream.mvp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.mvp.view.listener.ChannelDragListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<ChannelBean> implements ChannelDragListener {
    /**
     * Length of the flying-snapshot animation in milliseconds.
     */
    private int animDuration = 360;
    /**
     * Holder of the first title row, kept when it is bound so that a long press on a channel can
     * switch the title texts to edit mode.
     */
    private BaseViewHolder titleHolder;
    //是否处于编辑模式
    private boolean editMode = false;
    /**
     * Set to the adapter itself in the constructor; every move and drag goes through it, so after
     * a replacement the list only reorders if the new listener does it.
     */
    private ChannelDragListener dragListener;
    /**
     * Time of the last ACTION_DOWN in edit mode, reset to 0 on up or cancel; a move more than 100
     * ms after it starts a drag.
     */
    private long pressTime;
    private RecyclerView recyclerView;
    /**
     * Starts the drags of my channels; the adapter is its own drag listener.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Rows: the 我的频道 title, the selected channels, the 推荐频道 title, the unselected channels.
     */
    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChannelBean> selected, List<ChannelBean> unselected) {
        // Starts from an empty list and fills it with addRows, so the title rows sit at fixed
        // relative places: first title at position 0, second title right after the last selected
        // channel.
        super(new ArrayList<ChannelBean>());
        //1:我的频道标题 3:我的频道 2:推荐频道标题 4:推荐频道
        addItemType(1, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel);
        addItemType(2, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel_add);
        this.itemTouchHelper = itemTouchHelper;
        this.dragListener = this;

        addRows(1, new ChannelBean("我的频道", null), selected, 3);
        addRows(2, new ChannelBean("推荐频道", null), unselected, 4);
    }

    /**
     * Sets the item type on the caller's own beans, so the passed lists end up tagged 3 or 4.
     */
    private void addRows(int titleType, ChannelBean title, List<ChannelBean> channels, int channelType) {
        title.setItemType(titleType);
        mData.add(title);
        for (ChannelBean channel : channels) {
            channel.setItemType(channelType);
            mData.add(channel);
        }
    }

    /**
     * My channels (type 3) in their current order.
     */
    public List<ChannelBean> getSelectedData() {
        return getChannels(3);
    }

    /**
     * Recommended channels (type 4) in their current order.
     */
    public List<ChannelBean> getUnselectedData() {
        return getChannels(4);
    }

    /**
     * Filters by type, so the two title rows never appear in either result.
     */
    private List<ChannelBean> getChannels(int type) {
        List<ChannelBean> channels = new ArrayList<>();
        for (ChannelBean bean : mData) {
            if (bean.getItemType() == type) {
                channels.add(bean);
            }
        }
        return channels;
    }

    @Override
    public void onDragStart(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onMoveToMyChannels(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    @Override
    public void onMoveToOtherChannels(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
    }

    /**
     * Takes the item out at fromPosition and puts it in at toPosition, as notifyItemMoved
     * describes.
     */
    private void moveItem(int fromPosition, int toPosition) {
        // With [T1, A, B, T2, X], moveItem(4, 3) removes X and inserts it at 3, giving [T1, A, B,
        // X, T2].
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView, so this is where the field used by the click
        // handlers and setEditMode gets set.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setOnChannelDragListener(ChannelDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelBean channelBean) {
        bindItem(baseViewHolder, channelBean);
    }

    protected void bindItem(final BaseViewHolder holder, final ChannelBean channelBean) {
        switch (holder.getItemViewType()) {
            case 1:
                titleHolder = holder;
                holder.setText(R.id.tvTitle, channelBean.Title)
                        .setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles edit mode and swaps the title and button texts between
                                // the browse and edit labels.
                                if (!editMode) {
                                    setEditMode(true);
                                    holder.setText(R.id.tvEdit, "完成");
                                    holder.setText(R.id.tvTitle, "长按拖动排序");
                                } else {
                                    setEditMode(false);
                                    holder.setText(R.id.tvTitle, "我的频道");
                                    holder.setText(R.id.tvEdit, "编辑");
                                }
                            }
                        });
                break;
            case 2:
                // The recommended title has no edit button.
                holder.setText(R.id.tvTitle, channelBean.Title).setVisible(R.id.tvEdit, false);
                break;
            //推荐频道，点击后移到我的频道的末尾
            case 4:
                holder.setText(R.id.tvChannel, channelBean.Title)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Found before this bean's type changes, so it is the last
                                // already-selected channel, or -1 if there is none.
                                int lastIndex = findLastChannelIndex();
                                final int fromPosition = holder.getPosition();
                                View targetView = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                                View fromView = recyclerView.getLayoutManager().findViewByPosition(fromPosition);

                                // Animate only when the last selected channel is on screen;
                                // otherwise the data just moves with no animation.
                                if (recyclerView.indexOfChild(targetView) >= 0 && lastIndex != -1) {
                                    int channelCount = countChannels();
                                    int targetX, targetY;
                                    int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                                    // With span 4 and 8 selected channels the last row is full, so
                                    // the new item opens a new row under the previous line; with 7
                                    // it goes right of the last channel.
                                    if (channelCount % spanCount == 0) {
                                        //目标出现在最后一个频道的下一行第一位置
                                        View lastItemOfPreviousLine = recyclerView.getLayoutManager().findViewByPosition(findLastChannelIndex() - 3);
                                        targetX = lastItemOfPreviousLine.getLeft();
                                        targetY = lastItemOfPreviousLine.getTop() + lastItemOfPreviousLine.getHeight();
                                    } else {
                                        //目标出现在最后一个频道的下一个位置
                                        targetX = targetView.getLeft() + targetView.getWidth();
                                        targetY = targetView.getTop();
                                    }
                                    channelBean.setItemType(3);

                                    if (dragListener != null) {
                                        // With [T1, A, B, T2, X, Y] and Y clicked, lastIndex is 2
                                        // and moving 5 to 3 gives [T1, A, B, Y, T2, X].
                                        dragListener.onMoveToMyChannels(fromPosition, lastIndex + 1);
                                    }
                                    animateToPosition(fromView, targetX, targetY);
                                } else {
                                    channelBean.setItemType(3);
                                    // With no selected channels lastIndex is -1, so the move goes
                                    // to position 1, right after the first title.
                                    int targetIndex = lastIndex == -1 ? 0 : lastIndex;

                                    if (dragListener != null) {
                                        dragListener.onMoveToMyChannels(fromPosition, targetIndex + 1);
                                    }
                                }
                            }
                        });
                break;
            case 3:
                // The delete icon follows the current edit mode at bind time; the true tag set
                // below marks it as a selected-channel icon for setEditMode.
                holder.setVisible(R.id.ivDelete, editMode)
                        .setOnLongClickListener(R.id.rlItemView, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // A long press first enters edit mode and updates the title row,
                                // then starts the drag.
                                if (!editMode) {
                                    setEditMode(true);
                                    titleHolder.setText(R.id.tvTitle, "长按拖动排序");
                                    titleHolder.setText(R.id.tvEdit, "完成");
                                }
                                if (dragListener != null) {
                                    dragListener.onDragStart(holder);
                                }
                                // Returning true consumes the long press so no click follows it.
                                return true;
                            }
                        })
                        .setOnTouchListener(R.id.tvChannel, new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (editMode) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            pressTime = System.currentTimeMillis();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                        case MotionEvent.ACTION_CANCEL:
                                            pressTime = 0;
                                            break;
                                        case MotionEvent.ACTION_MOVE:
                                            // Touches only count in edit mode; a move after the
                                            // finger has been down over 100 ms is taken as a drag.
                                            if (System.currentTimeMillis() - pressTime > 100) {
                                                //按住超过100ms后移动，认为是在拖拽
                                                if (dragListener != null) {
                                                    dragListener.onDragStart(holder);
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // Returning false lets the click and long-click listeners still
                                // receive the touch.
                                return false;
                            }
                        })
                        .getView(R.id.ivDelete)
                        .setTag(true);
                holder.setText(R.id.tvChannel, channelBean.Title)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Outside edit mode a click on a selected channel does nothing.
                                if (editMode) {
                                    // Index of the first recommended channel, taken before this
                                    // bean becomes type 4; -1 when there are none.
                                    int firstIndex = findAddItemIndex();
                                    final int fromPosition = holder.getPosition();
                                    View targetView = recyclerView.getLayoutManager().findViewByPosition(firstIndex);
                                    View fromView = recyclerView.getLayoutManager().findViewByPosition(fromPosition);

                                    if (recyclerView.indexOfChild(targetView) >= 0 && firstIndex != -1) {
                                        int targetX = targetView.getLeft(), targetY = targetView.getTop();
                                        int channelCount = countChannels();
                                        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();

                                        // With span 4 and 5 selected channels, removing one leaves
                                        // 4 and the section loses a row, so the first recommended
                                        // cell moves up one row height.
                                        if (channelCount % spanCount == 1) {
                                            targetY -= targetView.getHeight();
                                        }
                                        channelBean.setItemType(4);
                                        //通知监听器移动数据并执行动画
                                        if (dragListener != null) {
                                            // With [T1, A, B, C, T2, X] and B clicked, firstIndex
                                            // is 5 and moving 2 to 4 gives [T1, A, C, T2, B, X],
                                            // so B becomes the first recommended channel.
                                            dragListener.onMoveToOtherChannels(fromPosition, firstIndex - 1);
                                        }
                                        animateToPosition(fromView, targetX, targetY);
                                    } else {
                                        channelBean.setItemType(4);
                                        // With no recommended channels the target is the list
                                        // size: in [T1, A, B, T2], moving A from 1 to 3 gives [T1,
                                        // B, T2, A].
                                        int targetIndex = firstIndex == -1 ? mData.size() : firstIndex;
                                        //通知监听器移动数据
                                        if (dragListener != null) {
                                            dragListener.onMoveToOtherChannels(fromPosition, targetIndex - 1);
                                        }
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 获取频道项的个数
     */
    public int countChannels() {
        // Counts selected channels only (type 3); callers read it before changing the clicked
        // bean's type.
        int count = 0;
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (mData.get(i).getItemType() == 3)
                count++;
        }
        return count;
    }

    /**
     * Hides the real row, flies a snapshot from the row's position to the target cell, then
     * removes the snapshot and shows the row again.
     */
    private void animateToPosition(final View fromView, int targetX, int targetY) {
        final ViewGroup parentView = (ViewGroup) recyclerView.getParent();
        final ImageView animImg = createDragImage(parentView, fromView);

        // Offsets are the target cell's left and top minus the row's, in the RecyclerView's
        // coordinates.
        final TranslateAnimation translateAnim = createTranslateAnimation(targetX - fromView.getLeft(), targetY - fromView.getTop());
        fromView.setVisibility(View.INVISIBLE);

        animImg.startAnimation(translateAnim);

        //动画监听
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parentView.removeView(animImg);
                if (fromView.getVisibility() == View.INVISIBLE) {
                    fromView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 创建用于动画展示的快照
     */
    private ImageView createDragImage(ViewGroup parentView, View itemView) {
        // Clears any old cache so the snapshot shows the row as drawn now.
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(true);

        ImageView animView = new ImageView(itemView.getContext());

        // The bitmap is copied before the cache is turned off, so the image stays valid.
        Bitmap drawingCache = Bitmap.createBitmap(itemView.getDrawingCache());
        animView.setImageBitmap(drawingCache);
        itemView.setDrawingCacheEnabled(false);

        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        int[] parentLocation = new int[2];
        recyclerView.getLocationOnScreen(parentLocation);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(drawingCache.getWidth(), drawingCache.getHeight());
        // The left margin is the row's screen x, and the top margin is its screen y minus the
        // RecyclerView's, so the snapshot lines up with the row inside the parent.
        layoutParams.setMargins(location[0], location[1] - parentLocation[1], 0, 0);
        parentView.addView(animView, layoutParams);

        return animView;
    }

    private TranslateAnimation createTranslateAnimation(float toXValue, float toYValue) {
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, toXValue,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, toYValue);
        translateAnim.setDuration(animDuration);
        // Keeps the snapshot at the target until onAnimationEnd removes it.
        translateAnim.setFillAfter(true);
        return translateAnim;
    }

    /**
     * Scans from the start for the first type 4 row; -1 when none exists.
     */
    private int findAddItemIndex() {
        for (int i = 0, size = mData.size(); i < size; i++) {
            ChannelBean item = mData.get(i);
            if (4 == item.getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end for the last type 3 row; -1 when none exists.
     */
    private int findLastChannelIndex() {
        for (int i = mData.size() - 1; i > -1; i--) {
            ChannelBean item = mData.get(i);
            if (3 == item.getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only attached children are updated here; rows bound later read editMode in bindItem.
     */
    private void setEditMode(boolean edit) {
        editMode = edit;
        for (int i = 0, size = recyclerView.getChildCount(); i < size; i++) {
            View view = recyclerView.getChildAt(i);
            ImageView deleteImg = view.findViewById(R.id.ivDelete);
            if (deleteImg != null) {
                //只在编辑模式下显示我的频道项的删除按钮
                boolean display = deleteImg.getTag() != null && (boolean) deleteImg.getTag() && edit && recyclerView.getChildAdapterPosition(view) > 0;
                deleteImg.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
