/*
 * Connects XlqListActivity1's list, refresh layout and empty view to its layout and routes taps on
 * back and add to its onClick. The two clickable views are kept so that unbind can remove their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.garriro.wxldoctor.circle.activity;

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

public class XlqListActivity1_ViewBinding implements Unbinder {
  private XlqListActivity1 target;

  private View view7f0904cc;

  private View view7f0904c4;

  @UiThread
  public XlqListActivity1_ViewBinding(XlqListActivity1 target) {
    // Without a source view, the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XlqListActivity1_ViewBinding(final XlqListActivity1 target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // Back and add have no fields, only listeners that pass the tapped view to onClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0904c4 = view;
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
    XlqListActivity1 target = this.target;
    // A second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    // Removing the listeners means the views no longer refer back to the activity.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
  }
}
