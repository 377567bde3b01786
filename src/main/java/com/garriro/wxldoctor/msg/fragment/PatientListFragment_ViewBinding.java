/*
 * Connects PatientListFragment's three @BindView fields to views in its layout. The constructor
 * finds each id under source and casts it, and fails if a view is missing or has the wrong type.
 * unbind nulls those fields and the stored target.
 */
package com.garriro.wxldoctor.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class PatientListFragment_ViewBinding implements Unbinder {
    private PatientListFragment target;

    @UiThread
    public PatientListFragment_ViewBinding(PatientListFragment target, View source) {
        this.target = target;

        target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientListFragment target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_datalist = null;
        target.srl_control = null;
        target.ll_no_data = null;
    }
}
