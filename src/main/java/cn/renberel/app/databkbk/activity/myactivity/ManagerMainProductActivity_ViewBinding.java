/*
 * Binds ManagerMainProductActivity's back layout, arrows and edit areas, title, removable-item
 * recycler view, next-step button and loading overlay to its fields by id. No listeners are
 * attached here, so unbind() only has to null the seven fields, and it throws if called a second
 * time.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.ItemRemoveRecyclerView;

public class ManagerMainProductActivity_ViewBinding implements Unbinder {
  private ManagerMainProductActivity target;

  @UiThread
  public ManagerMainProductActivity_ViewBinding(ManagerMainProductActivity target) {
    // Uses the decor view, so it must follow setContentView or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMainProductActivity_ViewBinding(ManagerMainProductActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mRlArrows = Utils.findRequiredViewAsType(source, R.id.rl_arrows, "field 'mRlArrows'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    // The recycler is checked against the app's ItemRemoveRecyclerView class, not a plain
    // RecyclerView, so the layout must declare that class.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", ItemRemoveRecyclerView.class);
    // The next-step button is only stored; any click handling for it must be set by the activity.
    target.mBtNextstepBtn = Utils.findRequiredViewAsType(source, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn'", Button.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMainProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mRlArrows = null;
    target.mTvTitle = null;
    target.mRlEdit = null;
    target.mRecyclerview = null;
    target.mBtNextstepBtn = null;
    target.mRlLoad = null;
  }
}
