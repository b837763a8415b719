/*
 * Fills MySettingActivity's view fields from a root view and sends clicks on seven of those views
 * to the activity's single onClick, passing the clicked view so the activity can tell them apart.
 * The constructor runs every lookup once. Views that are both fields and click targets are found
 * once and then cast, and the plain View is also kept privately for unbind. unbind clears the
 * target reference before anything else, nulls all sixteen bound fields and removes the seven
 * listeners, leaving the binder unusable.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  private View viewLlMyBackBtn;

  private View viewRlMyPassbtn;

  private View viewRlMyFeedbackbtn;

  private View viewRlPrivacyPolicy;

  private View viewRlMyRemovebtn;

  private View viewRlMyAntsoobtn;

  private View viewBtnOutApp;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View, and the
    // message names both uses so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so changing the element type in the
    // layout requires changing the field type too.
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    viewLlMyBackBtn = view;
    // The debouncing listener ignores a click that follows closely on one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A field with no click handling is found and cast in a single call.
    target.mTvNormolNextName = Utils.findRequiredViewAsType(source, R.id.tv_normol_next_name, "field 'mTvNormolNextName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_passbtn, "field 'mRlMyPassbtn' and method 'onClick'");
    target.mRlMyPassbtn = Utils.castView(view, R.id.rl_my_passbtn, "field 'mRlMyPassbtn'", RelativeLayout.class);
    viewRlMyPassbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNormolNextNamess = Utils.findRequiredViewAsType(source, R.id.tv_normol_next_namess, "field 'mTvNormolNextNamess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_feedbackbtn, "field 'mRlMyFeedbackbtn' and method 'onClick'");
    target.mRlMyFeedbackbtn = Utils.castView(view, R.id.rl_my_feedbackbtn, "field 'mRlMyFeedbackbtn'", RelativeLayout.class);
    viewRlMyFeedbackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNomePush = Utils.findRequiredViewAsType(source, R.id.tv_nome_push, "field 'mTvNomePush'", TextView.class);
    target.mTvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'mTvPush'", TextView.class);
    // The toggle and the push row are bound as fields only, and this binder attaches no listener
    // to them.
    target.mTbIos7Btn = Utils.findRequiredViewAsType(source, R.id.tb_ios7_btn, "field 'mTbIos7Btn'", ToggleButton.class);
    target.mRlMyPush = Utils.findRequiredViewAsType(source, R.id.rl_my_push, "field 'mRlMyPush'", RelativeLayout.class);
    target.mTvNormolNextPrivacyNames = Utils.findRequiredViewAsType(source, R.id.tv_normol_next_privacy_names, "field 'mTvNormolNextPrivacyNames'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'mRlPrivacyPolicy' and method 'onClick'");
    target.mRlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'mRlPrivacyPolicy'", RelativeLayout.class);
    viewRlPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCacheNamess = Utils.findRequiredViewAsType(source, R.id.tv_cache_namess, "field 'mTvCacheNamess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_removebtn, "field 'mRlMyRemovebtn' and method 'onClick'");
    target.mRlMyRemovebtn = Utils.castView(view, R.id.rl_my_removebtn, "field 'mRlMyRemovebtn'", RelativeLayout.class);
    viewRlMyRemovebtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNormolNextNames = Utils.findRequiredViewAsType(source, R.id.tv_normol_next_names, "field 'mTvNormolNextNames'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_antsoobtn, "field 'mRlMyAntsoobtn' and method 'onClick'");
    target.mRlMyAntsoobtn = Utils.castView(view, R.id.rl_my_antsoobtn, "field 'mRlMyAntsoobtn'", RelativeLayout.class);
    viewRlMyAntsoobtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out_app, "field 'mBtnOutApp' and method 'onClick'");
    target.mBtnOutApp = Utils.castView(view, R.id.btn_out_app, "field 'mBtnOutApp'", Button.class);
    // This copy is kept apart from target.mBtnOutApp because unbind nulls the activity fields
    // before it detaches the listeners.
    viewBtnOutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMyBackBtn = null;
    target.mTvNormolNextName = null;
    target.mRlMyPassbtn = null;
    target.mTvNormolNextNamess = null;
    target.mRlMyFeedbackbtn = null;
    target.mTvNomePush = null;
    target.mTvPush = null;
    target.mTbIos7Btn = null;
    target.mRlMyPush = null;
    target.mTvNormolNextPrivacyNames = null;
    target.mRlPrivacyPolicy = null;
    target.mTvCacheNamess = null;
    target.mRlMyRemovebtn = null;
    target.mTvNormolNextNames = null;
    target.mRlMyAntsoobtn = null;
    target.mBtnOutApp = null;

    // Listeners are removed so the anonymous handlers, which capture target, no longer keep the
    // activity reachable from these views.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewRlMyPassbtn.setOnClickListener(null);
    viewRlMyPassbtn = null;
    viewRlMyFeedbackbtn.setOnClickListener(null);
    viewRlMyFeedbackbtn = null;
    viewRlPrivacyPolicy.setOnClickListener(null);
    viewRlPrivacyPolicy = null;
    viewRlMyRemovebtn.setOnClickListener(null);
    viewRlMyRemovebtn = null;
    viewRlMyAntsoobtn.setOnClickListener(null);
    viewRlMyAntsoobtn = null;
    // After this line the binder holds no view or activity references.
    viewBtnOutApp.setOnClickListener(null);
    viewBtnOutApp = null;
  }
}
