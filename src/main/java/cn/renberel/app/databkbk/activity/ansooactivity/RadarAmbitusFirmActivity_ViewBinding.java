/*
 * Finds five views of RadarAmbitusFirmActivity by id: a LinearLayout, a TextView, a
 * PullToRefreshRecyclerView, a RelativeLayout and an ImageView. It stores them in the activity's
 * fields, and unbind clears the same fields afterwards. No listeners are involved, so the activity
 * reference is the only state kept.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class RadarAmbitusFirmActivity_ViewBinding implements Unbinder {
  private RadarAmbitusFirmActivity target;

  @UiThread
  public RadarAmbitusFirmActivity_ViewBinding(RadarAmbitusFirmActivity target) {
    // The decor view is searched, so the content view must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarAmbitusFirmActivity_ViewBinding(RadarAmbitusFirmActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Requires the app's pull-to-refresh list class at this id; any other class fails the cast.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarAmbitusFirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing target first makes a second unbind throw.
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mIvTop = null;
  }
}
