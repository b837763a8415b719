/*
 * ButterKnife binding for ApplyForContactActivity. The constructor resolves five views (back
 * button, title, header, content editor and submit layout) by id and assigns them straight into
 * the activity's fields. unbind() sets those same fields back to null, so the activity no longer
 * holds the views after teardown.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ApplyForContactActivity_ViewBinding implements Unbinder {
  private ApplyForContactActivity target;

  @UiThread
  public ApplyForContactActivity_ViewBinding(ApplyForContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForContactActivity_ViewBinding(ApplyForContactActivity target, View source) {
    // target is kept so unbind can reach the same fields later; no click listeners are attached
    // here, so unbind has nothing to detach.
    this.target = target;

    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind hit the exception above.
    this.target = null;

    target.mLlBackBtn = null;
    target.mTvTitle = null;
    target.mRlHead = null;
    target.mEdContent = null;
    target.mLlSubmit = null;
  }
}
