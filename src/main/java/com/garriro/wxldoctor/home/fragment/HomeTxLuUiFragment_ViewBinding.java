/*
 * Binds the tv_add and iv_search_dv views of HomeTxLuUiFragment and routes clicks on both to its
 * onClick through debouncing listeners. It keeps the views so that unbind can detach them.
 * findRequiredView fails if either id is missing from the layout.
 */
package com.garriro.wxldoctor.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class HomeTxLuUiFragment_ViewBinding implements Unbinder {
  private HomeTxLuUiFragment target;

  private View tvAdd;

  private View ivSearchDv;

  public HomeTxLuUiFragment_ViewBinding(final HomeTxLuUiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_dv, "method 'onClick'");
    ivSearchDv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target. The listeners are then removed
    // so the views stop calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
    ivSearchDv.setOnClickListener(null);
    ivSearchDv = null;
  }
}
