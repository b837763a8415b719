/*
 * Copies four views of InviteGiftActivity into the activity's fields by id: the back button, the
 * title text, the pull-to-refresh list and the loading layout. It nulls them again in unbind(),
 * which throws if called a second time.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class InviteGiftActivity_ViewBinding implements Unbinder {
  private InviteGiftActivity target;

  @UiThread
  public InviteGiftActivity_ViewBinding(InviteGiftActivity target) {
    // Uses the window's decor view as the root, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGiftActivity_ViewBinding(InviteGiftActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent or the view has another
    // class.
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGiftActivity target = this.target;
    // Null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
  }
}
