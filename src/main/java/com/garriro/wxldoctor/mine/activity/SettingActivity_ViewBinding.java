/*
 * Looks up the settings screen's views under a root view, stores one text view into the activity's
 * field, and routes clicks on nine views to the activity's single onClick method, which tells them
 * apart by view id. Each clickable view is also kept in a field here so that unbind can later
 * detach its listener. The binding holds the activity until unbind runs. unbind may be called only
 * once, and every id must exist in the layout before construction or the lookup fails.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvBackView;

  private View rlZbqxView;

  private View tvOutloginView;

  private View rlMsgView;

  private View rlAboutView;

  private View rlTextsizeView;

  private View rlZhaqView;

  private View rlXyView;

  private View rlSpView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the activity's
    // content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tv_zhyaq = Utils.findRequiredViewAsType(source, R.id.tv_zhyaq, "field 'tv_zhyaq'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zbqx, "method 'onClick'");
    rlZbqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlogin, "method 'onClick'");
    tvOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_textsize, "method 'onClick'");
    rlTextsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhaq, "method 'onClick'");
    rlZhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xy, "method 'onClick'");
    rlXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sp, "method 'onClick'");
    rlSpView = view;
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
    // Taking target and clearing it first makes a second unbind throw, instead of nulling fields
    // on an activity that was already released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhyaq = null;

    // Each listener is removed before its field is dropped because the anonymous listener holds
    // the activity; left attached, the view would keep the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlZbqxView.setOnClickListener(null);
    rlZbqxView = null;
    tvOutloginView.setOnClickListener(null);
    tvOutloginView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlTextsizeView.setOnClickListener(null);
    rlTextsizeView = null;
    rlZhaqView.setOnClickListener(null);
    rlZhaqView = null;
    rlXyView.setOnClickListener(null);
    rlXyView = null;
    rlSpView.setOnClickListener(null);
    rlSpView = null;
  }
}
