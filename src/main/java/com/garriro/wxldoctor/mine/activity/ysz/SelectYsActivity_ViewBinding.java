/*
 * Connects SelectYsActivity to its layout. It stores the list view in the activity's field and
 * attaches debounced click listeners to the back and confirm views, which forward to the
 * activity's onClick. The constructor does this work. unbind undoes it once: it clears the field
 * and detaches both listeners.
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

public class SelectYsActivity_ViewBinding implements Unbinder {
  private SelectYsActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public SelectYsActivity_ViewBinding(SelectYsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYsActivity_ViewBinding(final SelectYsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the layout lacks this id or the view has another
    // type.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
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
    SelectYsActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;

    // Detaching the listeners stops late clicks from reaching an activity that is going away.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
