/*
 * Connects UpdatePwdPhoneCodeActivity to its layout for ButterKnife. The constructor finds each
 * view under a root view, fills the activity's fields and routes the three buttons' clicks to its
 * onClick. unbind undoes all of it and may run only once. The listeners are
 * DebouncingOnClickListener, so rapid repeat clicks are dropped before onClick sees them.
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

public class UpdatePwdPhoneCodeActivity_ViewBinding implements Unbinder {
  private UpdatePwdPhoneCodeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvBackView;

  private View btnYzmView;

  private View tvSendView;

  @UiThread
  public UpdatePwdPhoneCodeActivity_ViewBinding(UpdatePwdPhoneCodeActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdPhoneCodeActivity_ViewBinding(final UpdatePwdPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or of another type; the quoted text names the field
    // in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_yzm is both a field and a click target, so one lookup serves both and is then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
    UpdatePwdPhoneCodeActivity target = this.target;
    // A second unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
