/*
 * Connects SzjzrqActivity's annotated fields and its onClick handler to views in a layout. The
 * constructor looks up each required view under a root view, stores it in the activity's field and
 * wraps onClick in a DebouncingOnClickListener for the back view and both arrow views. It keeps
 * those three clickable views in its own fields so that unbind can detach their listeners. unbind
 * nulls the target first, then clears every bound field and listener.
 */
package com.garriro.wxldoctor.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garriro.wxldoctor.R;

public class SzjzrqActivity_ViewBinding implements Unbinder {
  private SzjzrqActivity target;

  private View view7f0904cc;

  private View view7f0904e4;

  private View view7f0904e5;

  @UiThread
  public SzjzrqActivity_ViewBinding(SzjzrqActivity target) {
    // With no root given, the search covers the whole window through its decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SzjzrqActivity_ViewBinding(final SzjzrqActivity target, View source) {
    this.target = target;

    View view;
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.capture_layout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'capture_layout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The one local is reused for each clickable view. Each view is saved to a field before its
    // listener is set, so that unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_left, "method 'onClick'");
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_right, "method 'onClick'");
    view7f0904e5 = view;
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
    SzjzrqActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_date1 = null;
    target.capture_layout = null;
    target.calendarView = null;

    // Removing the listeners stops later clicks from calling onClick on an activity whose fields
    // are now null.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
  }
}
