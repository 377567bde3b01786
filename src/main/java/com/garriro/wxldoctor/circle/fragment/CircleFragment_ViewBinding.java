/*
 * Connects CircleFragment's six entry rows to its onClick: the constructor looks up each required
 * view in source, keeps it in a field, and gives it a debouncing listener that forwards the
 * clicked view. unbind must come after the constructor and only once; it drops the target and each
 * row's listener and reference, and a second call throws IllegalStateException.
 */
package com.garriro.wxldoctor.circle.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  private CircleFragment target;

  private View llHytz;

  private View llYxk;

  private View llKzx;

  private View llXlq;

  private View llWzgc;

  private View llSys;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the string describes this binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_hytz, "method 'onClick'");
    llHytz = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yxk, "method 'onClick'");
    llYxk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kzx, "method 'onClick'");
    llKzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xlq, "method 'onClick'");
    llXlq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wzgc, "method 'onClick'");
    llWzgc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sys, "method 'onClick'");
    llSys = view;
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
    // Checked first so a repeated unbind fails before it touches the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the rows from holding the fragment through the anonymous
    // listener classes.
    llHytz.setOnClickListener(null);
    llHytz = null;
    llYxk.setOnClickListener(null);
    llYxk = null;
    llKzx.setOnClickListener(null);
    llKzx = null;
    llXlq.setOnClickListener(null);
    llXlq = null;
    llWzgc.setOnClickListener(null);
    llWzgc = null;
    llSys.setOnClickListener(null);
    llSys = null;
  }
}
