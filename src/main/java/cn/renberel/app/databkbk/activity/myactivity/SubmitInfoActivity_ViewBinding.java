/*
 * Binds the views of SubmitInfoActivity's layout to the activity's fields by resource id. These
 * include two CancelPhotoView widgets, eight numbered row groups of image, icon, text and root
 * views, a ToggleButton, a Button, a ScrollView and several other layouts and images. No listeners
 * are set, so all click handling lives in the activity. The constructor must finish every lookup
 * or it throws, and then no binding exists. unbind nulls each of those fields once and refuses a
 * second call.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.CancelPhotoView;

public class SubmitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which unbind checks to detect a repeat
   * call.
   */
  private SubmitInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity;
   * otherwise the first lookup throws.
   */
  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains the layout's ids works. Lookups run in order and stop at the first
   * failure, so fields after a missing id are never assigned.
   */
  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target, View source) {
    this.target = target;

    // Each call checks presence and type together; the quoted string appears in the exception
    // message to identify the field.
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // CancelPhotoView is a project widget; the cast fails if the layout declares a different class
    // for this id.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", CancelPhotoView.class);
    // Rows 1 to 8 follow one pattern: img and icon as ImageView, text as TextView, root as
    // RelativeLayout. A new row needs four matching ids in the layout and four lines both here and
    // in unbind.
    target.mIvLine1Img = Utils.findRequiredViewAsType(source, R.id.iv_line1_img, "field 'mIvLine1Img'", ImageView.class);
    target.mIvLine1Icon = Utils.findRequiredViewAsType(source, R.id.iv_line1_icon, "field 'mIvLine1Icon'", ImageView.class);
    target.mTvLine1Text = Utils.findRequiredViewAsType(source, R.id.tv_line1_text, "field 'mTvLine1Text'", TextView.class);
    target.mRlLine1Root = Utils.findRequiredViewAsType(source, R.id.rl_line1_root, "field 'mRlLine1Root'", RelativeLayout.class);
    target.mIvLine2Img = Utils.findRequiredViewAsType(source, R.id.iv_line2_img, "field 'mIvLine2Img'", ImageView.class);
    target.mIvLine2Icon = Utils.findRequiredViewAsType(source, R.id.iv_line2_icon, "field 'mIvLine2Icon'", ImageView.class);
    target.mTvLine2Text = Utils.findRequiredViewAsType(source, R.id.tv_line2_text, "field 'mTvLine2Text'", TextView.class);
    target.mRlLine2Root = Utils.findRequiredViewAsType(source, R.id.rl_line2_root, "field 'mRlLine2Root'", RelativeLayout.class);
    target.mIvLine3Img = Utils.findRequiredViewAsType(source, R.id.iv_line3_img, "field 'mIvLine3Img'", ImageView.class);
    target.mIvLine3Icon = Utils.findRequiredViewAsType(source, R.id.iv_line3_icon, "field 'mIvLine3Icon'", ImageView.class);
    target.mTvLine3Text = Utils.findRequiredViewAsType(source, R.id.tv_line3_text, "field 'mTvLine3Text'", TextView.class);
    target.mRlLine3Root = Utils.findRequiredViewAsType(source, R.id.rl_line3_root, "field 'mRlLine3Root'", RelativeLayout.class);
    target.mIvLine4Img = Utils.findRequiredViewAsType(source, R.id.iv_line4_img, "field 'mIvLine4Img'", ImageView.class);
    target.mIvLine4Icon = Utils.findRequiredViewAsType(source, R.id.iv_line4_icon, "field 'mIvLine4Icon'", ImageView.class);
    target.mTvLine4Text = Utils.findRequiredViewAsType(source, R.id.tv_line4_text, "field 'mTvLine4Text'", TextView.class);
    target.mRlLine4Root = Utils.findRequiredViewAsType(source, R.id.rl_line4_root, "field 'mRlLine4Root'", RelativeLayout.class);
    target.mIvLine5Img = Utils.findRequiredViewAsType(source, R.id.iv_line5_img, "field 'mIvLine5Img'", ImageView.class);
    target.mIvLine5Icon = Utils.findRequiredViewAsType(source, R.id.iv_line5_icon, "field 'mIvLine5Icon'", ImageView.class);
    target.mTvLine5Text = Utils.findRequiredViewAsType(source, R.id.tv_line5_text, "field 'mTvLine5Text'", TextView.class);
    target.mRlLine5Root = Utils.findRequiredViewAsType(source, R.id.rl_line5_root, "field 'mRlLine5Root'", RelativeLayout.class);
    target.mIvLine6Img = Utils.findRequiredViewAsType(source, R.id.iv_line6_img, "field 'mIvLine6Img'", ImageView.class);
    target.mIvLine6Icon = Utils.findRequiredViewAsType(source, R.id.iv_line6_icon, "field 'mIvLine6Icon'", ImageView.class);
    target.mTvLine6Text = Utils.findRequiredViewAsType(source, R.id.tv_line6_text, "field 'mTvLine6Text'", TextView.class);
    target.mRlLine6Root = Utils.findRequiredViewAsType(source, R.id.rl_line6_root, "field 'mRlLine6Root'", RelativeLayout.class);
    target.mIvLine7Img = Utils.findRequiredViewAsType(source, R.id.iv_line7_img, "field 'mIvLine7Img'", ImageView.class);
    target.mIvLine7Icon = Utils.findRequiredViewAsType(source, R.id.iv_line7_icon, "field 'mIvLine7Icon'", ImageView.class);
    target.mTvLine7Text = Utils.findRequiredViewAsType(source, R.id.tv_line7_text, "field 'mTvLine7Text'", TextView.class);
    target.mRlLine7Root = Utils.findRequiredViewAsType(source, R.id.rl_line7_root, "field 'mRlLine7Root'", RelativeLayout.class);
    target.mIvLine8Img = Utils.findRequiredViewAsType(source, R.id.iv_line8_img, "field 'mIvLine8Img'", ImageView.class);
    target.mIvLine8Icon = Utils.findRequiredViewAsType(source, R.id.iv_line8_icon, "field 'mIvLine8Icon'", ImageView.class);
    target.mTvLine8Text = Utils.findRequiredViewAsType(source, R.id.tv_line8_text, "field 'mTvLine8Text'", TextView.class);
    target.mRlLine8Root = Utils.findRequiredViewAsType(source, R.id.rl_line8_root, "field 'mRlLine8Root'", RelativeLayout.class);
    // Bound as a ToggleButton, so the layout widget for tb_admin must be that class or a subclass.
    target.mTbAdmin = Utils.findRequiredViewAsType(source, R.id.tb_admin, "field 'mTbAdmin'", ToggleButton.class);
    target.mLlIdentification = Utils.findRequiredViewAsType(source, R.id.ll_identification, "field 'mLlIdentification'", LinearLayout.class);
    // A second CancelPhotoView with its own id, checked against the same custom class.
    target.mPhotoView2 = Utils.findRequiredViewAsType(source, R.id.photoView2, "field 'mPhotoView2'", CancelPhotoView.class);
    target.mLlBusinesslicense = Utils.findRequiredViewAsType(source, R.id.ll_businesslicense, "field 'mLlBusinesslicense'", LinearLayout.class);
    // Bound as a field only; any click behaviour for this button is set up by the activity, not
    // here.
    target.mBtNextstepBtn = Utils.findRequiredViewAsType(source, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn'", Button.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'mIvBig'", ImageView.class);
    target.mRlUpdateAdminBt = Utils.findRequiredViewAsType(source, R.id.rl_update_admin_bt, "field 'mRlUpdateAdminBt'", RelativeLayout.class);
    // Last lookup: if it fails, every earlier field is already assigned while this one is not.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitInfoActivity target = this.target;
    // A second call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound from this point on.
    this.target = null;

    // Drops the activity's references to the views; activity code that reads these fields after
    // unbind gets null.
    target.mLlBackBtn = null;
    target.mTvTitle = null;
    target.mPhotoView = null;
    // The row fields are cleared in the same order they were bound, four per row.
    target.mIvLine1Img = null;
    target.mIvLine1Icon = null;
    target.mTvLine1Text = null;
    target.mRlLine1Root = null;
    target.mIvLine2Img = null;
    target.mIvLine2Icon = null;
    target.mTvLine2Text = null;
    target.mRlLine2Root = null;
    target.mIvLine3Img = null;
    target.mIvLine3Icon = null;
    target.mTvLine3Text = null;
    target.mRlLine3Root = null;
    target.mIvLine4Img = null;
    target.mIvLine4Icon = null;
    target.mTvLine4Text = null;
    target.mRlLine4Root = null;
    target.mIvLine5Img = null;
    target.mIvLine5Icon = null;
    target.mTvLine5Text = null;
    target.mRlLine5Root = null;
    target.mIvLine6Img = null;
    target.mIvLine6Icon = null;
    target.mTvLine6Text = null;
    target.mRlLine6Root = null;
    target.mIvLine7Img = null;
    target.mIvLine7Icon = null;
    target.mTvLine7Text = null;
    target.mRlLine7Root = null;
    target.mIvLine8Img = null;
    target.mIvLine8Icon = null;
    target.mTvLine8Text = null;
    target.mRlLine8Root = null;
    // The remaining fields are cleared in bind order too; a field added to the constructor needs a
    // matching line here.
    target.mTbAdmin = null;
    target.mLlIdentification = null;
    target.mPhotoView2 = null;
    target.mLlBusinesslicense = null;
    target.mBtNextstepBtn = null;
    target.mRlLoad = null;
    target.mIvBig = null;
    target.mRlUpdateAdminBt = null;
    target.mScrollview = null;
  }
}
