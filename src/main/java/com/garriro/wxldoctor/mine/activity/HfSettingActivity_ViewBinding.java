/*
 * Binds HfSettingActivity's tv_back to its onClick through a DebouncingOnClickListener, and
 * removes that listener in unbind. The one-argument constructor searches the activity window's
 * decor view. No view fields are filled, because the activity declares none. unbind works once:
 * target is nulled first, so a second call throws IllegalStateException.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class HfSettingActivity_ViewBinding implements Unbinder {
  private HfSettingActivity target;

  /**
   * Kept so unbind can detach the tv_back listener.
   */
  private View view7f0904cc;

  @UiThread
  public HfSettingActivity_ViewBinding(HfSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HfSettingActivity_ViewBinding(final HfSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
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
    HfSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
  }
}
