/*
 * Binds MyCollectFragment's RecyclerView and SmartRefreshLayout, then nulls both on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @d: 我的收藏
 */

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    // The field name differs from the layout id, so renaming view_main in the layout must be
    // matched here.
    target.myCollectList = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'myCollectList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectList = null;
    target.smartRefreshLayout = null;
  }
}
