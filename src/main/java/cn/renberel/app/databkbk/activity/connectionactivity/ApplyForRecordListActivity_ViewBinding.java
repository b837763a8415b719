/*
 * ButterKnife binding for ApplyForRecordListActivity that resolves eight views and writes them
 * into the activity's fields: three status TextViews, a PullToRefreshRecyclerView, a loading
 * layout, a top image and a no-data layout. It attaches no listeners, so unbind() only nulls the
 * fields and rejects a second call.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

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

public class ApplyForRecordListActivity_ViewBinding implements Unbinder {
  private ApplyForRecordListActivity target;

  @UiThread
  public ApplyForRecordListActivity_ViewBinding(ApplyForRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRecordListActivity_ViewBinding(ApplyForRecordListActivity target, View source) {
    this.target = target;

    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mTvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'mTvWait'", TextView.class);
    target.mTvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'mTvAlready'", TextView.class);
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
    // The recycler is cast to the project's PullToRefreshRecyclerView, so the layout must declare
    // that class or a subclass at this id, or the lookup throws.
    target.mRecyclerviewApply = Utils.findRequiredViewAsType(source, R.id.recyclerview_apply, "field 'mRecyclerviewApply'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // This id starts with a capital R, unlike the others, and must match the layout's id exactly.
    target.mRlNoDataPage = Utils.findRequiredViewAsType(source, R.id.Rl_no_data_page, "field 'mRlNoDataPage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mTvWait = null;
    target.mTvAlready = null;
    target.mTvReject = null;
    target.mRecyclerviewApply = null;
    target.mRlLoad = null;
    target.mIvTop = null;
    target.mRlNoDataPage = null;
  }
}
