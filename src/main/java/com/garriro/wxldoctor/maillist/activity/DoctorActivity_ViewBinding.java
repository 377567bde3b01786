/*
 * Connects DoctorActivity's view fields to views found by id in a source view. It sends clicks on
 * five views to the activity's onClick through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the source. unbind undoes all of this and works once; a second
 * call throws IllegalStateException.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.StarBarView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

public class DoctorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private DoctorActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View sendMsgView;
  private View backView;
  private View xlqView;
  private View zyscView;
  private View zyjlView;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_outpatientAmount = Utils.findRequiredViewAsType(source, R.id.tv_outpatientAmount, "field 'tv_outpatientAmount'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_xlNo = Utils.findRequiredViewAsType(source, R.id.tv_xlNo, "field 'tv_xlNo'", TextView.class);
    target.tv_fansQuantity = Utils.findRequiredViewAsType(source, R.id.tv_fansQuantity, "field 'tv_fansQuantity'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // tv_sendMsg is both a field and a click source, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sendMsg, "field 'tv_sendMsg' and method 'onClick'");
    target.tv_sendMsg = Utils.castView(view, R.id.tv_sendMsg, "field 'tv_sendMsg'", TextView.class);
    sendMsgView = view;
    // The debouncing listener ignores a click that follows another before the first is handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, ll_xlq, ll_zysc and ll_zyjl are click sources only; each forwards to the same
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xlq, "method 'onClick'");
    xlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zysc, "method 'onClick'");
    zyscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zyjl, "method 'onClick'");
    zyjlView = view;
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
    // The field is copied to a local and nulled before clearing, so a second call finds null and
    // throws.
    DoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_realName = null;
    target.tv_titleName = null;
    target.tv_outpatientAmount = null;
    target.tv_hospitalName = null;
    target.tv_xlNo = null;
    target.tv_fansQuantity = null;
    target.starBar = null;
    target.tv_grade = null;
    target.tv_follow = null;
    target.tv_sendMsg = null;

    // Each listener captures the activity, so removing it drops that reference from the view.
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    backView.setOnClickListener(null);
    backView = null;
    xlqView.setOnClickListener(null);
    xlqView = null;
    zyscView.setOnClickListener(null);
    zyscView = null;
    zyjlView.setOnClickListener(null);
    zyjlView = null;
  }
}
