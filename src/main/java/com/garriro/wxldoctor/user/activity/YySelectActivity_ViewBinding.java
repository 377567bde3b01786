/*
 * Lets ButterKnife attach YySelectActivity to its layout and detach it again: unbind clears both
 * view fields and the back button's listener, and it can run only once.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

/**
 * Binds YySelectActivity's search field and list, and sends tv_back clicks to its onClick.
 */
public class YySelectActivity_ViewBinding implements Unbinder {
  private YySelectActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewTvBack;

  @UiThread
  public YySelectActivity_ViewBinding(YySelectActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YySelectActivity_ViewBinding(final YySelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the field named in the message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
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
    YySelectActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rv_datalist = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
