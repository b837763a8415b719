/*
 * Binds eleven views of an activity by resource id, among them a pull-to-refresh list, an
 * EditText, three ImageViews, two TextViews and several layouts. No click listeners are attached,
 * so any tap handling must be set up by the activity itself. unbind clears all eleven fields and
 * throws if called twice.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class PrivateLetterDetailActivity_ViewBinding implements Unbinder {
  private PrivateLetterDetailActivity target;

  @UiThread
  public PrivateLetterDetailActivity_ViewBinding(PrivateLetterDetailActivity target) {
    // Search root is the decor view, so this must follow the activity's setContentView; otherwise
    // the first lookup, for the back layout, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterDetailActivity_ViewBinding(PrivateLetterDetailActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The view under this id must be a PullToRefreshRecyclerView, not the
    // RefreshAndRemoveRecyclerView bound under the same id name in other activities.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtDialogue = Utils.findRequiredViewAsType(source, R.id.et_dialogue, "field 'mEtDialogue'", EditText.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views, so the check above catches any
    // repeated call.
    final PrivateLetterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRecyclerview = null;
    target.mRlMore = null;
    target.mTvTitle = null;
    target.mEtDialogue = null;
    target.mIvPhoto = null;
    target.mIvPic = null;
    target.mIvCard = null;
    target.mTvBtn = null;
    target.mLlBottom = null;
    target.mRlLoad = null;
  }
}
