/*
 * Connects GiftListActivity's list, refresh layout and empty-data layout to views found by id.
 * Clicks on the back view go to its onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind clears those fields and the listener, and
 * throws IllegalStateException when called again.
 */
package com.garriro.wxldoctor.maillist.activity;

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

public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  private View backView;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // tv_back has no field; the view is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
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
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // The listener captures the activity, so it is removed together with the view reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
