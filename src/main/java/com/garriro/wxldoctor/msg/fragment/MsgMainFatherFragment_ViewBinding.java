/*
 * Butter Knife binding for MsgMainFatherFragment: the constructor assigns the required
 * RecyclerView and ViewPager found by id to the fragment's fields and forwards debounced clicks on
 * tv_add to onClick. unbind nulls both fields and the click listener; a second call throws
 * IllegalStateException.
 */
package com.garriro.wxldoctor.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class MsgMainFatherFragment_ViewBinding implements Unbinder {
  private MsgMainFatherFragment target;

  private View tvAddView;

  @UiThread
  public MsgMainFatherFragment_ViewBinding(final MsgMainFatherFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type.
    target.rvMyTab = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvMyTab'", RecyclerView.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    MsgMainFatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyTab = null;
    target.vpView = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
