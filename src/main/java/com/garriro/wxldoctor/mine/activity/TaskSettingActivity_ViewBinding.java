/*
 * Binds the four edit fields of the task settings screen to the activity and routes clicks on four
 * views to its onClick, which switches on the view id. The clickable views are kept in fields so
 * that unbind can detach their listeners. unbind then clears everything and can run only once.
 */
package com.garriro.wxldoctor.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.wxldoctor.R;

public class TaskSettingActivity_ViewBinding implements Unbinder {
  private TaskSettingActivity target;

  private View tvBackView;

  private View rlZbqxView;

  private View rlHfView;

  private View tvSendView;

  @UiThread
  public TaskSettingActivity_ViewBinding(TaskSettingActivity target) {
    // Uses the decor view as the search root, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSettingActivity_ViewBinding(final TaskSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws at once with an error naming the field when its id is missing from the
    // layout or the view is not an EditText.
    target.et_outpatientAmount = Utils.findRequiredViewAsType(source, R.id.et_outpatientAmount, "field 'et_outpatientAmount'", EditText.class);
    target.et_hospitalizationAmout = Utils.findRequiredViewAsType(source, R.id.et_hospitalizationAmout, "field 'et_hospitalizationAmout'", EditText.class);
    target.et_appointmentCount = Utils.findRequiredViewAsType(source, R.id.et_appointmentCount, "field 'et_appointmentCount'", EditText.class);
    target.et_returnVisit = Utils.findRequiredViewAsType(source, R.id.et_returnVisit, "field 'et_returnVisit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zbqx, "method 'onClick'");
    rlZbqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hf, "method 'onClick'");
    rlHfView = view;
    // rl_hf gets a listener even though onClick does nothing for it, so taps there are still
    // debounced and delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // The debouncing drops a tap on send that arrives while the previous debounced click is still
    // being handled. Later taps still go through, so send can be pressed again after a failure.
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
    // Clearing target first turns a second unbind into an IllegalStateException.
    TaskSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_outpatientAmount = null;
    target.et_hospitalizationAmout = null;
    target.et_appointmentCount = null;
    target.et_returnVisit = null;

    // Listeners are detached before the view fields are nulled, since each listener holds a
    // reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlZbqxView.setOnClickListener(null);
    rlZbqxView = null;
    rlHfView.setOnClickListener(null);
    rlHfView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
