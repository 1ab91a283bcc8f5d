/*
 * Binds LockScreenFragment's news list, page layout and date views from an inflated view tree,
 * then nulls them on unbind; no click listeners are attached, so unbinding only clears fields.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.braretro.msgstream.widget.discretescrollview.DiscreteScrollView;

/**
 * @d: 锁屏新闻页面
 */

public class LockScreenFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected and
   * rejected.
   */
  private LockScreenFragment target;

  @UiThread
  public LockScreenFragment_ViewBinding(LockScreenFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all three views.
    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", DiscreteScrollView.class);
    target.lockPageLayout = Utils.findRequiredViewAsType(source, R.id.lock_page_layout, "field 'lockPageLayout'", RelativeLayout.class);
    target.lockDate = Utils.findRequiredViewAsType(source, R.id.lock_date, "field 'lockDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.lockPageLayout = null;
    target.lockDate = null;
  }
}
