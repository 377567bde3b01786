/*
 * Connects WdrzActivity to its layout. The constructor looks up the five views the activity reads
 * and installs click listeners on five views that route to target.onClick; unbind undoes all of
 * it. Each clickable view is kept in a field only so unbind can remove its listener later. The
 * binding needs the activity's content to be in place already, because it searches the view tree
 * for required ids.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.view.FontResizeView;

public class WdrzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private WdrzActivity target;

  /**
   * These clickable views are held only so unbind can detach their listeners.
   */
  private View view7f0904cc;

  private View view7f09056d;

  private View view7f0905a4;

  private View view7f090597;

  private View view7f090557;

  @UiThread
  public WdrzActivity_ViewBinding(WdrzActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdrzActivity_ViewBinding(final WdrzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type, rather than leaving a null field.
    target.iv_sfzz = Utils.findRequiredViewAsType(source, R.id.iv_sfzz, "field 'iv_sfzz'", ImageView.class);
    target.iv_sfzf = Utils.findRequiredViewAsType(source, R.id.iv_sfzf, "field 'iv_sfzf'", ImageView.class);
    target.iv_zyzm = Utils.findRequiredViewAsType(source, R.id.iv_zyzm, "field 'iv_zyzm'", ImageView.class);
    target.iv_yszyz = Utils.findRequiredViewAsType(source, R.id.iv_yszyz, "field 'iv_yszyz'", ImageView.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", FontResizeView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0904cc = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz, "method 'onClick'");
    view7f09056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyzm, "method 'onClick'");
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszyz, "method 'onClick'");
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reUpdate, "method 'onClick'");
    view7f090557 = view;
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
    WdrzActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sfzz = null;
    target.iv_sfzf = null;
    target.iv_zyzm = null;
    target.iv_yszyz = null;
    target.tv_zt = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the activity can
    // be collected.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f09056d.setOnClickListener(null);
    view7f09056d = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
