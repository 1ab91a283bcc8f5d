/*
 * Finds NewsFragment's tab bar, pager, title layout and add button in the inflated layout and
 * stores them in its fields, sending add button clicks to onViewClicked. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View addChannelView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    target.tabNewsChannel = Utils.findRequiredViewAsType(source, R.id.tab_news_channel, "field 'tabNewsChannel'", TabLayout.class);
    target.viewpagerNews = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpagerNews'", ViewPager.class);
    target.layoutNewsTitle = Utils.findRequiredViewAsType(source, R.id.layout_news_title, "field 'layoutNewsTitle'", LinearLayout.class);
    View view;
    // Required lookup: a missing id or wrong type throws, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.add_channel, "field 'add_channel' and method 'onViewClicked'");
    target.add_channel = Utils.castView(view, R.id.add_channel, "field 'add_channel'", ImageView.class);
    addChannelView = view;
    // Debounced, so a quick double tap opens only one ChannelFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Called a second time, unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNewsChannel = null;
    target.viewpagerNews = null;
    target.layoutNewsTitle = null;
    target.add_channel = null;

    // The listener is detached so the released view no longer refers to the fragment.
    addChannelView.setOnClickListener(null);
    addChannelView = null;
  }
}
