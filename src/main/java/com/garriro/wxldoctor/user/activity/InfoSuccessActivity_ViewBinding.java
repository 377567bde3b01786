/*
 * Connects the back and customer-service buttons of InfoSuccessActivity to its onClick method
 * through debounced listeners. The one-argument constructor searches the window's decor view. No
 * views are stored in the activity. Both views are kept only so that unbind can remove their
 * listeners and release the activity, which it may do only once.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class InfoSuccessActivity_ViewBinding implements Unbinder {
    private InfoSuccessActivity target;

    private View tvBackView;
    private View tvKefuView;

    @UiThread
    public InfoSuccessActivity_ViewBinding(InfoSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoSuccessActivity_ViewBinding(final InfoSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_back is not in the layout, naming the onClick method in the message.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
        tvKefuView = view;
        // Debouncing means a quick double tap on the customer-service button starts only one call.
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
        InfoSuccessActivity target = this.target;
        // unbind must not run twice; the second call throws here before touching the cleared
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
    }
}
