/*
 * Binds ConnectionLeadStartActivity's ll_back_btn layout and its tv_ljgd_btn TextView into fields,
 * and sends clicks on ll_newstart_btn to the no-argument target.onViewClicked(). Only that one
 * view gets a listener, so it is the only view the binder tracks for unbind().
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ConnectionLeadStartActivity_ViewBinding implements Unbinder {
  private ConnectionLeadStartActivity target;

  private View viewLlNewstartBtn;

  @UiThread
  public ConnectionLeadStartActivity_ViewBinding(ConnectionLeadStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionLeadStartActivity_ViewBinding(final ConnectionLeadStartActivity target,
      View source) {
    this.target = target;

    View view;
    // ll_back_btn is stored here as a plain field with no click handler, unlike the other lead
    // screens in this package, which bind the same id for clicks.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvljgdBtn = Utils.findRequiredViewAsType(source, R.id.tv_ljgd_btn, "field 'mTvljgdBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newstart_btn, "method 'onViewClicked'");
    viewLlNewstartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives no View, which works only because exactly one control is wired to
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionLeadStartActivity target = this.target;
    // Throws on a second unbind(), since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvljgdBtn = null;

    // Removing the listener drops its captured reference to the activity.
    viewLlNewstartBtn.setOnClickListener(null);
    viewLlNewstartBtn = null;
  }
}
