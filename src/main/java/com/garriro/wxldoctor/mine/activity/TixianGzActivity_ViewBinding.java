/*
 * Routes clicks on the back view of TixianGzActivity to its onClick and detaches that listener on
 * unbind; no fields of the activity are bound.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class TixianGzActivity_ViewBinding implements Unbinder {
  private TixianGzActivity target;

  private View view7f0801b8;

  @UiThread
  public TixianGzActivity_ViewBinding(TixianGzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianGzActivity_ViewBinding(final TixianGzActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_back view; the view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0801b8 = view;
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
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
