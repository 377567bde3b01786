/*
 * Assigns the three @BindView fields of ImMsgPushFragment from the inflated layout. Each view is
 * checked to be present and of the declared type.
 */
package com.garriro.wxldoctor.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class ImMsgPushFragment_ViewBinding implements Unbinder {
  private ImMsgPushFragment target;

  public ImMsgPushFragment_ViewBinding(ImMsgPushFragment target, View source) {
    this.target = target;

    target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImMsgPushFragment target = this.target;
    // Throws on a second unbind. Otherwise the fields are nulled so the fragment no longer holds
    // those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_datalist = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}
