/*
 * Looks up the views of ReleaseProductActivity's layout by resource id and stores each one in the
 * matching field of the activity. It also routes clicks on the back row, the first two
 * manager-name rows and the next-step button to the activity's onViewClicked. The constructor does
 * every lookup at once and throws if any required id is missing or has the wrong widget type. The
 * four click-bound views are also kept here, so unbind can detach their listeners after nulling
 * every activity field; unbind may run only once per binding.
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

public class ReleaseProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ReleaseProductActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it. Each anonymous listener
   * captures the activity, so while the listener stays attached the view keeps the activity
   * reachable.
   */
  private View llBackView;
  private View rlManagerNameBtn1View;
  private View rlManagerNameBtn2View;
  private View btNextstepBtnView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs; otherwise the first lookup throws.
   */
  @UiThread
  public ReleaseProductActivity_ViewBinding(ReleaseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout's ids. The target parameter is final
   * because each click listener below captures it.
   */
  @UiThread
  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent. The cast on the next line throws the
    // same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced: a click is ignored while an earlier click on any debounced view is still waiting
    // for the main thread to re-enable clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this one handler, so the view passed in is what tells it which
        // control was pressed.
        target.onViewClicked(v);
      }
    })    ;

    // Looked up as a TextView, while items 3 and 4 below are EditText. Changing the widget type in
    // the layout breaks the cast here.
    target.detaileTitleEditName1 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name1, "field 'detaileTitleEditName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn1, "field 'rlManagerNameBtn1' and method 'onViewClicked'");
    target.rlManagerNameBtn1 = Utils.castView(view, R.id.rl_manager_name_btn1, "field 'rlManagerNameBtn1'", RelativeLayout.class);
    rlManagerNameBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    target.detaileTitleEditName2 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name2, "field 'detaileTitleEditName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn2, "field 'rlManagerNameBtn2' and method 'onViewClicked'");
    target.rlManagerNameBtn2 = Utils.castView(view, R.id.rl_manager_name_btn2, "field 'rlManagerNameBtn2'", RelativeLayout.class);
    rlManagerNameBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    target.detaileTitleEditName3 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name3, "field 'detaileTitleEditName3'", EditText.class);
    // Rows 3 and 4 get no click listener, unlike rows 1 and 2, so taps on them do not reach
    // onViewClicked through this binding.
    target.rlManagerNameBtn3 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn3, "field 'rlManagerNameBtn3'", RelativeLayout.class);
    target.detaileTitleEditName4 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name4, "field 'detaileTitleEditName4'", EditText.class);
    target.rlManagerNameBtn4 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn4, "field 'rlManagerNameBtn4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'btNextstepBtn' and method 'onViewClicked'");
    target.btNextstepBtn = Utils.castView(view, R.id.bt_nextstep_btn, "field 'btNextstepBtn'", Button.class);
    btNextstepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call super. Throws IllegalStateException on a second call
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above rejects any later call even if a step
    // below throws.
    this.target = null;

    target.llBack = null;
    target.detaileTitleEditName1 = null;
    target.rlManagerNameBtn1 = null;
    target.detaileTitleEditName2 = null;
    target.rlManagerNameBtn2 = null;
    target.detaileTitleEditName3 = null;
    target.rlManagerNameBtn3 = null;
    target.detaileTitleEditName4 = null;
    target.rlManagerNameBtn4 = null;
    target.btNextstepBtn = null;
    target.rlLoad = null;
    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener; the stored view reference is released right after.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlManagerNameBtn1View.setOnClickListener(null);
    rlManagerNameBtn1View = null;
    rlManagerNameBtn2View.setOnClickListener(null);
    rlManagerNameBtn2View = null;
    btNextstepBtnView.setOnClickListener(null);
    btNextstepBtnView = null;
  }
}
