/*
 * Connects ChatSettingActivity's annotated field and click method to its layout. It finds the pin
 * switch and two clickable views in the given root and sends both clicks to the activity's
 * onClick. unbind reverses all of this. A required view that is missing from the layout makes the
 * lookup fail with an error naming the field or method.
 */
package com.garriro.wxldoctor.home.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View view7f0904cc;

  private View view7f0903a9;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.item_switch_top = Utils.findRequiredViewAsType(source, R.id.item_switch_top, "field 'item_switch_top'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    // The debouncing listener ignores a second click that arrives in quick succession before
    // forwarding to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_clear_history, "method 'onClick'");
    view7f0903a9 = view;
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
    ChatSettingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_switch_top = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
  }
}
