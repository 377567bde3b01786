/*
 * ButterKnife binding that finds tv_back in the activity's view tree and sends its debounced
 * clicks to PatientInfoListActivity.onClick. unbind clears the target and removes the listener.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class PatientInfoListActivity_ViewBinding implements Unbinder {
  private PatientInfoListActivity target;

  private View tvBack;

  public PatientInfoListActivity_ViewBinding(PatientInfoListActivity target) {
    // Binds against the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PatientInfoListActivity_ViewBinding(final PatientInfoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
