/*
 * Binds a ZyscActivity1's title, confirm and content views onto its fields and sends taps on the
 * back view to its onClick; unbind undoes both. Every lookup is required, so a layout without one
 * of these ids throws during construction.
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

public class ZyscActivity1_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected and rejected.
   */
  private ZyscActivity1 target;

  /**
   * Kept so unbind can detach its listener; in this binding tv_confirm is only a field and gets no
   * click handler.
   */
  private View viewBack;

  @UiThread
  public ZyscActivity1_ViewBinding(ZyscActivity1 target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyscActivity1_ViewBinding(final ZyscActivity1 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    viewBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyscActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_confirm = null;
    target.et_content = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
