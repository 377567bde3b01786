/*
 * Binds NewPhoneActivity's two ClearEditText fields and its btn_yzm text view, and routes clicks
 * on btn_yzm, tv_back and tv_send to the activity's onClick; unbind reverses every step. btn_yzm
 * is both a bound field and a click target, so a single lookup feeds both uses. The one-argument
 * constructor looks views up under the activity window's decor view. A null target marks the
 * bindings as already cleared.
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
import com.garriro.wxldoctor.view.ClearEditText;

public class NewPhoneActivity_ViewBinding implements Unbinder {
    private NewPhoneActivity target;

    /**
     * These hold each view that received a listener, so unbind can detach it.
     */
    private View view7f0801ec;
    private View view7f080352;
    private View view7f08033e;

    @UiThread
    public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
        target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
        // One lookup serves both the field and the listener; castView then checks the type
        // separately, so a wrong type is reported against the field name.
        view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'onClick'");
        target.btn_yzm = Utils.castView(view, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
        view7f0801ec = view;
        // Each listener forwards the tapped view to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f080352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view7f08033e = view;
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
        NewPhoneActivity target = this.target;
        // A second unbind throws instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_yzm = null;
        // The activity's view fields are nulled here, before the listeners are removed below.
        target.btn_yzm = null;

        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f080352.setOnClickListener(null);
        view7f080352 = null;
        view7f08033e.setOnClickListener(null);
        view7f08033e = null;
    }
}
