/*
 * Binds BillDetailedActivity's list, refresh layout and empty view by id and forwards tv_back
 * clicks to its onClick through a debounced listener. unbind clears those fields and the listener,
 * and throws if it is called a second time.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;

public class BillDetailedActivity_ViewBinding implements Unbinder {
    private BillDetailedActivity target;

    private View tvBackView;

    @UiThread
    public BillDetailedActivity_ViewBinding(BillDetailedActivity target) {
        // Searches from the window decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDetailedActivity_ViewBinding(final BillDetailedActivity target, View source) {
        this.target = target;

        target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        View view;
        // findRequiredView throws IllegalStateException if tv_back is missing from the tree.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        // Debounced: clicks are ignored until the re-enable post from the previous click has run,
        // so a double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDetailedActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_datalist = null;
        target.srl_control = null;
        target.ll_no_data = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
