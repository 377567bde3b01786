/*
 * Unbinder for AddXlqActivity. The constructor looks up et_content and rv_image by ID and assigns
 * them to the activity's fields, and sends clicks on tv_back and tv_send to the activity's onClick
 * through debouncing listeners. unbind reverses this once, clearing the fields and detaching the
 * listeners; a second call throws.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class AddXlqActivity_ViewBinding implements Unbinder {
  private AddXlqActivity target;

  private View viewTvBack;

  private View viewTvSend;

  @UiThread
  public AddXlqActivity_ViewBinding(AddXlqActivity target) {
    // This form searches the window's whole decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXlqActivity_ViewBinding(final AddXlqActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing or the view has the wrong type, and the quoted
    // text names the binding in the error message.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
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
    AddXlqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.rv_image = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
