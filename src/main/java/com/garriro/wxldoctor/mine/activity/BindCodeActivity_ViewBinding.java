/*
 * Connects BindCodeActivity's tv_back to its onClick through a debounced listener and removes that
 * listener in unbind. No fields are bound, so the lookup only checks that tv_back exists in the
 * layout.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class BindCodeActivity_ViewBinding implements Unbinder {
    private BindCodeActivity target;

    private View tvBackView;

    @UiThread
    public BindCodeActivity_ViewBinding(BindCodeActivity target) {
        // Searches from the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if tv_back is absent; the string names the handler method
        // in that message.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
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
        // A second unbind finds target null and throws.
        BindCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
