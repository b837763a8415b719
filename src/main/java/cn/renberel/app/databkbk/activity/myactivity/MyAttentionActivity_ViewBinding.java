/*
 * Stores five required views of MyAttentionActivity, an EditText and four layouts, in its fields,
 * and unbind nulls them; no listeners are attached.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // Binding against the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException naming the field.
    target.mEtAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'mEtAdd'", EditText.class);
    target.mRlAddRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_root, "field 'mRlAddRoot'", RelativeLayout.class);
    target.mLlSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_root, "field 'mLlSelectRoot'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null and must not be used.
    target.mEtAdd = null;
    target.mRlAddRoot = null;
    target.mLlSelectRoot = null;
    target.mLlBottom = null;
    target.mLlRoot = null;
  }
}
