/*
 * Assigns five views of a HistoryPriceListActivity from its layout and releases them on unbind;
 * each instance binds once and unbinds once.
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

public class HistoryPriceListActivity_ViewBinding implements Unbinder {
  private HistoryPriceListActivity target;

  @UiThread
  public HistoryPriceListActivity_ViewBinding(HistoryPriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPriceListActivity_ViewBinding(HistoryPriceListActivity target,
      View source) {
    // Stored first so unbind can reach the activity later; the fields are written directly, so
    // they must not be private in the activity.
    this.target = target;

    // Lookups run in order; if one id is missing, the exception stops the constructor, leaving
    // earlier fields set and later ones null.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // The field and the id both use the spelling tiile, and the id must match the layout's
    // spelling exactly.
    target.mTvTiile = Utils.findRequiredViewAsType(source, R.id.tv_tiile, "field 'mTvTiile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPriceListActivity target = this.target;
    // A second call to unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mIvTop = null;
    target.mTvTiile = null;
  }
}
