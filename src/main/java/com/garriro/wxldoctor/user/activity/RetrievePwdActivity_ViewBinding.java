/*
 * Binds RetrievePwdActivity's phone, code and code-button fields, and sends clicks on the code
 * button, back and send views to its onClick(View). The one-argument constructor uses the window's
 * decor view. unbind() clears the three fields and three listeners, and it fails if called twice.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  private View view7f0900e9;

  private View view7f0904cc;

  private View view7f090568;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    // The code button's single lookup serves both the btn_yzm field and the click listener; the
    // cast to TextView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    view7f0900e9 = view;
    // Each listener calls back into the activity captured as final, so it must be removed in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f090568 = view;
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
    RetrievePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;

    // Listeners are removed from the kept view references before those references are set to null,
    // so no view keeps the activity reachable through them.
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
  }
}
