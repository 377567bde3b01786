/*
 * Connects the screen's view fields and click handling to its layout when constructed, and
 * disconnects them in unbind. The constructor looks up each required view under the source view,
 * assigns the annotated fields and keeps each clickable view so unbind can remove its listener.
 * unbind clears everything and may run only once.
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

/**
 * Binds LoginCodeActivity's fields and sends clicks on btn_yzm, tv_send, tv_register and
 * tv_forget to its onClick.
 */
public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private LoginCodeActivity target;

  private View viewBtnYzm;

  private View viewTvSend;

  private View viewTvRegister;

  private View viewTvForget;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // With no source given, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
    target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
    viewBtnYzm = view;
    // The debouncing listener ignores taps arriving in quick succession. It forwards the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    viewTvForget = view;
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
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.btn_yzm = null;

    // Removing the listeners means the views no longer reach the activity through these callbacks.
    viewBtnYzm.setOnClickListener(null);
    viewBtnYzm = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
  }
}
