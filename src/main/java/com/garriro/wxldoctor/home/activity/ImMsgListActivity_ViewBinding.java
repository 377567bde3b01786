/*
 * Connects an ImMsgListActivity to its views. The constructor stores the NoScrollViewPager found
 * at im_tz_pager0 into mViewPager and sends debounced tv_back clicks to target.onClick. unbind
 * undoes both and can run only once.
 */
package com.garriro.wxldoctor.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.NoScrollViewPager;

public class ImMsgListActivity_ViewBinding implements Unbinder {
  private ImMsgListActivity target;

  /**
   * Kept only so unbind can detach the click listener from tv_back.
   */
  private View view7f0a0001;

  public ImMsgListActivity_ViewBinding(ImMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImMsgListActivity_ViewBinding(final ImMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_tz_pager0, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0a0001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImMsgListActivity target = this.target;
    // A second unbind finds target already null and throws, because the next line clears it before
    // any field is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
  }
}
