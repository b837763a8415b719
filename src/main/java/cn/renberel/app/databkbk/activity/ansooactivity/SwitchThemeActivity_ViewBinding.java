/*
 * ButterKnife binding that finds the back-button layout and the RecyclerView in
 * SwitchThemeActivity's view tree and stores them in the activity's fields, then sets those fields
 * back to null on unbind. Binding happens once, in the constructor, and unbind may follow only
 * once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class SwitchThemeActivity_ViewBinding implements Unbinder {
  private SwitchThemeActivity target;

  @UiThread
  public SwitchThemeActivity_ViewBinding(SwitchThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchThemeActivity_ViewBinding(SwitchThemeActivity target, View source) {
    this.target = target;

    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchThemeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mRecyclerview = null;
  }
}
