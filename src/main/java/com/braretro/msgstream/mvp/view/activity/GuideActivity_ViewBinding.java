/*
 * Binds GuideActivity's viewpager, guide button and dot container from the source view by id, and
 * routes clicks on the guide button to onViewClicked. unbind clears those fields and the listener.
 * It works only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can detach the click listener that was set here.
   */
  private View guideBtnView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'onViewClicked'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
    guideBtnView = view;
    // Filters a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dotContainer = Utils.findRequiredViewAsType(source, R.id.dot_container, "field 'dotContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guideBtn = null;
    target.dotContainer = null;

    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
