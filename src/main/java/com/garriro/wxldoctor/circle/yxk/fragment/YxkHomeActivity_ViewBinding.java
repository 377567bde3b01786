/*
 * Connects a YxkHomeActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id and throws, naming the field, if one
 * is missing. It routes taps on iv_back and iv_sx to the activity's onClick. unbind clears the
 * fields and listeners so the views no longer hold the activity, and it may be called only once.
 */
package com.garriro.wxldoctor.circle.yxk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class YxkHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private YxkHomeActivity target;

  /**
   * The view is kept only so unbind can detach its click listener.
   */
  private View viewIvBack;

  private View viewIvSx;

  @UiThread
  public YxkHomeActivity_ViewBinding(YxkHomeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YxkHomeActivity_ViewBinding(final YxkHomeActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rv_qtdata = Utils.findRequiredViewAsType(source, R.id.rv_qtdata, "field 'rv_qtdata'", RecyclerView.class);
    target.rv_wdxqdata = Utils.findRequiredViewAsType(source, R.id.rv_wdxqdata, "field 'rv_wdxqdata'", RecyclerView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sx, "method 'onClick'");
    viewIvSx = view;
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
    YxkHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.rv_qtdata = null;
    target.rv_wdxqdata = null;
    target.rv_title = null;
    target.viewPager = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSx.setOnClickListener(null);
    viewIvSx = null;
  }
}
