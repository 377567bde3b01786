/*
 * Binds MyHeadActivity's img_head field and wires tv_back, tv_send and tv_quxiao to its onClick
 * through debouncing listeners. The three views are kept so that unbind can remove their listeners
 * before it clears the field and the stored views. unbind may be called only once.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

public class MyHeadActivity_ViewBinding implements Unbinder {
  private MyHeadActivity target;

  /**
   * The tv_back view, kept so unbind can detach its listener.
   */
  private View view2131297484;

  /**
   * The tv_send view, kept so unbind can detach its listener.
   */
  private View view2131297640;

  /**
   * The tv_quxiao view, kept so unbind can detach its listener.
   */
  private View view2131297622;

  @UiThread
  public MyHeadActivity_ViewBinding(MyHeadActivity target) {
    // Binds against the decor view, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHeadActivity_ViewBinding(final MyHeadActivity target, View source) {
    this.target = target;

    View view;
    // img_head must exist and be a RoundImageView, or binding fails with a message naming the
    // field.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
    view2131297622 = view;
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
    MyHeadActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;

    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
  }
}
