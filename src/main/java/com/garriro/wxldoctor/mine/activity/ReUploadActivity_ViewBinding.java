/*
 * Binds ReUploadActivity to its layout. The constructor stores the three FontResizeView fields the
 * activity reads and writes. It also hooks five clickable views (back, the hospital, department
 * and title rows, and confirm) to the activity's one onClick through debounced listeners. Those
 * views are kept here only so unbind can later remove their listeners. unbind also nulls the
 * activity's fields and may run once.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.FontResizeView;

public class ReUploadActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ReUploadActivity target;

  private View tvBackView;

  private View rlYyView;

  private View rlKsView;

  private View rlZcView;

  private View tvConfirmView;

  @UiThread
  public ReUploadActivity_ViewBinding(ReUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReUploadActivity_ViewBinding(final ReUploadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a FontResizeView, makes this throw IllegalStateException
    // naming the field. Binding stops there, before the remaining views are set.
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", FontResizeView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", FontResizeView.class);
    // The "method 'onClick'" text only appears in the exception raised when this view is absent.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which switches on getId. The five ids bound
        // here must match those cases, or a click falls through and does nothing.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yy, "method 'onClick'");
    rlYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ks, "method 'onClick'");
    rlKsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zc, "method 'onClick'");
    rlZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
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
    ReUploadActivity target = this.target;
    // Fails fast on a repeated unbind, since the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's three view fields read null.
    target.tv_yy = null;
    target.tv_ks = null;
    target.tv_zc = null;

    // Removing each listener ends that view's path back into the activity and drops the listener's
    // reference to target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlYyView.setOnClickListener(null);
    rlYyView = null;
    rlKsView.setOnClickListener(null);
    rlKsView = null;
    rlZcView.setOnClickListener(null);
    rlZcView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
