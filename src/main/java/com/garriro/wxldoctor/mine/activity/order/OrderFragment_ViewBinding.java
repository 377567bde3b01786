/*
 * Binds OrderFragment's three @BindView fields. The constructor finds each view in source by its
 * id and assigns it to the matching field, and the lookup fails with the quoted field name if the
 * view is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.garriro.wxldoctor.mine.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // Bindings can be cleared only once: target is set to null first, so a second unbind
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_order = null;
        target.srl_control = null;
        target.ll_no_data = null;
    }
}
