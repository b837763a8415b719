/*
 * Binds the views of a ConnectionSizerActivity's layout to the activity's view fields using
 * ButterKnife, and sends clicks on seven of them (back, industry, position, mode, scale, location
 * and the toggle button) to the activity's single onViewClicked method. The constructor looks up
 * every view by id and throws if any is absent or of the wrong type, so the activity's layout must
 * already be in place when it runs. The binding keeps the target and the seven clickable views so
 * that unbind can later null the activity's fields and detach the listeners. unbind works only
 * once; a second call throws.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.spell.SideBar;

public class ConnectionSizerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ConnectionSizerActivity target;

  /**
   * This and the six fields below hold the views that get click listeners. They are kept only so
   * unbind can detach those listeners, since the activity's own fields are nulled first.
   */
  private View llBackView;

  private View rlIndustryView;

  private View rlPositionView;

  private View rlModeView;

  private View rlScaleView;

  private View rlLocationView;

  private View tbDzfwView;

  /**
   * Searches the window's decor view, the root of the whole window hierarchy, so the activity's
   * content view must be set before this runs or the first lookup fails.
   */
  @UiThread
  public ConnectionSizerActivity_ViewBinding(ConnectionSizerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionSizerActivity_ViewBinding(final ConnectionSizerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed to store it in llBackView and attach the listener; castView then checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method with the clicked view, so onViewClicked has to
        // tell the views apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views that take no listener are found and cast in one call. Each is assigned straight to the
    // activity and not kept in this class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'mTvCont'", TextView.class);
    target.mIvIndustryIcon = Utils.findRequiredViewAsType(source, R.id.iv_industry_icon, "field 'mIvIndustryIcon'", ImageView.class);
    target.mTvIndustryText = Utils.findRequiredViewAsType(source, R.id.tv_industry_text, "field 'mTvIndustryText'", TextView.class);
    // The same three-step pattern as the back button: look up, cast and store on the activity,
    // keep the view for unbind, then attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'mRlIndustry' and method 'onViewClicked'");
    target.mRlIndustry = Utils.castView(view, R.id.rl_industry, "field 'mRlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPositionIcon = Utils.findRequiredViewAsType(source, R.id.iv_position_icon, "field 'mIvPositionIcon'", ImageView.class);
    target.mTvPositionText = Utils.findRequiredViewAsType(source, R.id.tv_position_text, "field 'mTvPositionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'mRlPosition' and method 'onViewClicked'");
    target.mRlPosition = Utils.castView(view, R.id.rl_position, "field 'mRlPosition'", RelativeLayout.class);
    rlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'mIvModeIcon'", ImageView.class);
    target.mTvModeText = Utils.findRequiredViewAsType(source, R.id.tv_mode_text, "field 'mTvModeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'mRlMode' and method 'onViewClicked'");
    target.mRlMode = Utils.castView(view, R.id.rl_mode, "field 'mRlMode'", RelativeLayout.class);
    rlModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvScaleIcon = Utils.findRequiredViewAsType(source, R.id.iv_scale_icon, "field 'mIvScaleIcon'", ImageView.class);
    target.mTvScaleText = Utils.findRequiredViewAsType(source, R.id.tv_scale_text, "field 'mTvScaleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scale, "field 'mRlScale' and method 'onViewClicked'");
    target.mRlScale = Utils.castView(view, R.id.rl_scale, "field 'mRlScale'", RelativeLayout.class);
    rlScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'mIvLocationIcon'", ImageView.class);
    target.mTvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'mTvLocationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRoleIcon = Utils.findRequiredViewAsType(source, R.id.iv_role_icon, "field 'mIvRoleIcon'", ImageView.class);
    target.mTvRoleText = Utils.findRequiredViewAsType(source, R.id.tv_role_text, "field 'mTvRoleText'", TextView.class);
    // A ToggleButton flips its own checked state when clicked and then runs the listener, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.tb_dzfw, "field 'mTbDzfw' and method 'onViewClicked'");
    target.mTbDzfw = Utils.castView(view, R.id.tb_dzfw, "field 'mTbDzfw'", ToggleButton.class);
    tbDzfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end of the constructor, views are only assigned to the activity's fields.
    // This includes the authentication and verify rows, which get no click listener in this class.
    target.mTvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'mTvAllText'", TextView.class);
    target.mTvAuthenticationText = Utils.findRequiredViewAsType(source, R.id.tv_authentication_text, "field 'mTvAuthenticationText'", TextView.class);
    target.mIvAuthenticationIcon = Utils.findRequiredViewAsType(source, R.id.iv_authentication_icon, "field 'mIvAuthenticationIcon'", ImageView.class);
    target.mRlAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_authentication, "field 'mRlAuthentication'", RelativeLayout.class);
    target.mTvVerifyOkText = Utils.findRequiredViewAsType(source, R.id.tv_verify_ok_text, "field 'mTvVerifyOkText'", TextView.class);
    target.mIvVerifyOkIcon = Utils.findRequiredViewAsType(source, R.id.iv_verify_ok_icon, "field 'mIvVerifyOkIcon'", ImageView.class);
    target.mRlVerifyOk = Utils.findRequiredViewAsType(source, R.id.rl_verify_ok, "field 'mRlVerifyOk'", RelativeLayout.class);
    target.mTvVerifyNoText = Utils.findRequiredViewAsType(source, R.id.tv_verify_no_text, "field 'mTvVerifyNoText'", TextView.class);
    target.mIvVerifyNoIcon = Utils.findRequiredViewAsType(source, R.id.iv_verify_no_icon, "field 'mIvVerifyNoIcon'", ImageView.class);
    target.mRlVerifyNo = Utils.findRequiredViewAsType(source, R.id.rl_verify_no, "field 'mRlVerifyNo'", RelativeLayout.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    target.mRlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'mRlRole'", RelativeLayout.class);
    target.mLlCompleteBtn = Utils.findRequiredViewAsType(source, R.id.ll_complete_btn, "field 'mLlCompleteBtn'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    // Bound with no cast, so any view class in the layout under this id is accepted.
    target.mVCancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'mVCancle'");
    target.mLlConnectionSizerHeadRoot = Utils.findRequiredViewAsType(source, R.id.ll_connection_sizer_head_root, "field 'mLlConnectionSizerHeadRoot'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCountryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mCountryLvcountry'", ListView.class);
    // SideBar is the project's own view type. The cast fails if the layout declares a different
    // class under this id.
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mLlClassificationRight = Utils.findRequiredViewAsType(source, R.id.ll_classification_right, "field 'mLlClassificationRight'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mFlRightRoot = Utils.findRequiredViewAsType(source, R.id.fl_right_root, "field 'mFlRightRoot'", FrameLayout.class);
    target.mLlIndustryRoot = Utils.findRequiredViewAsType(source, R.id.ll_industry_root, "field 'mLlIndustryRoot'", LinearLayout.class);
    // Two separate RecyclerViews are bound here alongside mRecyclerview. Each one needs its own id
    // in the layout.
    target.mRecyclerviewMultiple = Utils.findRequiredViewAsType(source, R.id.recyclerview_multiple, "field 'mRecyclerviewMultiple'", RecyclerView.class);
    target.mRecyclerviewSingle = Utils.findRequiredViewAsType(source, R.id.recyclerview_single, "field 'mRecyclerviewSingle'", RecyclerView.class);
    target.mRlLoadingSideslip = Utils.findRequiredViewAsType(source, R.id.rl_loading_sideslip, "field 'mRlLoadingSideslip'", RelativeLayout.class);
    target.mBtAffirm = Utils.findRequiredViewAsType(source, R.id.bt_affirm, "field 'mBtAffirm'", LinearLayout.class);
    target.mLlSideslip = Utils.findRequiredViewAsType(source, R.id.ll_sideslip, "field 'mLlSideslip'", LinearLayout.class);
    target.mIvAllIcon = Utils.findRequiredViewAsType(source, R.id.iv_all_icon, "field 'mIvAllIcon'", ImageView.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A second call
    // therefore reaches the check with null and throws rather than clearing the fields again.
    ConnectionSizerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views. Any activity code that
    // reads one of these fields after unbind gets null.
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvCont = null;
    target.mIvIndustryIcon = null;
    target.mTvIndustryText = null;
    target.mRlIndustry = null;
    target.mIvPositionIcon = null;
    target.mTvPositionText = null;
    target.mRlPosition = null;
    target.mIvModeIcon = null;
    target.mTvModeText = null;
    target.mRlMode = null;
    target.mIvScaleIcon = null;
    target.mTvScaleText = null;
    target.mRlScale = null;
    target.mIvLocationIcon = null;
    target.mTvLocationText = null;
    target.mRlLocation = null;
    target.mIvRoleIcon = null;
    target.mTvRoleText = null;
    target.mTbDzfw = null;
    target.mTvAllText = null;
    target.mTvAuthenticationText = null;
    target.mIvAuthenticationIcon = null;
    target.mRlAuthentication = null;
    target.mTvVerifyOkText = null;
    target.mIvVerifyOkIcon = null;
    target.mRlVerifyOk = null;
    target.mTvVerifyNoText = null;
    target.mIvVerifyNoIcon = null;
    target.mRlVerifyNo = null;
    target.mLlSelect = null;
    target.mRlRole = null;
    target.mLlCompleteBtn = null;
    target.mRlLoad = null;
    target.mVCancle = null;
    target.mLlConnectionSizerHeadRoot = null;
    target.mRecyclerview = null;
    target.mCountryLvcountry = null;
    target.mSidrbar = null;
    target.mLlRight = null;
    target.mLlClassificationRight = null;
    target.mScrollview = null;
    target.mFlRightRoot = null;
    target.mLlIndustryRoot = null;
    target.mRecyclerviewMultiple = null;
    target.mRecyclerviewSingle = null;
    target.mRlLoadingSideslip = null;
    target.mBtAffirm = null;
    target.mLlSideslip = null;
    target.mIvAllIcon = null;
    target.mRlAll = null;

    // Each listener captured the target, so clearing it drops the reference that the view held to
    // the activity. The field is then nulled as well.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    rlModeView.setOnClickListener(null);
    rlModeView = null;
    rlScaleView.setOnClickListener(null);
    rlScaleView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    // The toggle button is handled last, the same way as the other six clickable views. After
    // this, the binding holds no references to the target or to any view.
    tbDzfwView.setOnClickListener(null);
    tbDzfwView = null;
  }
}
