/*
 * Binds FamilyListActivity's list and empty-state views and sends back-view taps to its onClick;
 * unbind clears those fields and the listener once, and a second call throws.
 */
package com.garriro.wxldoctor.msg.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class FamilyListActivity_ViewBinding implements Unbinder {
  private FamilyListActivity target;

  /**
   * Kept so unbind can remove the listener set below.
   */
  private View tvBack;

  @UiThread
  public FamilyListActivity_ViewBinding(FamilyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyListActivity_ViewBinding(final FamilyListActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here rather than surfacing later as a null field.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    tvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.ll_no_data = null;
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
