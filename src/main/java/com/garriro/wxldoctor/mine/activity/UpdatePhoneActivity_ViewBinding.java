/*
 * Connects UpdatePhoneActivity to its layout: the two text fields and the code button are found
 * and cast into the activity's fields, and clicks on the code, back and send views all go to
 * onClick. unbind nulls the fields, removes the three listeners and throws if called twice.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View view7f08024b;

  private View view7f0801b8;

  private View view7f0801cf;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    // btn_yzm is both a bound field and a click target, so the view is found once, cast to
    // TextView for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    view7f08024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send view gets no field, only the listener; keeping it in view7f0801cf lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f0801cf = view;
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
    UpdatePhoneActivity target = this.target;
    // The local copy lets the fields be cleared after target is nulled, which marks the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
  }
}
