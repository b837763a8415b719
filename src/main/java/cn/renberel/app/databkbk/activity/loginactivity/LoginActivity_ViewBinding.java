/*
 * Binds a LoginActivity to its layout: twelve views are looked up from the source root and written
 * into the activity's fields. Five of them also get a listener that forwards the tap to the
 * activity's onClick(View): the title back control, maisger_times, the login button, the register
 * text and the forgot-password text. Each clickable view is kept here so unbind() can detach its
 * listener after nulling the activity's references. The first unbind() clears target, so a second
 * one throws.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTitleBack;

  private View viewMaisgerTimes;

  private View viewLogin;

  private View viewRegister;

  private View viewForgotPassword;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Roots the lookup at the decor view, which only holds these ids once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    // The back control is cast to LinearLayout here; if the layout declares it as another type,
    // the cast fails with an exception naming mIvTitleBack.
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_icon, "field 'mIvPhoneIcon'", ImageView.class);
    target.mInputPhon = Utils.findRequiredViewAsType(source, R.id.input_phon, "field 'mInputPhon'", EditText.class);
    // The input wrappers are cast to RelativeLayout in this binding, so the layout this activity
    // uses must declare them as RelativeLayout or a subclass, or the cast throws.
    target.mTiInputPhon = Utils.findRequiredViewAsType(source, R.id.ti_input_phon, "field 'mTiInputPhon'", RelativeLayout.class);
    target.mIvPwdIcon = Utils.findRequiredViewAsType(source, R.id.iv_pwd_icon, "field 'mIvPwdIcon'", ImageView.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'mInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.maisger_times, "field 'mMaisgerTimes' and method 'onClick'");
    target.mMaisgerTimes = Utils.castView(view, R.id.maisger_times, "field 'mMaisgerTimes'", TextView.class);
    viewMaisgerTimes = view;
    // Every listener calls the same onClick, which receives the tapped view and so can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTiInputPasss = Utils.findRequiredViewAsType(source, R.id.ti_input_passs, "field 'mTiInputPasss'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTvSwitch is only bound as a field; taps on it are not routed through this class.
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fondpass, "field 'mTvFondpass' and method 'onClick'");
    target.mTvFondpass = Utils.castView(view, R.id.tv_fondpass, "field 'mTvFondpass'", TextView.class);
    viewForgotPassword = view;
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
    LoginActivity target = this.target;
    // target is cleared before any field is touched, so a repeated call throws at once rather than
    // working on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mIvPhoneIcon = null;
    target.mInputPhon = null;
    target.mTiInputPhon = null;
    target.mIvPwdIcon = null;
    target.mInputPassword = null;
    target.mMaisgerTimes = null;
    target.mTiInputPasss = null;
    target.mBtnLogin = null;
    target.mTvSwitch = null;
    target.mTvRegister = null;
    target.mTvFondpass = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewMaisgerTimes.setOnClickListener(null);
    viewMaisgerTimes = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
