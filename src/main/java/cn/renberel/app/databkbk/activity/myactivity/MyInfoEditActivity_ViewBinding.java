/*
 * Binds six views of MyInfoEditActivity's layout into the activity's fields by resource id and
 * clears them again in unbind. No click listeners are attached here. Any handling for the back or
 * save views has to be set up by the activity itself, and unbind only nulls fields.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyInfoEditActivity_ViewBinding implements Unbinder {
  private MyInfoEditActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set in the
   * window.
   */
  @UiThread
  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different class, and the message
   * names the field.
   */
  @UiThread
  public MyInfoEditActivity_ViewBinding(MyInfoEditActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
    target.mTvSaveBtn = Utils.findRequiredViewAsType(source, R.id.tv_save_btn, "field 'mTvSaveBtn'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind throw. target is cleared before the fields so a
    // repeated call fails early.
    MyInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitile = null;
    target.mTvSaveBtn = null;
    target.mEtInput = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;
  }
}
