/*
 * Finds NewsDetailFragment's views in the inflated layout and stores them in its fields, routing
 * the four clickable views to onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.braretro.msgstream.widget.CustomTextView;
import com.flyco.roundview.RoundTextView;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View btnDiscussView;
  private View btnCollectView;
  private View newsDetailBannerView;
  private View newsDetailBannerCloseView;

  @UiThread
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    // findRequiredView* throws if the id is missing or the view has the wrong type. The string
    // names the field in that error message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_discuss, "field 'btnDiscuss' and method 'onViewClicked'");
    target.btnDiscuss = Utils.castView(view, R.id.btn_discuss, "field 'btnDiscuss'", RoundTextView.class);
    btnDiscussView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleLayout is only stored here. Its click listener is set in initEventAndData.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.news_detail_banner, "field 'newsDetailBanner' and method 'onViewClicked'");
    target.newsDetailBanner = Utils.castView(view, R.id.news_detail_banner, "field 'newsDetailBanner'", ImageView.class);
    newsDetailBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_banner_close, "field 'newsDetailBannerClose' and method 'onViewClicked'");
    target.newsDetailBannerClose = Utils.castView(view, R.id.news_detail_banner_close, "field 'newsDetailBannerClose'", ImageView.class);
    newsDetailBannerCloseView = view;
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
    NewsDetailFragment target = this.target;
    // A second unbind fails at once, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases the views.
    target.webview = null;
    target.btnDiscuss = null;
    target.btnCollect = null;
    target.titleLayout = null;
    target.newsDetailBanner = null;
    target.newsDetailBannerClose = null;

    // Each listener is removed so the detached views stop holding a reference to the fragment
    // through the anonymous class.
    btnDiscussView.setOnClickListener(null);
    btnDiscussView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    newsDetailBannerView.setOnClickListener(null);
    newsDetailBannerView = null;
    newsDetailBannerCloseView.setOnClickListener(null);
    newsDetailBannerCloseView = null;
  }
}
