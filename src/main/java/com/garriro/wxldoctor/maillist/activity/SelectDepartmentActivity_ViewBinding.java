/*
 * Connects a SelectDepartmentActivity to its layout. The two-argument constructor looks each view
 * up in source, writes it into the activity's fields and installs a debounced click listener on
 * tv_back. The one-argument form uses the window's decor view as source. unbind releases
 * everything and may run only once.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

/**
 * Binds SelectDepartmentActivity's two lists and title, and sends tv_back clicks to its onClick.
 */
public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  private View viewTvBack;

  @UiThread
  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field from the string argument. A layout change therefore breaks binding at once rather than
    // later.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.rv_datalist1 = Utils.findRequiredViewAsType(source, R.id.rv_datalist1, "field 'rv_datalist1'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    SelectDepartmentActivity target = this.target;
    // Because target is cleared first, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.rv_datalist1 = null;
    target.tv_title = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
