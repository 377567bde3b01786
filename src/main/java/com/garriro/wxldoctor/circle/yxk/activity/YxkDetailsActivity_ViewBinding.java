/*
 * Butter Knife binding for YxkDetailsActivity: the constructor finds each required view under a
 * root view, stores it in the activity's fields, and routes clicks on four views to the activity's
 * onClick. It keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.garriro.wxldoctor.circle.yxk.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class YxkDetailsActivity_ViewBinding implements Unbinder
{
    
    private YxkDetailsActivity target;
    
    private View  llDzView;
    private View  ivBackView;
    private View  llScView;
    private View  llShareView;
    
    @UiThread
    public YxkDetailsActivity_ViewBinding(YxkDetailsActivity activity)
    {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public YxkDetailsActivity_ViewBinding(YxkDetailsActivity target, View source)
    {
        this.target = target;
        
        target.tv_title =
            Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        View view;
        // ll_dz is both a field and a click target, so it is found as a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onClick'");
        target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
        llDzView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.iv_dz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
        target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
        target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
        // The back button only gets a click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onClick'");
        llScView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }
    
    @CallSuper
    @Override
    public void unbind()
    {
        YxkDetailsActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tv_title = null;
        target.webview = null;
        target.ll_dz = null;
        target.iv_dz = null;
        target.tv_dz = null;
        target.iv_sc = null;
        target.tv_sc = null;
        
        // Removing the listeners stops these views from keeping a reference to the activity
        // through the handlers.
        llDzView.setOnClickListener(null);
        llDzView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llScView.setOnClickListener(null);
        llScView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
