/*
 * Small local replacement for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout). The
 * library is not served here.
 * It keeps the refreshing and loading states, starts a refresh on autoRefresh() or when the list at
 * its top is pulled down (the gesture and its spinner are the support library's SwipeRefreshLayout),
 * and starts a load-more when its RecyclerView child is scrolled to the end.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * A SwipeRefreshLayout hosting the list, with refresh and load-more states.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // SwipeRefreshLayout's own OnRefreshListener would shadow an imported one here
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadMoreEnabled = true;
    private RecyclerView list;

    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * SwipeRefreshLayout takes the gesture; a pull far enough down leaves it refreshing, and the
     * refresh then starts as autoRefresh() starts it (or the spinner goes when a load-more is running).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (super.isRefreshing() && !refreshing && !autoRefresh()) {
            setRefreshing(false);
        }
        return handled;
    }

    /**
     * Sets the refresh listener.
     */
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Sets the load-more listener.
     */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Enables or disables load-more.
     */
    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /**
     * Ends a refresh.
     */
    public SmartRefreshLayout finishRefresh() {
        // Ends at once; the library's finishRefresh() first waits out a short minimum display
        // time.
        removeCallbacks(finishRefresh);
        refreshing = false;
        setRefreshing(false);
        return this;
    }

    /**
     * Ends a load-more.
     */
    public SmartRefreshLayout finishLoadmore() {
        // Only the flag is cleared, at once; the library also waits a minimum time and animates
        // its footer back.
        loading = false;
        return this;
    }

    /**
     * Whether a refresh is running.
     */
    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Whether a load-more is running.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Starts a refresh: the state and the spinner are set now, the listener is called from the view's
     * queue, so this works before the layout is attached. Returns false when a refresh or load-more is
     * running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        setRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * Ends a refresh after the given number of milliseconds.
     */
    public SmartRefreshLayout finishRefresh(int delayMillis) {
        removeCallbacks(finishRefresh);
        postDelayed(finishRefresh, delayMillis);
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a RecyclerView added directly is watched; the library also finds the scrolling view
        // inside a wrapping content view.
        if (list == null && child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    loadMoreAtEnd(recyclerView);
                }
            });
        }
    }

    /**
     * Starts a load-more when the list shows its last row and nothing else is running.
     */
    private void loadMoreAtEnd(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!loadMoreEnabled || loading || refreshing || loadMoreListener == null
                || adapter == null || adapter.getItemCount() == 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadmore(this);
    }
}
