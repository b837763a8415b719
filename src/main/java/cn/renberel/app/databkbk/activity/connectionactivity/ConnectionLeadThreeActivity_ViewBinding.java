/*
 * Binds ConnectionLeadThreeActivity's RecyclerView and its position-number TextView into fields.
 * Clicks from the back, skip and next controls go to target.onViewClicked(View). Those three
 * controls are held only inside the binder, so unbind() can detach their listeners after nulling
 * the two activity fields.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ConnectionLeadThreeActivity_ViewBinding implements Unbinder {
  private ConnectionLeadThreeActivity target;

  private View viewLlBackBtn;

  private View viewTvSkipBtn;

  private View viewLlNextBtn;

  @UiThread
  public ConnectionLeadThreeActivity_ViewBinding(ConnectionLeadThreeActivity target) {
    // Resolves views from the decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionLeadThreeActivity_ViewBinding(final ConnectionLeadThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups are required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field, so the layout and this binder must change together.
    target.mRecyclviewLead = Utils.findRequiredViewAsType(source, R.id.recyclview_lead, "field 'mRecyclviewLead'", RecyclerView.class);
    target.mTvPositionNumThree = Utils.findRequiredViewAsType(source, R.id.tv_position_num_three, "field 'mTvPositionNumThree'", TextView.class);
    // All three controls share one handler, which must distinguish them by the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_btn, "method 'onViewClicked'");
    viewTvSkipBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_btn, "method 'onViewClicked'");
    viewLlNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionLeadThreeActivity target = this.target;
    // A repeated unbind() fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclviewLead = null;
    target.mTvPositionNumThree = null;

    // Each listener captures the activity, so it is cleared before the reference is dropped.
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewTvSkipBtn.setOnClickListener(null);
    viewTvSkipBtn = null;
    viewLlNextBtn.setOnClickListener(null);
    viewLlNextBtn = null;
  }
}
