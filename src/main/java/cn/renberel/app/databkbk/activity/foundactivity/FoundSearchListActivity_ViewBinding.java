/*
 * Copies eight views of FoundSearchListActivity into the activity's fields by id, among them the
 * pull-to-refresh list, the loading overlay, the back button, the search text box and the clear
 * icon. unbind() nulls them again. No listeners are attached here, so the activity handles its own
 * clicks and text input.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class FoundSearchListActivity_ViewBinding implements Unbinder {
  private FoundSearchListActivity target;

  @UiThread
  public FoundSearchListActivity_ViewBinding(FoundSearchListActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundSearchListActivity_ViewBinding(FoundSearchListActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class aborts construction with an exception naming the field,
    // and any fields assigned before that point stay set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mEtFastSearchItent = Utils.findRequiredViewAsType(source, R.id.et_fast_search_itent, "field 'mEtFastSearchItent'", EditText.class);
    target.mSearchDetelePage = Utils.findRequiredViewAsType(source, R.id.search_detele_page, "field 'mSearchDetelePage'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundSearchListActivity target = this.target;
    // A repeat call throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not touch these eight fields until a new binding is created.
    target.mRecyclerView = null;
    target.mRlloading = null;
    target.mLlBackBtn = null;
    target.mEtFastSearchItent = null;
    target.mSearchDetelePage = null;
    target.mIvTop = null;
    target.mRlSearch = null;
    target.mLlAllSearch = null;
  }
}
