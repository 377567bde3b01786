/*
 * Connects a TextSizeActivity to its layout. The constructor writes the CustomSeekBar and the
 * three TextViews tv1 to tv3 into the activity and sends debounced tv_back clicks to
 * target.onClick. unbind nulls those four fields, detaches the listener and throws if run a second
 * time.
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
import com.garriro.wxldoctor.view.CustomSeekBar;

public class TextSizeActivity_ViewBinding implements Unbinder {
  private TextSizeActivity target;

  /**
   * Held only so unbind can remove the click listener from tv_back.
   */
  private View tvBackView;

  @UiThread
  public TextSizeActivity_ViewBinding(TextSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSizeActivity_ViewBinding(final TextSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing or has another view type, so a layout edit
    // that renames one of these views fails at bind time.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", CustomSeekBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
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
  @CallSuper
  public void unbind() {
    TextSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
