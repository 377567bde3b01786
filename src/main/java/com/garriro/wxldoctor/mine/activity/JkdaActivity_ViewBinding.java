/*
 * Connects a JkdaActivity to its views: the constructor looks up the list, the refresh layout and
 * the empty-state layout into the activity's fields, and routes taps on tv_back and tv_xinz to the
 * activity's onClick through debouncing listeners. unbind reverses both steps and may run only
 * once per binding.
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

public class JkdaActivity_ViewBinding implements Unbinder {
  private JkdaActivity target;

  /**
   * Keeps the tv_back view so unbind can remove the click listener it was given.
   */
  private View view2131297484;

  /**
   * Keeps the tv_xinz view for the same reason.
   */
  private View view2131297681;

  @UiThread
  public JkdaActivity_ViewBinding(JkdaActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkdaActivity_ViewBinding(final JkdaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must contain all three views.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinz, "method 'onClick'");
    view2131297681 = view;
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
    JkdaActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_control = null;
    target.ll_no_data = null;

    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
  }
}
