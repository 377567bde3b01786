/*
 * Looks up the activity's views by id inside a root view, stores them in its fields, and sends
 * tv_back clicks to its onClick; unbind undoes both steps. The one-argument constructor uses the
 * window's decor view as the root, so it can only find the views once the content layout has been
 * set.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class XlqListActivity_ViewBinding implements Unbinder {
  private XlqListActivity target;

  private View tvBackView;

  @UiThread
  public XlqListActivity_ViewBinding(XlqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XlqListActivity_ViewBinding(final XlqListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at once instead of leaving a null field.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops rapid repeated taps, so finish is not requested twice by one
    // double tap.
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
    XlqListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.tv_add = null;

    // The listener is removed because it captures the activity, and leaving it would keep the
    // finished activity reachable from the view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
