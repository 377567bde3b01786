/*
 * Connects a layout with two clickable images, iv_codez and iv_codef, plus tv_back and tv_send, to
 * CodeYzActivity. Both images are stored in the activity's fields. All four views send clicks to
 * the same onClick method, so the activity has to tell them apart by view id. The one-argument
 * constructor searches the window's decor view. Each view is kept so that unbind can remove its
 * listener and clear every reference to the activity. A second unbind throws.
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

public class CodeYzActivity_ViewBinding implements Unbinder {
    private CodeYzActivity target;

    private View ivCodezView;
    private View ivCodefView;
    private View tvBackView;
    private View tvSendView;

    @UiThread
    public CodeYzActivity_ViewBinding(CodeYzActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeYzActivity_ViewBinding(final CodeYzActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string if the id is not in the layout.
        // castView then checks that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_codez, "field 'iv_codez' and method 'onClick'");
        target.iv_codez = Utils.castView(view, R.id.iv_codez, "field 'iv_codez'", ImageView.class);
        ivCodezView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the second image, with the same lookup and cast. Its own listener lets clicks on
        // it reach onClick separately from iv_codez.
        view = Utils.findRequiredView(source, R.id.iv_codef, "field 'iv_codef' and method 'onClick'");
        target.iv_codef = Utils.castView(view, R.id.iv_codef, "field 'iv_codef'", ImageView.class);
        ivCodefView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_back and tv_send are only clickable, so they are not stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        // The reference is kept only so that unbind can detach the listener later.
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
        CodeYzActivity target = this.target;
        if (target == null) {
            // Guards against a double unbind, since every field below is already null after the
            // first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the activity's fields and the listeners means the views no longer keep the
        // activity reachable through this binding.
        target.iv_codez = null;
        target.iv_codef = null;

        ivCodezView.setOnClickListener(null);
        ivCodezView = null;
        ivCodefView.setOnClickListener(null);
        ivCodefView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
