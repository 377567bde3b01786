/*
 * Connects WdxzActivity to its layout. It stores the list view in the activity's field. It also
 * attaches debounced click listeners to the back and add views, which both forward to the
 * activity's onClick. unbind works once: it clears the field, detaches both listeners, and drops
 * its references.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class WdxzActivity_ViewBinding implements Unbinder {
  private WdxzActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public WdxzActivity_ViewBinding(WdxzActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdxzActivity_ViewBinding(final WdxzActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if this id is missing or the view has another type.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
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
    WdxzActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;

    // Listeners are detached before the references are dropped, so no click reaches the closed
    // activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
