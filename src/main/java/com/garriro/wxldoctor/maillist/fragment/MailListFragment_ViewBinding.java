/*
 * Links MailListFragment's annotated fields to views found by ID in the given source view, and
 * sends clicks on ll_sq, ll_yy and ll_zy to the fragment's onClick through
 * DebouncingOnClickListener. The constructor fills the fields and attaches the listeners. unbind
 * clears both, and it may run only once.
 */
package com.garriro.wxldoctor.maillist.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.FontResizeView;

public class MailListFragment_ViewBinding implements Unbinder {
    private MailListFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields have been set to null.
     */
    private View viewLlSq;
    private View viewLlYy;
    private View viewLlZy;

    @UiThread
    public MailListFragment_ViewBinding(final MailListFragment target, View source) {
        this.target = target;

        target.rv_datalist = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'rv_datalist'", RecyclerView.class);
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The local variable view is reused for ll_zy below. That view gets only a click listener
        // and no field.
        View view = Utils.findRequiredView(source, R.id.ll_sq, "field 'll_sq' and method 'onClick'");
        target.ll_sq = Utils.castView(view, R.id.ll_sq, "field 'll_sq'", LinearLayout.class);
        viewLlSq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", FontResizeView.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onClick'");
        target.ll_yy = Utils.castView(view1, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
        viewLlYy = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
        target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", FontResizeView.class);
        view = Utils.findRequiredView(source, R.id.ll_zy, "method 'onClick'");
        viewLlZy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MailListFragment target = this.target;
        // Calling unbind a second time reaches this check and throws, because target was set to
        // null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_datalist = null;
        target.srl_control = null;
        target.ll_no_data = null;
        target.et_search = null;
        target.ll_sq = null;
        target.tv_address = null;
        target.ll_yy = null;
        target.tv_yy = null;
        target.tv_zy = null;

        // Removing the listeners stops these views from keeping the fragment alive through the
        // anonymous listener objects that capture target.
        viewLlSq.setOnClickListener(null);
        viewLlSq = null;
        viewLlYy.setOnClickListener(null);
        viewLlYy = null;
        viewLlZy.setOnClickListener(null);
        viewLlZy = null;
    }
}
