/*
 * Binds WzgcListActivity's recycler view, refresh layout and empty-state layout to the views in
 * its layout, and sends clicks on the back view to the activity's onClick. The constructor fails
 * with the quoted description if any id is missing. unbind nulls the three fields, detaches the
 * back listener and throws if it is called a second time.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class WzgcListActivity_ViewBinding implements Unbinder {
  private WzgcListActivity target;

  private View tvBackView;

  @UiThread
  public WzgcListActivity_ViewBinding(WzgcListActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzgcListActivity_ViewBinding(final WzgcListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener lets only one of two rapid taps through, so back calls finish once
    // per double tap.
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
    WzgcListActivity target = this.target;
    // target is cleared first, so a repeated unbind stops here before touching the nulled
    // tvBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
