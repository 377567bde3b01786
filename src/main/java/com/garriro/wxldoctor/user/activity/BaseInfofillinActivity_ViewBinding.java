/*
 * Connects BaseInfofillinActivity's layout to its fields and click handler. The constructor finds
 * seven display views by id and assigns them, typed, into the activity's fields. It then finds
 * eight clickable views, keeps each in its own field and gives each one a
 * DebouncingOnClickListener that forwards to target.onClick, which switches on the view id. unbind
 * reverses all of this, and a second call throws because target is already null.
 */
package com.garriro.wxldoctor.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.FontResizeView;

/**
 * Implements Unbinder so the owner can release every view reference and listener when the
 * activity's views go away.
 */
public class BaseInfofillinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as meaning the bindings were
     * already cleared.
     */
    private BaseInfofillinActivity target;

    /**
     * Each of these fields keeps one clickable view, assigned once in the constructor, so unbind
     * can detach that view's listener later.
     */
    private View view7f0904cc;
    private View view7f090568;
    private View view7f0902d5;
    private View view7f0902e8;
    private View view7f0902c7;
    private View view7f0902e9;
    private View view7f0902eb;
    private View view7f0902ec;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    @UiThread
    public BaseInfofillinActivity_ViewBinding(BaseInfofillinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseInfofillinActivity_ViewBinding(final BaseInfofillinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // string names the field in that error.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", FontResizeView.class);
        target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
        target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", FontResizeView.class);
        target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", FontResizeView.class);
        target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", FontResizeView.class);
        target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", FontResizeView.class);
        // The local variable view is reused for each clickable id. It is copied into a field
        // before the listener is attached, so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f0904cc = view;
        // The debouncing listener drops rapid repeat taps before forwarding, so one quick double
        // tap does not run onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yy, "method 'onClick'");
        view7f0902e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ks, "method 'onClick'");
        view7f0902c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zc, "method 'onClick'");
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zw, "method 'onClick'");
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zy, "method 'onClick'");
        view7f0902ec = view;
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
        BaseInfofillinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a later call fails the guard above.
        this.target = null;

        target.et_name = null;
        target.tv_sex = null;
        target.tv_yy = null;
        target.tv_ks = null;
        target.tv_zy = null;
        target.tv_zc = null;
        target.tv_zw = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds target, before the view field is dropped.
        view7f0904cc.setOnClickListener(null);
        view7f0904cc = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f0902ec.setOnClickListener(null);
        view7f0902ec = null;
    }
}
