/*
 * Finds the three switches and two rows of the message settings screen under a root view, assigns
 * them to the activity's fields, and forwards clicks on the back view to the activity's onClick.
 * unbind clears those fields and the back listener, and refuses a second call.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class SettingMsgActivity_ViewBinding implements Unbinder {
  private SettingMsgActivity target;

  private View tvBackView;

  @UiThread
  public SettingMsgActivity_ViewBinding(SettingMsgActivity target) {
    // The search root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMsgActivity_ViewBinding(final SettingMsgActivity target, View source) {
    this.target = target;

    // These assignments happen before the activity's init reads the switches; a missing id or a
    // wrong view type throws here with an error naming the field.
    target.switch_notification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switch_notification'", Switch.class);
    target.switch_sound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switch_sound'", Switch.class);
    target.switch_vibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switch_vibrate'", Switch.class);
    target.rl_sound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rl_sound'", RelativeLayout.class);
    target.rl_vibrate = Utils.findRequiredViewAsType(source, R.id.rl_vibrate, "field 'rl_vibrate'", RelativeLayout.class);
    View view;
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
    // Taking target and clearing it first makes a repeated unbind throw IllegalStateException
    // rather than run twice.
    SettingMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_notification = null;
    target.switch_sound = null;
    target.switch_vibrate = null;
    target.rl_sound = null;
    target.rl_vibrate = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
