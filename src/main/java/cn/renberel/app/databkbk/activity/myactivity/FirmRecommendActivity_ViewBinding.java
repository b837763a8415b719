/*
 * Binds FirmRecommendActivity's back layout, removable-item recycler view, loading overlay and
 * title to its fields by id, with no listeners, and nulls them in unbind().
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.RefreshAndRemoveRecyclerView;

public class FirmRecommendActivity_ViewBinding implements Unbinder {
  private FirmRecommendActivity target;

  @UiThread
  public FirmRecommendActivity_ViewBinding(FirmRecommendActivity target) {
    // The decor view is the root, so the content view must be set first or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmRecommendActivity_ViewBinding(FirmRecommendActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The view is checked against RefreshAndRemoveRecyclerView, so the layout must use that class
    // for this id or construction throws.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RefreshAndRemoveRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmRecommendActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mTvTitle = null;
  }
}
