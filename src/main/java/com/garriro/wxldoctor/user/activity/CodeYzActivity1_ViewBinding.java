/*
 * Connects the layout of CodeYzActivity1 to the activity. The one-argument constructor searches
 * the window's decor view. The two-argument one finds iv_code, tv_back and tv_send in the given
 * root, stores iv_code in the activity, and sends all three clicks to its onClick. The three views
 * are kept so that unbind can remove their listeners and drop every reference to the activity.
 * unbind may run only once.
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

public class CodeYzActivity1_ViewBinding implements Unbinder {
    private CodeYzActivity1 target;

    private View ivCodeView;
    private View tvBackView;
    private View tvSendView;

    @UiThread
    public CodeYzActivity1_ViewBinding(CodeYzActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeYzActivity1_ViewBinding(final CodeYzActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the description string is
        // used in its error message.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
        target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        ivCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // with the previous one, so a quick double tap does not submit twice.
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
        CodeYzActivity1 target = this.target;
        // Calling unbind a second time fails loudly instead of dereferencing fields that were
        // already cleared.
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
