/*
 * Connects WorkSettingActivity's annotated fields and its onClick handler to views in a layout.
 * The constructor finds each required view under a root, writes it into the matching activity
 * field and attaches a DebouncingOnClickListener that forwards to onClick for the back, send and
 * date-row views. Those three views are kept here so that unbind can remove their listeners.
 * unbind clears the target before anything else, then nulls every field it set and every listener
 * it attached.
 */
package com.garriro.wxldoctor.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class WorkSettingActivity_ViewBinding implements Unbinder {
  private WorkSettingActivity target;

  private View view7f0904cc;

  private View view7f090568;

  private View view7f09039f;

  @UiThread
  public WorkSettingActivity_ViewBinding(WorkSettingActivity target) {
    // Without an explicit root, the lookup runs under the window's decor view, so this constructor
    // only works after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSettingActivity_ViewBinding(final WorkSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_ch = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'et_ch'", EditText.class);
    // Each clickable view is stored before its listener is attached, because unbind later needs
    // that reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    view7f09039f = view;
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
    WorkSettingActivity target = this.target;
    // Because target is cleared just below, calling unbind twice throws here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jkno = null;
    target.tv_hospitalName = null;
    target.tv_ks = null;
    target.tv_date = null;
    target.et_ch = null;

    // Detaching the listeners keeps a late click from calling onClick after the activity's view
    // fields have been set to null.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
  }
}
