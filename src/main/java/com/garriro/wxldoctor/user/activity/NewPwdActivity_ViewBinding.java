/*
 * Binds NewPwdActivity's two password fields and its back-button click handler to views found
 * under a root view, and undoes that binding. The one-argument constructor uses the window's decor
 * view as the root; unbind() may run only once, and it clears the fields and removes the listener.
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

public class NewPwdActivity_ViewBinding implements Unbinder {
  private NewPwdActivity target;

  private View view7f0904cc;

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdActivity_ViewBinding(final NewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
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
    NewPwdActivity target = this.target;
    // A second call fails here instead of touching views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_pwd1 = null;

    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
  }
}
