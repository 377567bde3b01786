/*
 * Binds PatientInfoActivity's views and click handlers in the ButterKnife manner. The constructor
 * looks each view up by id in the source view and assigns the five annotated fields. It also
 * attaches to six views a DebouncingOnClickListener that forwards to target.onClick, where the
 * view id picks the action. Each clicked view is kept in a field so unbind can detach its
 * listener. The one-argument constructor searches the window's decor view, so it has to run after
 * the activity's layout is set.
 */
package com.garriro.wxldoctor.msg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

public class PatientInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private PatientInfoActivity target;

    /**
     * The six view fields hold, in binding order, tv_hz, tv_back, ll_jkda, ll_jbjkzl, ll_jtcy and
     * tv_sendMsg.
     */
    private View view2131297555;
    private View view2131297484;
    private View view2131296965;
    private View view2131296964;
    private View view2131296966;
    private View view2131297641;

    @UiThread
    public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientInfoActivity_ViewBinding(final PatientInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description identifies the binding if the required lookup fails.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
        target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
        target.tv_jkno = Utils.findRequiredViewAsType(source, R.id.tv_jkno, "field 'tv_jkno'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        // tv_hz is both a field and a click target, so it is found once as a View, cast for the
        // field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_hz, "field 'tv_hz' and method 'onClick'");
        target.tv_hz = Utils.castView(view, R.id.tv_hz, "field 'tv_hz'", TextView.class);
        view2131297555 = view;
        // The debouncing listener filters rapid repeated clicks before doClick reaches the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five views are click targets only; no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jkda, "method 'onClick'");
        view2131296965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jbjkzl, "method 'onClick'");
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jtcy, "method 'onClick'");
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendMsg, "method 'onClick'");
        view2131297641 = view;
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
        PatientInfoActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.iv_head = null;
        target.tv_realName = null;
        target.tv_jkno = null;
        target.tv_city = null;
        target.tv_hz = null;

        // Removing each listener drops the anonymous listener's reference to target.
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
        view2131296965.setOnClickListener(null);
        view2131296965 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131297641.setOnClickListener(null);
        view2131297641 = null;
    }
}
