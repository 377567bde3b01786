/*
 * Connects the back view of AiChatActivity to its onClick method through a debouncing click
 * listener, looking the view up under the given root. unbind removes the listener and drops both
 * references, and may be called only once.
 */
package com.garriro.wxldoctor.ai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class AiChatActivity_ViewBinding implements Unbinder{
  private AiChatActivity target;

  private View tvBackView;

  public AiChatActivity_ViewBinding(AiChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiChatActivity_ViewBinding(final AiChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
