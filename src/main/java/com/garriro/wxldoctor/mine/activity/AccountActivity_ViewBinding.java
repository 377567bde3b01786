/*
 * Binds an AccountActivity to its layout. It assigns the three TextView fields and routes clicks
 * on the back, phone and password views to the activity's single onClick, which switches on the
 * view id. Each click listener debounces repeated taps. unbind clears the fields and the listeners
 * and must be called only once.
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

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View tvBackView;

  private View rlPhoneView;

  private View rlPwdView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in the error.
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tv_mima'", TextView.class);
    // All three clickable views share one target method, so onClick must handle each of these ids.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    rlPwdView = view;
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
    AccountActivity target = this.target;
    // Guards against a second unbind; target becomes null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbind.
    target.tv_jkno = null;
    target.tv_phone = null;
    target.tv_mima = null;

    // Clearing the listeners breaks the link from each view back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
  }
}
