/*
 * Binds JoinStateActivity's result screen: a back layout, title, icon, two result texts and a
 * back-home button are found by id. The back layout and back-home button forward debounced clicks
 * to onViewClicked(View). unbind() nulls the six fields and removes both listeners, and it may run
 * only once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class JoinStateActivity_ViewBinding implements Unbinder {
  private JoinStateActivity target;

  /**
   * The two clickable views, kept so their listeners can be removed in unbind().
   */
  private View backBtnView;

  private View backHomeView;

  @UiThread
  public JoinStateActivity_ViewBinding(JoinStateActivity target) {
    // The decor view root requires the content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinStateActivity_ViewBinding(final JoinStateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a LinearLayout, throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'mLlBackBtn' and method 'onViewClicked'");
    target.mLlBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views; they get no listeners.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'mTvSubmitResult'", TextView.class);
    target.mTvSubmitInfo = Utils.findRequiredViewAsType(source, R.id.tv_submit_info, "field 'mTvSubmitInfo'", TextView.class);
    // The same onViewClicked serves both clickable views and tells them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.bt_back_home, "field 'mBtBackHome' and method 'onViewClicked'");
    target.mBtBackHome = Utils.castView(view, R.id.bt_back_home, "field 'mBtBackHome'", Button.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinStateActivity target = this.target;
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mTvSubmitResult = null;
    target.mTvSubmitInfo = null;
    target.mBtBackHome = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
