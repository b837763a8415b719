/*
 * Binds a D_AllSearchActivity's back container, search field, a further container, a
 * pull-to-refresh list, two more containers and a top image to its fields, and clears them in
 * unbind. No listeners are attached here, so all click and list behaviour lives in the activity.
 * Binding throws if any id is missing or has the wrong view type.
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

public class D_AllSearchActivity_ViewBinding implements Unbinder {
  private D_AllSearchActivity target;

  @UiThread
  public D_AllSearchActivity_ViewBinding(D_AllSearchActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_AllSearchActivity_ViewBinding(D_AllSearchActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvSearchField = Utils.findRequiredViewAsType(source, R.id.tv_search_field, "field 'mTvSearchField'", TextView.class);
    target.mLlZjFondBtn = Utils.findRequiredViewAsType(source, R.id.ll_zj_fond_btn, "field 'mLlZjFondBtn'", LinearLayout.class);
    // The recyclerview id must hold a PullToRefreshRecyclerView here, while the same id is a plain
    // RecyclerView in ApplyActivity's binding, so each layout must supply the class its binding
    // expects.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D_AllSearchActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null and must not be dereferenced.
    target.mLlBack = null;
    target.mTvSearchField = null;
    target.mLlZjFondBtn = null;
    target.mRecyclerview = null;
    target.mLlAllSearch = null;
    target.mRlSearch = null;
    target.mIvTop = null;
  }
}
