/*
 * Binds the three password fields and the submit button of ChangePwdFragment, and routes button
 * clicks to onViewClicked. The button view is kept in btnSubmitView so that unbind can detach its
 * listener. The target fields are cleared in the same order they were bound.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretro.msgstream.R;
import com.flyco.roundview.RoundTextView;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  private ChangePwdFragment target;

  private View btnSubmitView;

  @UiThread
  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not trigger the
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdFragment target = this.target;
    // Unbinding works once, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPassword2 = null;
    target.btnSubmit = null;

    // Detaching the listener stops the button from keeping a reference to the fragment, which the
    // anonymous listener captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
