/*
 * Wires MineFragment to its layout: it looks up each annotated view in the inflated source,
 * assigns the fields, and registers click listeners that forward to MineFragment.onClick. unbind
 * reverses this by clearing the fragment's fields and every listener, and it may run only once per
 * binding.
 */
package com.garriro.wxldoctor.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null and uses that state to detect a second call.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later. ll_item and the
   * other ll_ entries have no fragment field, so this is their only reference.
   */
  private View imgHeadView;
  private View tvNameView;
  private View llItemView;
  private View llZyscView;
  private View llZyjlView;
  private View llWdyszView;
  private View llWdsyView;
  private View llScView;
  private View llWdrzView;
  private View llSettingView;
  private View ivEwmView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvTopview = Utils.findRequiredViewAsType(source, R.id.tv_topview, "field 'tvTopview'", TextView.class);
    // img_head is both a field and a click target, so it is found as a plain View, then cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", RoundImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener lets through only the first of several rapid taps, so a double tap
    // opens one screen instead of two. All listeners pass the clicked view to the single onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", FontResizeView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", FontResizeView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", FontResizeView.class);
    target.tv_hzcs = Utils.findRequiredViewAsType(source, R.id.tv_hzcs, "field 'tv_hzcs'", FontResizeView.class);
    target.tv_gzrs = Utils.findRequiredViewAsType(source, R.id.tv_gzrs, "field 'tv_gzrs'", FontResizeView.class);
    target.tv_myd = Utils.findRequiredViewAsType(source, R.id.tv_myd, "field 'tv_myd'", FontResizeView.class);
    // ll_item has no field in the fragment, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zysc, "method 'onClick'");
    llZyscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zyjl, "method 'onClick'");
    llZyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdysz, "method 'onClick'");
    llWdyszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsy, "method 'onClick'");
    llWdsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onClick'");
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdrz, "method 'onClick'");
    llWdrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ewm, "method 'onClick'");
    ivEwmView = view;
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
    // Copies target to a local before clearing it, so the fields below can still be nulled after
    // the binding itself is marked as cleared.
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone. Any use of
    // them after this point gets null.
    target.tvTopview = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_jkno = null;
    target.tv_yy = null;
    target.tv_ks = null;
    target.tv_hzcs = null;
    target.tv_gzrs = null;
    target.tv_myd = null;

    // Each listener holds a reference to the fragment. Removing it before dropping the view
    // reference breaks that link from views that may still be alive.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llItemView.setOnClickListener(null);
    llItemView = null;
    llZyscView.setOnClickListener(null);
    llZyscView = null;
    llZyjlView.setOnClickListener(null);
    llZyjlView = null;
    llWdyszView.setOnClickListener(null);
    llWdyszView = null;
    llWdsyView.setOnClickListener(null);
    llWdsyView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llWdrzView.setOnClickListener(null);
    llWdrzView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    ivEwmView.setOnClickListener(null);
    ivEwmView = null;
  }
}
