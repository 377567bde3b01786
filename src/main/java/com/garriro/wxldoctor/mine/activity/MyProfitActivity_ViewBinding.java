/*
 * Binds MyProfitActivity's income text view and routes clicks on four views to the activity's
 * single onClick handler, then undoes all of it in unbind. The two-argument constructor looks each
 * view up in source, and the one-argument form passes the activity window's decor view as that
 * source. Each clickable view is also kept in a field of its own so that unbind can remove its
 * listener. The target field is the shared state that marks whether the bindings are live, so the
 * expected order is to construct once and then unbind once.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is how unbind detects a second
     * call.
     */
    private MyProfitActivity target;

    /**
     * These four fields each hold a view that received a listener, kept only so unbind can detach
     * it; they are set and cleared in the same order.
     */
    private View view7f080352;
    private View view7f08026a;
    private View view7f080269;
    private View view7f08029d;

    @UiThread
    public MyProfitActivity_ViewBinding(MyProfitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or if the view is not a
        // TextView; the quoted text names the field in that error.
        target.tv_doctorIncome = Utils.findRequiredViewAsType(source, R.id.tv_doctorIncome, "field 'tv_doctorIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f080352 = view;
        // The debouncing listener drops clicks that arrive too close together, then calls doClick
        // with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so the activity tells the views apart
                // by the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ljtx, "method 'onClick'");
        view7f08026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mx, "method 'onClick'");
        view7f080269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_txgz, "method 'onClick'");
        view7f08029d = view;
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
        MyProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so the listeners still hold the activity through the captured
        // final parameter until they are removed below.
        this.target = null;

        target.tv_doctorIncome = null;

        view7f080352.setOnClickListener(null);
        view7f080352 = null;
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
        view7f080269.setOnClickListener(null);
        view7f080269 = null;
        view7f08029d.setOnClickListener(null);
        view7f08029d = null;
    }
}
