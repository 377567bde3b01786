/*
 * Connects an AlipayActivity to its layout. It writes the two ClearEditText fields and tv_submit
 * into the activity, and it sends debounced clicks from both tv_back and tv_submit to the same
 * target.onClick, which must tell them apart by the view it receives. unbind clears the fields,
 * removes both listeners and can run only once.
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
import com.garriro.wxldoctor.view.ClearEditText;

public class AlipayActivity_ViewBinding implements Unbinder {
  private AlipayActivity target;

  private View tvBackView;

  private View tvSubmitView;

  @UiThread
  public AlipayActivity_ViewBinding(AlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit is both a field and a click source, so it is found once and castView checks its
    // type before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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
    AlipayActivity target = this.target;
    // A second unbind finds target null and throws, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_account = null;
    target.tv_submit = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
