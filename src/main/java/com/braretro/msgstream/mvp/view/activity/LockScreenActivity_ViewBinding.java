/*
 * Binds LockScreenActivity's swipeback field to the SwipeBackLayout with that id in the source
 * view, throwing if it is missing or of another type. unbind nulls the field and works only once,
 * because a second call throws IllegalStateException.
 */
package com.braretro.msgstream.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.braretro.msgstream.widget.SwipeBackLayout;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    target.swipeback = Utils.findRequiredViewAsType(source, R.id.swipeback, "field 'swipeback'", SwipeBackLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeback = null;
  }
}
