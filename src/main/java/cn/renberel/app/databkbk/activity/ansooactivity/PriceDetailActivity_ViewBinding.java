/*
 * Looks up seven views of PriceDetailActivity by id and stores them in the activity's fields,
 * among them a ViewPager, an Indicator and two RecyclerViews. unbind sets the same seven fields
 * back to null. No click handling is attached, so binding is only typed lookups and unbinding only
 * clears fields.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.Indicator;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTltle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTltle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.guide_view, "field 'mGuideView'", ViewPager.class);
    target.mIndicatorPiond = Utils.findRequiredViewAsType(source, R.id.indicator_piond, "field 'mIndicatorPiond'", Indicator.class);
    target.mRecyclerviewMpp = Utils.findRequiredViewAsType(source, R.id.recyclerview_mpp, "field 'mRecyclerviewMpp'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw rather than repeat the
    // work. Subclass overrides must call super.
    PriceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTltle = null;
    target.mRecyclerview = null;
    target.mGuideView = null;
    target.mIndicatorPiond = null;
    target.mRecyclerviewMpp = null;
    target.mRlLoad = null;
  }
}
