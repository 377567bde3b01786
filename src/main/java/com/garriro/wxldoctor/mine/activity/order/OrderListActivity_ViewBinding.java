/*
 * Binds an OrderListActivity's title, SlidingTabLayout and ViewPager fields from its layout and
 * routes back-view taps to onClick; unbind nulls those fields and detaches the listener. All three
 * field lookups run before the click wiring, so a missing id throws before any listener is set.
 */
package com.garriro.wxldoctor.mine.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garriro.wxldoctor.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View tvBackView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fragment_tablayout = Utils.findRequiredViewAsType(source, R.id.fragment_tablayout, "field 'fragment_tablayout'", SlidingTabLayout.class);
    // The id is viewpager while the field is viewPager; renaming either one means changing this
    // line too.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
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
    OrderListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.fragment_tablayout = null;
    target.viewPager = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
