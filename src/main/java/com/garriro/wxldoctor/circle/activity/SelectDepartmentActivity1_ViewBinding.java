/*
 * Binds SelectDepartmentActivity1's title text view and two recycler views to the views in its
 * layout, and sends clicks on the back and confirm views to the activity's onClick. The
 * constructor looks each view up by id and fails with the quoted field or method description if
 * one is missing. unbind then nulls the activity's fields and detaches both listeners, and it may
 * run only once per binding.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class SelectDepartmentActivity1_ViewBinding implements Unbinder {
  private SelectDepartmentActivity1 target;

  private View tvBackView;

  private View tvConfirmView;

  @UiThread
  public SelectDepartmentActivity1_ViewBinding(SelectDepartmentActivity1 target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentActivity1_ViewBinding(final SelectDepartmentActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.rv_datalist1 = Utils.findRequiredViewAsType(source, R.id.rv_datalist1, "field 'rv_datalist1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    SelectDepartmentActivity1 target = this.target;
    // A second call finds target already null and throws, so the listener fields are never read
    // after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_datalist = null;
    target.rv_datalist1 = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
