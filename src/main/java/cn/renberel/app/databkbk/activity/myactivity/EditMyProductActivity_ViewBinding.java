/*
 * Binds four views of EditMyProductActivity's layout to its fields by id and clears them in
 * unbind(). No click listeners are attached, so any click handling must be set up by the activity
 * itself.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class EditMyProductActivity_ViewBinding implements Unbinder {
  private EditMyProductActivity target;

  @UiThread
  public EditMyProductActivity_ViewBinding(EditMyProductActivity target) {
    // Looks views up under the decor view, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyProductActivity_ViewBinding(EditMyProductActivity target, View source) {
    this.target = target;

    // The back layout is stored as a field only; no listener is set on it here.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlReleaseRemarkBtn = Utils.findRequiredViewAsType(source, R.id.ll_release_remark_btn, "field 'mLlReleaseRemarkBtn'", LinearLayout.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyProductActivity target = this.target;
    // A second unbind() throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mLlReleaseRemarkBtn = null;
    target.mEtInput = null;
  }
}
