/*
 * Binds MyNoticeListActivity's title, publish button, list, refresh layout and empty-state view to
 * its fields, and sends clicks on tv_wdfb and tv_back to the activity's onClick. unbind clears
 * those fields and detaches both listeners, and throws on a second call because target is already
 * null.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyNoticeListActivity_ViewBinding implements Unbinder {
  private MyNoticeListActivity target;

  private View viewTvBack;

  private View viewTvWdfb;

  @UiThread
  public MyNoticeListActivity_ViewBinding(MyNoticeListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoticeListActivity_ViewBinding(final MyNoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_wdfb is both a field and a click target, so one lookup serves both and its view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "field 'tv_wdfb' and method 'onClick'");
    target.tv_wdfb = Utils.castView(view, R.id.tv_wdfb, "field 'tv_wdfb'", TextView.class);
    viewTvWdfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    // Typed lookups throw while binding if a view is missing or has another type, so a layout
    // change shows up as soon as the screen opens.
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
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
    MyNoticeListActivity target = this.target;
    // Clearing target before anything else is what lets this check catch a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_wdfb = null;
    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    viewTvWdfb.setOnClickListener(null);
    viewTvWdfb = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
