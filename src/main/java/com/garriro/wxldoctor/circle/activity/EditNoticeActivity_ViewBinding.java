/*
 * Binds EditNoticeActivity's title, content and add-image views and sends clicks on iv_add,
 * tv_back and tv_send to its single onClick, which must tell them apart by view ID. Each clickable
 * view is kept so unbind can detach its listener; unbind also clears the activity's fields and may
 * run only once.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;

public class EditNoticeActivity_ViewBinding implements Unbinder {
  private EditNoticeActivity target;

  private View viewIvAdd;

  private View viewTvBack;

  private View viewTvSend;

  @UiThread
  public EditNoticeActivity_ViewBinding(EditNoticeActivity target) {
    // Uses the window decor view as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoticeActivity_ViewBinding(final EditNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", ClearEditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // iv_add is both a field and a click target, so it is found once, then cast, and its view is
    // kept for detaching later.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener ignores extra clicks that arrive before the first one's handling has
    // cleared, so a double tap sends a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.iv_add = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
