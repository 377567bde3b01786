/*
 * Binds HomeMainFatherFragment's RecyclerView, ViewPager and add button from the inflated layout
 * and routes add-button clicks to its onClick; unbind clears all of them again.
 */
package com.garriro.wxldoctor.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class HomeMainFatherFragment_ViewBinding implements Unbinder {
  private HomeMainFatherFragment target;

  private View tvAddView;

  @UiThread
  public HomeMainFatherFragment_ViewBinding(final HomeMainFatherFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or the view is of another type, and names the
    // field in the message.
    target.rvMyTab = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvMyTab'", RecyclerView.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debounced listener drops rapid repeat clicks before forwarding to the fragment's
    // onClick.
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
    HomeMainFatherFragment target = this.target;
    // target is set to null before anything else, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyTab = null;
    target.vpView = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
