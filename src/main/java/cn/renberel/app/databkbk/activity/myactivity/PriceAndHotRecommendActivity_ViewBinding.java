/*
 * Binds four views of an activity's window, a back-button layout, a RefreshAndRemoveRecyclerView,
 * a loading RelativeLayout and a title TextView, to the activity's fields by id, with no click
 * handlers; unbind clears them again.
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

public class PriceAndHotRecommendActivity_ViewBinding implements Unbinder {
  private PriceAndHotRecommendActivity target;

  @UiThread
  public PriceAndHotRecommendActivity_ViewBinding(PriceAndHotRecommendActivity target) {
    // Uses the decor view as search root, so call it only after the content view is set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceAndHotRecommendActivity_ViewBinding(PriceAndHotRecommendActivity target,
      View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RefreshAndRemoveRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and then cleared, so a second unbind finds null and hits the exception
    // below.
    final PriceAndHotRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mTvTitle = null;
  }
}
