/*
 * Connects the layout of CodeYzActivity2 to the activity. The one-argument constructor searches
 * the window's decor view. The two-argument one finds iv_code, tv_back and tv_send, stores iv_code
 * in the activity, and sends every click to its onClick, which tells them apart by view id. The
 * views are kept so that unbind can remove their listeners and release the activity. unbind may
 * run only once.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class CodeYzActivity2_ViewBinding implements Unbinder {
    private CodeYzActivity2 target;

    private View ivCodeView;
    private View tvBackView;
    private View tvSendView;

    @UiThread
    public CodeYzActivity2_ViewBinding(CodeYzActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeYzActivity2_ViewBinding(final CodeYzActivity2 target, View source) {
        this.target = target;

        View view;
        // Throws if iv_code is missing from the layout, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCodeView = view;
        // Debounced, so repeated taps before the main thread catches up are dropped instead of
        // opening the gallery twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        tvSendView = view;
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
        CodeYzActivity2 target = this.target;
        // A repeated unbind is rejected rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_code = null;

        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
