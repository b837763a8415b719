/*
 * Binds six views of a FirmListActivity to its fields by id and nulls them on unbind. No listeners
 * are attached here, so unbind only clears fields.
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

public class FirmListActivity_ViewBinding implements Unbinder {
  private FirmListActivity target;

  @UiThread
  public FirmListActivity_ViewBinding(FirmListActivity target) {
    // The single-argument form is for use from the activity itself; the decor view must already
    // contain the inflated layout, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmListActivity_ViewBinding(FirmListActivity target, View source) {
    this.target = target;

    target.llBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'llBackBtn'", LinearLayout.class);
    // The id recyclerview is cast to the app's PullToRefreshRecyclerView here, so the view at that
    // id must be that class or a subclass, not a plain RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'mRlTitleRoot'", RelativeLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.llBackBtn = null;
    target.mRecyclerview = null;
    target.mRlTitleRoot = null;
    target.mRlLoad = null;
    target.mTvSwitch = null;
    target.mIvTop = null;
  }
}
