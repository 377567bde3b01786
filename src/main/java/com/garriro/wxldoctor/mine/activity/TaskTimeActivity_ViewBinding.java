/*
 * Connects TaskTimeActivity to its layout: the constructor looks up the four wheels into the
 * activity's fields and routes clicks on the back and confirm views to its onClick, and unbind
 * later clears those fields and listeners. The one-argument constructor searches the activity's
 * decor view, so the layout must already be set when it runs.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.garriro.wxldoctor.R;

public class TaskTimeActivity_ViewBinding implements Unbinder {
  private TaskTimeActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view; the next field does the same
   * for the confirm view.
   */
  private View view7f0801b8;

  private View view7f0801c7;

  @UiThread
  public TaskTimeActivity_ViewBinding(TaskTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTimeActivity_ViewBinding(final TaskTimeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view is not a WheelView, naming the
    // field in the message.
    target.dataWhee = Utils.findRequiredViewAsType(source, R.id.dataWhee, "field 'dataWhee'", WheelView.class);
    target.dataWhee1 = Utils.findRequiredViewAsType(source, R.id.dataWhee1, "field 'dataWhee1'", WheelView.class);
    target.dataWhee2 = Utils.findRequiredViewAsType(source, R.id.dataWhee2, "field 'dataWhee2'", WheelView.class);
    target.dataWhee3 = Utils.findRequiredViewAsType(source, R.id.dataWhee3, "field 'dataWhee3'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0801b8 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0801c7 = view;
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
    TaskTimeActivity target = this.target;
    // A second unbind throws instead of silently repeating; clearing target first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataWhee = null;
    target.dataWhee1 = null;
    target.dataWhee2 = null;
    target.dataWhee3 = null;

    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
  }
}
