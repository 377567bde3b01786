/*
 * Connects WdyszListActivity to its layout. It stores the list view, the refresh layout and the
 * empty-state container into the activity's fields. It also attaches debounced click listeners to
 * the back and create views, which forward to the activity's onClick. Lookups happen in the
 * constructor, before the activity's init uses these fields. unbind works once: it nulls all three
 * fields, detaches both listeners, and clears its own references.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class WdyszListActivity_ViewBinding implements Unbinder {
  private WdyszListActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public WdyszListActivity_ViewBinding(WdyszListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdyszListActivity_ViewBinding(final WdyszListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of a different type,
    // so a layout mismatch fails here rather than later in the activity.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "method 'onClick'");
    // Kept for the same reason as viewSource, for the second listener.
    viewSource1 = view;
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
    WdyszListActivity target = this.target;
    // A second call fails here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's view references; any activity code that runs
    // after unbind and touches them would meet null.
    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Detaching first means a late debounced click cannot call onClick on the closed activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
