/*
 * Binds BaseJkzlActivity's annotated fields to views in its layout and connects the back button,
 * then undoes both in unbind. The one-argument constructor searches from the window's decor view,
 * while the two-argument form accepts any root. It assigns each field by id with a type check and
 * installs a listener on tv_back that forwards clicks to target.onClick. unbind clears the target
 * reference, sets the bound fields back to null and removes the listener, so it can run only once
 * per binding.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.InfoSelectEditView;

public class BaseJkzlActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private BaseJkzlActivity target;

    /**
     * Kept only so unbind can remove the listener this binding installed.
     */
    private View tvBackView;

    @UiThread
    public BaseJkzlActivity_ViewBinding(BaseJkzlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseJkzlActivity_ViewBinding(final BaseJkzlActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the tree
        // or the view is not the requested class. The quoted text only names the field in that
        // message.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_csrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'tv_csrq'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.et_clan = Utils.findRequiredViewAsType(source, R.id.et_clan, "field 'et_clan'", TextView.class);
        target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
        target.tv_hunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tv_hunyin'", TextView.class);
        target.tv_wenhua = Utils.findRequiredViewAsType(source, R.id.tv_wenhua, "field 'tv_wenhua'", TextView.class);
        target.tv_xuexing = Utils.findRequiredViewAsType(source, R.id.tv_xuexing, "field 'tv_xuexing'", TextView.class);
        // The ise_* fields are cast to InfoSelectEditView, so the layout must use that class for
        // these ids.
        target.ise_guomin = Utils.findRequiredViewAsType(source, R.id.ise_guomin, "field 'ise_guomin'", InfoSelectEditView.class);
        target.tv_chuanran = Utils.findRequiredViewAsType(source, R.id.tv_chuanran, "field 'tv_chuanran'", TextView.class);
        // The two LinearLayout fields, ll_crbet and ll_yj, are the containers whose visibility the
        // activity switches.
        target.ll_crbet = Utils.findRequiredViewAsType(source, R.id.ll_crbet, "field 'll_crbet'", LinearLayout.class);
        target.et_crb_content = Utils.findRequiredViewAsType(source, R.id.et_crb_content, "field 'et_crb_content'", TextView.class);
        target.ise_jzyc = Utils.findRequiredViewAsType(source, R.id.ise_jzyc, "field 'ise_jzyc'", InfoSelectEditView.class);
        target.ise_ws = Utils.findRequiredViewAsType(source, R.id.ise_ws, "field 'ise_ws'", InfoSelectEditView.class);
        target.ise_sxs = Utils.findRequiredViewAsType(source, R.id.ise_sxs, "field 'ise_sxs'", InfoSelectEditView.class);
        target.ise_yfjz = Utils.findRequiredViewAsType(source, R.id.ise_yfjz, "field 'ise_yfjz'", InfoSelectEditView.class);
        target.ise_jscb = Utils.findRequiredViewAsType(source, R.id.ise_jscb, "field 'ise_jscb'", InfoSelectEditView.class);
        target.ise_xys = Utils.findRequiredViewAsType(source, R.id.ise_xys, "field 'ise_xys'", InfoSelectEditView.class);
        target.ise_yjs = Utils.findRequiredViewAsType(source, R.id.ise_yjs, "field 'ise_yjs'", InfoSelectEditView.class);
        target.ise_yj = Utils.findRequiredViewAsType(source, R.id.ise_yj, "field 'ise_yj'", InfoSelectEditView.class);
        target.ll_yj = Utils.findRequiredViewAsType(source, R.id.ll_yj, "field 'll_yj'", LinearLayout.class);
        target.tv_ccnl = Utils.findRequiredViewAsType(source, R.id.tv_ccnl, "field 'tv_ccnl'", TextView.class);
        target.tv_jq = Utils.findRequiredViewAsType(source, R.id.tv_jq, "field 'tv_jq'", TextView.class);
        target.tv_zq = Utils.findRequiredViewAsType(source, R.id.tv_zq, "field 'tv_zq'", TextView.class);
        target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
        target.tv_yjys = Utils.findRequiredViewAsType(source, R.id.tv_yjys, "field 'tv_yjys'", TextView.class);
        target.tv_xk = Utils.findRequiredViewAsType(source, R.id.tv_xk, "field 'tv_xk'", TextView.class);
        target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
        target.tv_jjnl = Utils.findRequiredViewAsType(source, R.id.tv_jjnl, "field 'tv_jjnl'", TextView.class);
        View view;
        // tv_back is looked up without a field. The string names the handler method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable post has run on the
        // main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the final constructor parameter, not the field, so it still
                // reaches the activity after unbind nulls this.target. unbind removes the listener
                // itself for that reason.
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Call this once only. A second call throws IllegalStateException because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseJkzlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the steps below, so the check above fires on any later call
        // even if a step below throws.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.et_name = null;
        target.tv_sex = null;
        target.tv_csrq = null;
        target.tv_age = null;
        target.et_clan = null;
        target.tv_jiguan = null;
        target.tv_address = null;
        target.tv_zhiye = null;
        target.tv_hunyin = null;
        target.tv_wenhua = null;
        target.tv_xuexing = null;
        target.ise_guomin = null;
        target.tv_chuanran = null;
        target.ll_crbet = null;
        target.et_crb_content = null;
        target.ise_jzyc = null;
        target.ise_ws = null;
        target.ise_sxs = null;
        target.ise_yfjz = null;
        target.ise_jscb = null;
        target.ise_xys = null;
        target.ise_yjs = null;
        target.ise_yj = null;
        target.ll_yj = null;
        target.tv_ccnl = null;
        target.tv_jq = null;
        target.tv_zq = null;
        target.tv_jl = null;
        target.tv_yjys = null;
        target.tv_xk = null;
        target.tv_tj = null;
        target.tv_jjnl = null;

        // Removing the listener drops the anonymous listener's hold on target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
