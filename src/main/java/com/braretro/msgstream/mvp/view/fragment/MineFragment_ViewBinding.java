/*
 * Binds all thirteen view fields of MineFragment and attaches a debouncing click listener to
 * twelve of them. Each listener forwards to the fragment's one onViewClicked, which branches on
 * the view id. The title layout is the only field looked up without a listener. Each clickable
 * view is also held in its own field here, so unbind can detach its listener after the fragment's
 * fields are nulled; a repeat unbind throws IllegalStateException.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;

/**
 * @d: 我的页面
 */

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private MineFragment target;

  private View userPicView;

  private View userFavoriteView;

  private View userHistoryView;

  private View userDaynightView;

  private View userMessageView;

  private View mineAdOneView;

  private View mineAdTwoView;

  private View userFeedbackView;

  private View userCollectView;

  private View userSettingView;

  private View unLoginView;

  private View userNameView;

  /**
   * Runs on the main thread. A missing id or a view of the wrong type makes a lookup throw,
   * leaving only the fields assigned before it set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a typed field only, because the title layout is not in the click list; initData
    // passes it to ImmersionBar.
    target.layoutMineTitle = Utils.findRequiredViewAsType(source, R.id.layout_mine_title, "field 'layoutMineTitle'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
    target.userPic = Utils.castView(view, R.id.user_pic, "field 'userPic'", ImageView.class);
    userPicView = view;
    // Listeners capture the final target parameter rather than this.target, so they keep calling
    // the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These forward like the rest, but onViewClicked has no case for the favorite, history,
    // day/night or message ids, so such a click only builds an unused bundle.
    view = Utils.findRequiredView(source, R.id.user_favorite, "field 'userFavorite' and method 'onViewClicked'");
    target.userFavorite = Utils.castView(view, R.id.user_favorite, "field 'userFavorite'", TextView.class);
    userFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_history, "field 'userHistory' and method 'onViewClicked'");
    target.userHistory = Utils.castView(view, R.id.user_history, "field 'userHistory'", TextView.class);
    userHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_daynight, "field 'userDaynight' and method 'onViewClicked'");
    target.userDaynight = Utils.castView(view, R.id.user_daynight, "field 'userDaynight'", TextView.class);
    userDaynightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message, "field 'userMessage' and method 'onViewClicked'");
    target.userMessage = Utils.castView(view, R.id.user_message, "field 'userMessage'", TextView.class);
    userMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two ad rows are LinearLayouts. castView checks the found view against the given class,
    // so changing a row's widget type in the layout requires changing it here too.
    view = Utils.findRequiredView(source, R.id.mine_ad_one, "field 'mineAdOne' and method 'onViewClicked'");
    target.mineAdOne = Utils.castView(view, R.id.mine_ad_one, "field 'mineAdOne'", LinearLayout.class);
    mineAdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ad_two, "field 'mineAdTwo' and method 'onViewClicked'");
    target.mineAdTwo = Utils.castView(view, R.id.mine_ad_two, "field 'mineAdTwo'", LinearLayout.class);
    mineAdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", TextView.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_collect, "field 'userCollect' and method 'onViewClicked'");
    target.userCollect = Utils.castView(view, R.id.user_collect, "field 'userCollect'", TextView.class);
    userCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onViewClicked'");
    target.userSetting = Utils.castView(view, R.id.user_setting, "field 'userSetting'", TextView.class);
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // unLogin and userName are both bound even though only one is visible at a time, because the
    // fragment toggles their visibility rather than removing either.
    view = Utils.findRequiredView(source, R.id.unLogin, "field 'unLogin' and method 'onViewClicked'");
    target.unLogin = Utils.castView(view, R.id.unLogin, "field 'unLogin'", TextView.class);
    unLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the field clearing below still has the
    // fragment to work on.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views from the fragment meets null.
    target.layoutMineTitle = null;
    target.userPic = null;
    target.userFavorite = null;
    target.userHistory = null;
    target.userDaynight = null;
    target.userMessage = null;
    target.mineAdOne = null;
    target.mineAdTwo = null;
    target.userFeedback = null;
    target.userCollect = null;
    target.userSetting = null;
    target.unLogin = null;
    target.userName = null;

    // Each stored view has its listener set to null so it no longer calls into the fragment
    // captured by the anonymous listener; then the reference itself is dropped.
    userPicView.setOnClickListener(null);
    userPicView = null;
    userFavoriteView.setOnClickListener(null);
    userFavoriteView = null;
    userHistoryView.setOnClickListener(null);
    userHistoryView = null;
    userDaynightView.setOnClickListener(null);
    userDaynightView = null;
    userMessageView.setOnClickListener(null);
    userMessageView = null;
    mineAdOneView.setOnClickListener(null);
    mineAdOneView = null;
    mineAdTwoView.setOnClickListener(null);
    mineAdTwoView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    userCollectView.setOnClickListener(null);
    userCollectView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    unLoginView.setOnClickListener(null);
    unLoginView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
  }
}
