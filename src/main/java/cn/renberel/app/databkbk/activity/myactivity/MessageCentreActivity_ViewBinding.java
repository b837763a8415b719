/*
 * Looks up ten required views of MessageCentreActivity by id and assigns them to the activity's
 * fields, and unbind later sets the same fields back to null. No click listeners are attached. The
 * back button is only stored as mLlBackBtn, so this binding adds no click handling for it.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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

public class MessageCentreActivity_ViewBinding implements Unbinder {
  private MessageCentreActivity target;

  @UiThread
  public MessageCentreActivity_ViewBinding(MessageCentreActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field.
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlMessageCentrePrivateletter = Utils.findRequiredViewAsType(source, R.id.rl_message_centre_privateletter, "field 'mRlMessageCentrePrivateletter'", RelativeLayout.class);
    target.mLlRootContent = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'mLlRootContent'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'mIvIndex'", ImageView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mRlMessageCentreComment = Utils.findRequiredViewAsType(source, R.id.rl_message_centre_comment, "field 'mRlMessageCentreComment'", RelativeLayout.class);
    target.mIvIconComment = Utils.findRequiredViewAsType(source, R.id.iv_icon_comment, "field 'mIvIconComment'", ImageView.class);
    target.mIvIndexComment = Utils.findRequiredViewAsType(source, R.id.iv_index_comment, "field 'mIvIndexComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentreActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs after unbind must not
    // touch them.
    target.mLlBackBtn = null;
    target.mTvTitle = null;
    target.mRlMessageCentrePrivateletter = null;
    target.mLlRootContent = null;
    target.mIvIcon = null;
    target.mIvIndex = null;
    target.mRlLoad = null;
    target.mRlMessageCentreComment = null;
    target.mIvIconComment = null;
    target.mIvIndexComment = null;
  }
}
