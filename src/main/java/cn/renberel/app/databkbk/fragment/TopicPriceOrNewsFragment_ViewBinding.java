/*
 * Binds the fragment's four-way filter view, pull-to-refresh list, loading view and top image to
 * its fields, and nulls all four on unbind. No click listeners are attached, so unbind only clears
 * fields. A missing or mistyped view makes the constructor throw.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import cn.renberel.app.view.filterview.FourFilterView;

public class TopicPriceOrNewsFragment_ViewBinding implements Unbinder {
  private TopicPriceOrNewsFragment target;

  @UiThread
  public TopicPriceOrNewsFragment_ViewBinding(TopicPriceOrNewsFragment target, View source) {
    this.target = target;

    target.mFourFv = Utils.findRequiredViewAsType(source, R.id.four_fv, "field 'mFourFv'", FourFilterView.class);
    target.mRecyclerviewRecom = Utils.findRequiredViewAsType(source, R.id.recyclerview_recom, "field 'mRecyclerviewRecom'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPriceOrNewsFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFourFv = null;
    target.mRecyclerviewRecom = null;
    target.mRlLoad = null;
    target.mIvTop = null;
  }
}
