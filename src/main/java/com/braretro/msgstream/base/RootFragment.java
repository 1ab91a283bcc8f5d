/*
 * Extends BaseFragment's view with an empty view laid over the list; showEmptyView and showContent
 * toggle it and work only after onCreateView has run.
 */
package com.braretro.msgstream.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braretro.msgstream.R;

/**
 * A list fragment whose layout root is a FrameLayout. An empty view is laid over the content
 * while there is nothing to show; tapping it calls onReload.
 */
public abstract class RootFragment<T extends BasePresenterImpl> extends BaseFragment<T> {
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast needs BaseFragment's layout root to be a ViewGroup, or this throws
        // ClassCastException.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Passing root with false gives the view root's layout params without attaching it;
        // addView below attaches it once.
        emptyView = inflater.inflate(R.layout.view_empty, root, false);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(v -> onReload());
        root.addView(emptyView);
        return root;
    }

    protected void onReload() {
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        emptyView.setVisibility(View.GONE);
    }
}
