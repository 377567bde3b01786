/*
 * Connects a ProtocolActivity to its layout. The constructor stores tv_title and tv_content in the
 * activity and sends debounced tv_back clicks to target.onClick. The one-argument constructor
 * binds against the window's decor view, so it must run after the activity's content view is set,
 * or the required lookups throw.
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

/**
 * Binds ProtocolActivity's title and text, and sends tv_back clicks to its onClick.
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View viewTvBack;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // The debouncing listener ignores a tap that follows another before the main thread re-enables
    // clicks, so a double tap does not call onClick twice.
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
    ProtocolActivity target = this.target;
    // Clearing target next makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
