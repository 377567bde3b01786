/*
 * Attaches MessageCenterListActivity to its layout. The constructor fills the list, refresh and
 * empty-state fields, and sends taps on tv_back and rl_root to the activity's onClick through
 * debouncing listeners. Both views are kept so that unbind can later detach those listeners and
 * clear every field. Each binding can be unbound only once.
 */
package com.garriro.wxldoctor.mine.activity;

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

public class MessageCenterListActivity_ViewBinding implements Unbinder {
  private MessageCenterListActivity target;

  /**
   * The tv_back view, kept only so unbind can remove its listener.
   */
  private View view2131297484;

  /**
   * The rl_root view, kept for the same reason.
   */
  private View view2131297202;

  @UiThread
  public MessageCenterListActivity_ViewBinding(MessageCenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterListActivity_ViewBinding(final MessageCenterListActivity target, View source
      ) {
    this.target = target;

    View view;
    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // findRequiredView fails with a message naming onClick if the layout lacks tv_back; the same
    // holds for rl_root below.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297484 = view;
    // The debouncing listener ignores further taps until the main thread has run again after a
    // handled click, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    view2131297202 = view;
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
    MessageCenterListActivity target = this.target;
    // A repeat call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;

    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
