/*
 * Wires EditMainProductActivity to its layout with ButterKnife. The constructors look up fifteen
 * views by resource id and store them in the activity's fields. Four of those views get debounced
 * click listeners, and all four forward to the activity's single onViewClicked(View). unbind()
 * undoes this by nulling every field and detaching the four listeners, and it may run only once
 * per binding.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class EditMainProductActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind() sets this to null, which is what makes a second unbind() fail.
   */
  private EditMainProductActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind() can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View llBackView;

  private View rlManagerNameBtn1View;

  private View rlManagerNameBtn2View;

  private View btNextstepView;

  @UiThread
  public EditMainProductActivity_ViewBinding(EditMainProductActivity target) {
    // Uses the window's decor view as the lookup root, so it must be called after the activity has
    // set its content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMainProductActivity_ViewBinding(final EditMainProductActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then reused for the field, for the listener and for llBackView, so
    // unbind() detaches the listener from the same instance.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable step posted by an earlier debounced click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so one onViewClicked can tell the back layout, both
        // manager rows and the next-step button apart.
        target.onViewClicked(p0);
      }
    });
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    // The first two title views are checked as TextView while the third and fourth are EditText;
    // castView checks against the type given here, so changing a field's type also needs this call
    // changed.
    target.mDetaileTitleEditName1 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name1, "field 'mDetaileTitleEditName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1' and method 'onViewClicked'");
    target.mRlManagerNameBtn1 = Utils.castView(view, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1'", RelativeLayout.class);
    rlManagerNameBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mDetaileTitleEditName2 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name2, "field 'mDetaileTitleEditName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2' and method 'onViewClicked'");
    target.mRlManagerNameBtn2 = Utils.castView(view, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2'", RelativeLayout.class);
    rlManagerNameBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mDetaileTitleEditName3 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name3, "field 'mDetaileTitleEditName3'", EditText.class);
    // Rows 3 and 4 are bound as fields only; no listener is attached, so their clicks do not reach
    // onViewClicked through this binding.
    target.mRlManagerNameBtn3 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn3, "field 'mRlManagerNameBtn3'", RelativeLayout.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mDetaileTitleEditName4 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name4, "field 'mDetaileTitleEditName4'", EditText.class);
    target.mRlManagerNameBtn4 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn4, "field 'mRlManagerNameBtn4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn' and method 'onViewClicked'");
    target.mBtNextstepBtn = Utils.castView(view, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn'", Button.class);
    btNextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMainProductActivity target = this.target;
    // The first call nulls target, so a second call throws instead of writing to the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used because this.target is already null.
    target.mLlBack = null;
    target.mTvName1 = null;
    target.mDetaileTitleEditName1 = null;
    target.mRlManagerNameBtn1 = null;
    target.mTvName2 = null;
    target.mDetaileTitleEditName2 = null;
    target.mRlManagerNameBtn2 = null;
    target.mTvName3 = null;
    target.mDetaileTitleEditName3 = null;
    target.mRlManagerNameBtn3 = null;
    target.mTvName4 = null;
    target.mDetaileTitleEditName4 = null;
    target.mRlManagerNameBtn4 = null;
    target.mBtNextstepBtn = null;
    target.mRlLoad = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity, so the
    // views no longer keep it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlManagerNameBtn1View.setOnClickListener(null);
    rlManagerNameBtn1View = null;
    rlManagerNameBtn2View.setOnClickListener(null);
    rlManagerNameBtn2View = null;
    btNextstepView.setOnClickListener(null);
    btNextstepView = null;
  }
}
