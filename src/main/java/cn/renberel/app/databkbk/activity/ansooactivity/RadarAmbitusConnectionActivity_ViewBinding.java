/*
 * Binds RadarAmbitusConnectionActivity's five views: a LinearLayout, a TextView, a
 * PullToRefreshRecyclerView, a RelativeLayout and an ImageView, found by id in the inflated layout
 * and stored in the activity's fields. unbind nulls them again and throws if called a second time.
 * No click handling is set up here.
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

public class RadarAmbitusConnectionActivity_ViewBinding implements Unbinder {
  private RadarAmbitusConnectionActivity target;

  @UiThread
  public RadarAmbitusConnectionActivity_ViewBinding(RadarAmbitusConnectionActivity target) {
    // Only valid after setContentView, since the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarAmbitusConnectionActivity_ViewBinding(RadarAmbitusConnectionActivity target,
      View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The cast requires the app's PullToRefreshRecyclerView class at R.id.recyclerview; a plain
    // RecyclerView there would throw.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarAmbitusConnectionActivity target = this.target;
    // The null check on target is what makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mIvTop = null;
  }
}
