/*
 * Binds VideoFragment's tab strip and pager from its inflated view, and clears them again on
 * unbind. The binding holds its target only until the first unbind.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.tabNewsChannel = Utils.findRequiredViewAsType(source, R.id.tab_news_channel, "field 'tabNewsChannel'", TabLayout.class);
    target.viewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpagerNews'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first call sets target to null. Clearing the fields lets
    // the fragment drop its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNewsChannel = null;
    target.viewpagerNews = null;
  }
}
