/*
 * Binds AgentWebFragment's two view fields to views looked up by id in a source view, and clears
 * them again in unbind. Each lookup requires the view to exist with the stated type, and the
 * quoted field name is used in the failure message.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.braretro.msgstream.widget.CustomTextView;

public class AgentWebFragment_ViewBinding implements Unbinder {
  private AgentWebFragment target;

  @UiThread
  public AgentWebFragment_ViewBinding(AgentWebFragment target, View source) {
    this.target = target;

    target.agentWeb = Utils.findRequiredViewAsType(source, R.id.agentWeb, "field 'agentWeb'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWebFragment target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentWeb = null;
    target.titleLayout = null;
  }
}
