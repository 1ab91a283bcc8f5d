/*
 * Binds ChannelFragment's collapse icon, RecyclerView and root layout by id, and wires the icon's
 * clicks to onViewClicked through a debouncing listener. The icon view is kept so unbind can
 * detach that listener. unbind clears every bound field and may be called only once.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  private View iconCollapseView;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_collapse, "field 'iconCollapse' and method 'onViewClicked'");
    target.iconCollapse = Utils.castView(view, R.id.icon_collapse, "field 'iconCollapse'", ImageView.class);
    // Kept so that unbind can remove the click listener, which would otherwise keep the fragment
    // reachable from the view.
    iconCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.activityChannel = Utils.findRequiredViewAsType(source, R.id.activity_channel, "field 'activityChannel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCollapse = null;
    target.recyclerView = null;
    target.activityChannel = null;

    iconCollapseView.setOnClickListener(null);
    iconCollapseView = null;
  }
}
