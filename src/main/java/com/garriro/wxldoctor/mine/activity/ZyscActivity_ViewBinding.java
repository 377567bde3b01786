/*
 * Binds a ZyscActivity's title, content and confirm views and routes taps on both the back and
 * confirm views to one onClick, which must tell them apart by the view passed in. unbind reverses
 * this once; a second call throws.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class ZyscActivity_ViewBinding implements Unbinder {
  private ZyscActivity target;

  private View tvBackView;

  /**
   * Both clicked views are held so unbind can clear their listeners.
   */
  private View tvConfirmView;

  @UiThread
  public ZyscActivity_ViewBinding(ZyscActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyscActivity_ViewBinding(final ZyscActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves as both the field and the click source; if the view is not a TextView, the
    // cast fails before any listener is set on it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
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
    ZyscActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_confirm = null;
    target.et_content = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
