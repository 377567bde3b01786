/*
 * Wires FbNoticeActivity's layout to its fields and its click handler in Butterknife's style. The
 * constructor looks up each view by id and fails with the quoted field or method name if a
 * required view is missing. It then stores the view in the activity and attaches a debouncing
 * listener that forwards to target.onClick. Each clickable view is also kept here, so unbind can
 * detach its listener after clearing the activity's fields.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class FbNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is why a second unbind call throws.
   */
  private FbNoticeActivity target;

  private View viewIvAdd;

  private View viewTvBack;

  private View viewTvWdfb;

  private View viewTvSend;

  private View viewRlFw;

  private View viewRlZy;

  @UiThread
  public FbNoticeActivity_ViewBinding(FbNoticeActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbNoticeActivity_ViewBinding(final FbNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", ClearEditText.class);
    // iv_add is both a bound field and a click source, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener ignores taps that arrive before the earlier one is released, so a
    // quick double tap on send normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_fw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tv_fw'", TextView.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    // Views bound only for clicks get no activity field; only the listener and the reference used
    // for unbinding are set.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdfb, "method 'onClick'");
    viewTvWdfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fw, "method 'onClick'");
    viewRlFw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zy, "method 'onClick'");
    viewRlZy = view;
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
    FbNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets go of the views. The listeners are removed separately because each
    // one holds target.
    target.et_title = null;
    target.iv_add = null;
    target.et_content = null;
    target.tv_fw = null;
    target.tv_zy = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvWdfb.setOnClickListener(null);
    viewTvWdfb = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewRlFw.setOnClickListener(null);
    viewRlFw = null;
    viewRlZy.setOnClickListener(null);
    viewRlZy = null;
  }
}
