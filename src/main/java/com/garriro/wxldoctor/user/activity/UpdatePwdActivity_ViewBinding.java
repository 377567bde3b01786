/*
 * Connects UpdatePwdActivity's three password fields and its tv_back and tv_send click handling to
 * the layout, and disconnects them in unbind. Each required view must exist with the right type,
 * or the constructor throws. Every click goes to the activity's onClick, which switches on the
 * view id.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View tvBackView;

  private View tvSendView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'et_oldPwd'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // Debounced, so rapid repeated taps on send do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPwd = null;
    target.et_pwd = null;
    target.et_pwd1 = null;

    // Clearing the listeners drops the callbacks' references to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
