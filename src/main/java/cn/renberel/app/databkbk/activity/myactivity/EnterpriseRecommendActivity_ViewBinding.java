/*
 * Binds EnterpriseRecommendActivity's pull-to-refresh list, title text and loading overlay to its
 * fields. It also wires the back button's click to the activity's no-argument onViewClicked(). The
 * back button is not stored on the activity; only this binding holds it, so unbind() can remove
 * its listener.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class EnterpriseRecommendActivity_ViewBinding implements Unbinder {
  private EnterpriseRecommendActivity target;

  private View myBackView;

  @UiThread
  public EnterpriseRecommendActivity_ViewBinding(EnterpriseRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseRecommendActivity_ViewBinding(final EnterpriseRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerviewRecom = Utils.findRequiredViewAsType(source, R.id.recyclerview_recom, "field 'mRecyclerviewRecom'", PullToRefreshRecyclerView.class);
    target.mTitleMz = Utils.findRequiredViewAsType(source, R.id.tv_title_mz, "field 'mTitleMz'", TextView.class);
    // The field name differs from the id; the id rl_load decides which view is found.
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoading'", RelativeLayout.class);
    // The description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
    myBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this callback serves only the back button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewRecom = null;
    target.mTitleMz = null;
    target.mRlLoading = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // listener.
    myBackView.setOnClickListener(null);
    myBackView = null;
  }
}
