/*
 * Fills JzkListActivity's rv_order, srl_control and ll_no_data fields from the given view tree,
 * and unbind sets them back to null. No click handlers are attached, so unbind only drops
 * references.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class JzkListActivity_ViewBinding implements Unbinder {
  private JzkListActivity target;

  @UiThread
  public JzkListActivity_ViewBinding(JzkListActivity target) {
    // Uses the decor view as the root, so ids anywhere in the window's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzkListActivity_ViewBinding(JzkListActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the view is missing or has the wrong
    // type.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JzkListActivity target = this.target;
    // Once cleared, target is null, so a repeat unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}
