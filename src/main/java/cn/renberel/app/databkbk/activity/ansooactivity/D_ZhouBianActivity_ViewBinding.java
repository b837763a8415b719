/*
 * Binds four views from D_ZhouBianActivity's window into the activity's fields with Butter Knife.
 * No click handlers are attached, so the binding holds no view references of its own, and unbind
 * only nulls the four fields and rejects a second call.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import cn.renberel.app.view.filterview.FilterView;

public class D_ZhouBianActivity_ViewBinding implements Unbinder {
  private D_ZhouBianActivity target;

  @UiThread
  public D_ZhouBianActivity_ViewBinding(D_ZhouBianActivity target) {
    // Searches from the decor view, so the window content must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_ZhouBianActivity_ViewBinding(D_ZhouBianActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // a PullToRefreshRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'mFilterView'", FilterView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    D_ZhouBianActivity target = this.target;
    // A null target means unbind already ran; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRlBack = null;
    target.mFilterView = null;
    target.mIvTop = null;
  }
}
