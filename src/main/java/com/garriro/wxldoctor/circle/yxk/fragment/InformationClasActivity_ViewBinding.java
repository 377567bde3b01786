/*
 * Binds InformationClasActivity's views. It looks up iv_backs and ll_no_data under the given root
 * view, assigns them to the activity's fields, and sends debounced iv_backs clicks to
 * target.onClick. unbind clears the fields and the click listener and drops the target. A second
 * unbind therefore throws IllegalStateException.
 */
package com.garriro.wxldoctor.circle.yxk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class InformationClasActivity_ViewBinding implements Unbinder {
  private InformationClasActivity target;

  private View ivBacksView;

  @UiThread
  public InformationClasActivity_ViewBinding(InformationClasActivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationClasActivity_ViewBinding(final InformationClasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView uses the description text to name the field and method in its failure
    // message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_backs, "field 'iv_back'", TextView.class);
    ivBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationClasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a later unbind call fail the check above.
    this.target = null;

    target.iv_back = null;
    target.ll_no_data = null;

    ivBacksView.setOnClickListener(null);
    ivBacksView = null;
  }
}
