/*
 * Assigns five views of UnLockActivity's layout to the activity's fields by id, with no listeners.
 * unbind nulls them again and fails if called twice.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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

public class UnLockActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; checked at the start of unbind.
   */
  private UnLockActivity target;

  /**
   * The activity's content view must already be set, since lookups search the window's decor view.
   */
  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target, View source) {
    this.target = target;

    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    // Field name and id differ here: mImageTop is found under im_top_btn, so renaming that id in
    // the layout means changing this line.
    target.mImageTop = Utils.findRequiredViewAsType(source, R.id.im_top_btn, "field 'mImageTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UnLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mImageTop = null;
    target.mTvTitle = null;
  }
}
