/*
 * Connects XlqDetailsActivity's annotated fields to views in its layout and sends taps on delete,
 * like, collect and back to its onClick. The constructor looks up each id and casts it. For
 * clickable views it also keeps the view in a field so the listener can be removed later. unbind
 * clears the activity's fields and those listeners and may run only once.
 */
package com.garriro.wxldoctor.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

public class XlqDetailsActivity_ViewBinding implements Unbinder {
  private XlqDetailsActivity target;

  private View view7f0904e8;

  private View view7f09059b;

  private View view7f09055d;

  private View view7f0904cc;

  @UiThread
  public XlqDetailsActivity_ViewBinding(XlqDetailsActivity target) {
    // With no source given, the lookups search the activity's whole window, starting at its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XlqDetailsActivity_ViewBinding(final XlqDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // tv_delete, tv_zan and tv_sc are both fields and click sources, so each is found once, cast
    // into its field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view7f0904e8 = view;
    // The debouncing listener drops a tap that follows too closely after one it has already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onClick'");
    target.tv_sc = Utils.castView(view, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    view7f09055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field; only its view is kept, so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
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
    XlqDetailsActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_date = null;
    target.rv_data = null;
    target.tv_delete = null;
    target.tv_zan = null;
    target.tv_sc = null;

    // Removing the listeners means the views no longer refer back to the activity.
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
  }
}
