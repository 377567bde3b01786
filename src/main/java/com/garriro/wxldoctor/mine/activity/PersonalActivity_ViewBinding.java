/*
 * Connects PersonalActivity to its layout. The constructor finds ten display views and stores them
 * in the activity's fields. It then finds nine clickable rows and buttons and sends each of their
 * clicks to the activity's single onClick, which tells them apart by view id. The clickable views
 * are kept in fields here only so that unbind can detach their listeners later. unbind must follow
 * construction and may run once per instance.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.CircleImageView;
import com.garriro.wxldoctor.view.FontResizeView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private PersonalActivity target;

  /**
   * This field and the eight view fields after it are held only so unbind can remove the listener
   * set on each view. The activity gets no reference to them.
   */
  private View tvBackView;

  private View rlPhoneView;

  private View rlZwView;

  private View rlZcView;

  private View rlGzxzView;

  private View rlGzTimeView;

  private View tvConfirmView;

  private View rlHeadView;

  private View rlEwmView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field named in the
    // message, when the id is absent from source or the view has the wrong class. A layout change
    // therefore fails at bind time rather than showing up later as a null field.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", FontResizeView.class);
    target.tv_xlno = Utils.findRequiredViewAsType(source, R.id.tv_xlno, "field 'tv_xlno'", FontResizeView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", FontResizeView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", FontResizeView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", FontResizeView.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", FontResizeView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", FontResizeView.class);
    target.tv_gzxz = Utils.findRequiredViewAsType(source, R.id.tv_gzxz, "field 'tv_gzxz'", FontResizeView.class);
    target.tv_gzTime = Utils.findRequiredViewAsType(source, R.id.tv_gzTime, "field 'tv_gzTime'", FontResizeView.class);
    // The description string only appears in the error message when the view is missing.
    // DebouncingOnClickListener drops a repeat tap that comes before the main thread's next pass,
    // so a fast double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the clicked view to the same onClick, which switches on getId.
        // The ids bound here must match those cases.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zw, "method 'onClick'");
    rlZwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zc, "method 'onClick'");
    rlZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gzxz, "method 'onClick'");
    rlGzxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gzTime, "method 'onClick'");
    rlGzTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ewm, "method 'onClick'");
    rlEwmView = view;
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
    PersonalActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read null. Neither the activity nor the views
    // keep each other reachable through this binding.
    target.img_head = null;
    target.tv_name = null;
    target.tv_xlno = null;
    target.tv_phone = null;
    target.tv_yy = null;
    target.tv_ks = null;
    target.tv_zw = null;
    target.tv_zc = null;
    target.tv_gzxz = null;
    target.tv_gzTime = null;

    // Removing each listener drops the listener's hold on target, so a view that outlives the
    // binding no longer calls into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlZwView.setOnClickListener(null);
    rlZwView = null;
    rlZcView.setOnClickListener(null);
    rlZcView = null;
    rlGzxzView.setOnClickListener(null);
    rlGzxzView = null;
    rlGzTimeView.setOnClickListener(null);
    rlGzTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlEwmView.setOnClickListener(null);
    rlEwmView = null;
  }
}
