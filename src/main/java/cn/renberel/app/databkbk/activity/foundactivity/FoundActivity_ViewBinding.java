/*
 * Copies fourteen views of a FoundActivity layout into the activity's fields by id and clears them
 * again in unbind(). No listeners are attached here, so the activity wires up its own
 * interactions. Construction searches either the window's decor view or a root supplied by the
 * caller, and any failed lookup makes the constructor throw. After unbind() the activity's view
 * fields are null, and calling unbind() a second time throws IllegalStateException.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class FoundActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which treats null as a sign that the bindings
   * are already gone.
   */
  private FoundActivity target;

  @UiThread
  public FoundActivity_ViewBinding(FoundActivity target) {
    // Delegates with the decor view, which requires setContentView to have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundActivity_ViewBinding(FoundActivity target, View source) {
    this.target = target;

    // The id here is literally RecyclerView, but the field is typed as the pull-to-refresh
    // wrapper, so the layout must declare that class at this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mLlSearchTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'mLlSearchTitle'", LinearLayout.class);
    target.mTitleRecyclist = Utils.findRequiredViewAsType(source, R.id.title_recyclist, "field 'mTitleRecyclist'", RecyclerView.class);
    target.mIvMoreBtn = Utils.findRequiredViewAsType(source, R.id.iv_more_btn, "field 'mIvMoreBtn'", ImageView.class);
    target.mTvNomorl = Utils.findRequiredViewAsType(source, R.id.tv_nomorl, "field 'mTvNomorl'", TextView.class);
    // Uses the untyped lookup, so this field receives whatever View sits at that id with no class
    // check.
    target.mVWholeLin = Utils.findRequiredView(source, R.id.v_whole_lin, "field 'mVWholeLin'");
    target.mRlTagWhole = Utils.findRequiredViewAsType(source, R.id.rl_tag_whole, "field 'mRlTagWhole'", RelativeLayout.class);
    target.mTvClassifySwitch = Utils.findRequiredViewAsType(source, R.id.tv_classify_switch, "field 'mTvClassifySwitch'", TextView.class);
    target.mRecyclerviewClassifySwitch = Utils.findRequiredViewAsType(source, R.id.recyclerview_classify_switch, "field 'mRecyclerviewClassifySwitch'", RecyclerView.class);
    target.mLlItemClassifySwitch = Utils.findRequiredViewAsType(source, R.id.ll_item_classify_switch, "field 'mLlItemClassifySwitch'", LinearLayout.class);
    target.mActivitySubscribeIcon = Utils.findRequiredViewAsType(source, R.id.activity_subscribe_icon, "field 'mActivitySubscribeIcon'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundActivity target = this.target;
    // A second call fails here, before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same fourteen fields in the order they were bound.
    target.mRecyclerView = null;
    target.mRlloading = null;
    target.mLlBackBtn = null;
    target.mLlSearchTitle = null;
    target.mTitleRecyclist = null;
    target.mIvMoreBtn = null;
    target.mTvNomorl = null;
    target.mVWholeLin = null;
    target.mRlTagWhole = null;
    target.mTvClassifySwitch = null;
    target.mRecyclerviewClassifySwitch = null;
    target.mLlItemClassifySwitch = null;
    target.mActivitySubscribeIcon = null;
    target.mIvTop = null;
  }
}
