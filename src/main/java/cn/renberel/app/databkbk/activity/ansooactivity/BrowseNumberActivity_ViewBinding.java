/*
 * Binds a BrowseNumberActivity's back container, pull-to-refresh list and loading container to its
 * fields, and clears them in unbind. It attaches no listeners, so click handling and list setup
 * are left to the activity.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class BrowseNumberActivity_ViewBinding implements Unbinder {
  private BrowseNumberActivity target;

  @UiThread
  public BrowseNumberActivity_ViewBinding(BrowseNumberActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseNumberActivity_ViewBinding(BrowseNumberActivity target, View source) {
    this.target = target;

    // Unlike the other bindings in this package, ll_back gets no listener here, so any back
    // handling must come from the activity itself.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The view at this id must be a PullToRefreshRecyclerView, or castView throws during binding.
    target.mRecyclerviewBrowse = Utils.findRequiredViewAsType(source, R.id.recyclerview_browse, "field 'mRecyclerviewBrowse'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseNumberActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRecyclerviewBrowse = null;
    target.mRlLoad = null;
  }
}
