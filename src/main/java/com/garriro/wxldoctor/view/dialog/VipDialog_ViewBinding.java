/*
 * Binds and unbinds the VipDialog's RecyclerView field through Butterknife. The one-argument
 * constructor searches the dialog's window decor view; unbind clears both the field and the stored
 * target, and calling it a second time throws IllegalStateException.
 */
package com.garriro.wxldoctor.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  @UiThread
  public VipDialog_ViewBinding(VipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists in the source, rather than leaving the field null.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
