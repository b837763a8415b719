/*
 * Looks up five views of RadarAmbitusActionActivity by id and writes them into the activity's
 * fields: a LinearLayout, a TextView, a PullToRefreshRecyclerView, a RelativeLayout and an
 * ImageView. unbind sets the same five fields back to null. Nothing here attaches listeners, so
 * the only state is the activity reference.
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

public class RadarAmbitusActionActivity_ViewBinding implements Unbinder {
  private RadarAmbitusActionActivity target;

  @UiThread
  public RadarAmbitusActionActivity_ViewBinding(RadarAmbitusActionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarAmbitusActionActivity_ViewBinding(RadarAmbitusActionActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The app's PullToRefreshRecyclerView is checked on cast, so R.id.recyclerview must hold that
    // class or a subclass.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarAmbitusActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the exception above.
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
    target.mIvTop = null;
  }
}
