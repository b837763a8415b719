/*
 * Looks up eight views of an ErrorActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null when unbind is called. The activity's layout must
 * already be in place when this is built, because each lookup is required and fails if its id is
 * absent. Unbind may run only once for each instance.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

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
import cn.renberel.app.control.CancelPhotoView;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private ErrorActivity target;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Searches from the window's decor view, so every id below must be inside the activity's
    // window and already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'mRlTitleRoot'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPhotoView2 = Utils.findRequiredViewAsType(source, R.id.photoView2, "field 'mPhotoView2'", CancelPhotoView.class);
    target.mLlNotarizeBtn = Utils.findRequiredViewAsType(source, R.id.ll_notarize_btn, "field 'mLlNotarizeBtn'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    // A binding is single-use: the first unbind nulls target, so calling unbind again lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mRlTitleRoot = null;
    target.mRecyclerview = null;
    target.mPhotoView2 = null;
    target.mLlNotarizeBtn = null;
    target.mEtContent = null;
    target.mTvPhone = null;
    target.mRlLoad = null;
  }
}
