/*
 * Connects CreateGroupActivity's three annotated views and its click method to the layout. It
 * finds the list, the refresh layout and the no-data view in the given root and assigns them to
 * the activity's fields. It then sends back and confirm clicks to the activity's onClick. unbind
 * clears the fields and the listeners, and may run only once. A required view that is missing
 * makes the lookup fail with an error naming the field or method.
 */
package com.garriro.wxldoctor.home.activity;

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

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View view7f0904cc;

  private View view7f0904dd;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the view exists and has the expected type before the field is
    // assigned.
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    // The debouncing listener ignores a second click that arrives in quick succession before
    // calling onClick, which tells back and confirm apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0904dd = view;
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
    CreateGroupActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views.
    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
  }
}
