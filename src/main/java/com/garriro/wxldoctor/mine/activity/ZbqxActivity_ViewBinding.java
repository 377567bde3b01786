/*
 * Connects ZbqxActivity to its layout. It binds the list and the search field and sends
 * back-button clicks to the activity's onClick; unbind clears both fields and the listener.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class ZbqxActivity_ViewBinding implements Unbinder {
  private ZbqxActivity target;

  private View view7f0904cc;

  @UiThread
  public ZbqxActivity_ViewBinding(ZbqxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbqxActivity_ViewBinding(final ZbqxActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing or the view has another type.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    // Debounced, so a fast double tap finishes the activity only once.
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
    ZbqxActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.et_search = null;

    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
  }
}
