/*
 * Attaches debouncing click listeners to the back and send views of RegisterXzActivity, and both
 * forward to its onClick(View); no view fields are bound. The one-argument constructor takes the
 * window's decor view as root, and unbind() removes both listeners and may run only once.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class RegisterXzActivity_ViewBinding implements Unbinder {
  private RegisterXzActivity target;

  private View view7f0904cc;

  private View view7f090568;

  @UiThread
  public RegisterXzActivity_ViewBinding(RegisterXzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterXzActivity_ViewBinding(final RegisterXzActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no view with this id, so both ids are required in the
    // activity's layout.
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
    RegisterXzActivity target = this.target;
    // target is set to null first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
  }
}
