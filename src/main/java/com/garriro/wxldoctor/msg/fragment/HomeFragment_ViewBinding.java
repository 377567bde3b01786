/*
 * Butter Knife binding for HomeFragment: the constructor finds the three views by id, assigns them
 * to the fragment's fields and forwards debounced clicks on rl_root to onClick. unbind nulls those
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.garriro.wxldoctor.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.SlideRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View rlRootView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must contain all three.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", SlideRecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
