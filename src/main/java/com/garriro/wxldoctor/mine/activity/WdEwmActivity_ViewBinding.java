/*
 * Connects a WdEwmActivity to its layout. The constructor writes two TextViews and two ImageViews
 * into the activity and sends debounced tv_back clicks to target.onClick. Binding must happen
 * after the content view exists, and unbind may be called at most once.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class WdEwmActivity_ViewBinding implements Unbinder {
  private WdEwmActivity target;

  private View tvBackView;

  @UiThread
  public WdEwmActivity_ViewBinding(WdEwmActivity target) {
    // Uses the decor view as the lookup root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdEwmActivity_ViewBinding(final WdEwmActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    WdEwmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.tv_name = null;
    target.tv_name1 = null;
    target.iv_head = null;
    target.iv_img = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
