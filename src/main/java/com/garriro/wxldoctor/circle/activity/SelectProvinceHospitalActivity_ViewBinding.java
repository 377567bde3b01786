/*
 * Binds SelectProvinceHospitalActivity's recycler view and check box to its layout, and sends
 * clicks on the back view, the ll_qx row and the confirm view to the activity's single onClick,
 * which tells them apart by view id. The constructor fails with the quoted description if an id is
 * missing from the layout. unbind nulls the two fields, detaches all three listeners and throws if
 * it is called twice.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class SelectProvinceHospitalActivity_ViewBinding implements Unbinder {
  private SelectProvinceHospitalActivity target;

  private View tvBackView;

  private View llQxView;

  private View tvConfirmView;

  @UiThread
  public SelectProvinceHospitalActivity_ViewBinding(SelectProvinceHospitalActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProvinceHospitalActivity_ViewBinding(final SelectProvinceHospitalActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row gets its own listener so that onClick sees ll_qx's id and toggles cb_check itself;
    // the check box keeps its own default behaviour.
    view = Utils.findRequiredView(source, R.id.ll_qx, "method 'onClick'");
    llQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // A debouncing listener ignores a second tap that comes before the first is handled, so
    // confirm cannot set the result and finish twice from one double tap.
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
    SelectProvinceHospitalActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of on the already nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.cb_check = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llQxView.setOnClickListener(null);
    llQxView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
