/*
 * Fills DateSelectActivity's four calendar and label fields from a layout. Clicks on tv_back,
 * tv_date_left, tv_date_right and tv_confirm all go to the single onClick, which tells them apart
 * by id, and each click passes through a DebouncingOnClickListener. Four view fields keep those
 * clickable views so unbind can detach their listeners after nulling the activity's fields. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.garriro.wxldoctor.mine.activity;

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

public class DateSelectActivity_ViewBinding implements Unbinder {
  private DateSelectActivity target;

  private View view7f0904cc;

  private View view7f0904e4;

  private View view7f0904e5;

  private View view7f0904dd;

  /**
   * Searches the window's decor view, so the activity's content view has to be set before this
   * runs or the required lookups fail.
   */
  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(final DateSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the quoted field or method if the id is absent
    // from the layout or its view has another type.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.capture_layout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'capture_layout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable view is reused for every clickable view, so each one is saved in its own
    // field before the next lookup overwrites it.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first and then removes each click listener, so a tap after
   * unbind no longer reaches the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_date1 = null;
    target.capture_layout = null;
    target.calendarView = null;

    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
  }
}
