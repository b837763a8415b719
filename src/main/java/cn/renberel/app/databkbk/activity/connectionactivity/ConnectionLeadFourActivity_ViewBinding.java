/*
 * Wires ConnectionLeadFourActivity to its layout. Six option TextViews (tv_one to tv_six) and a
 * position-number TextView go into the activity's fields. The six options and the back, skip and
 * next controls all send clicks to the single method target.onViewClicked(View), which must tell
 * them apart by the clicked view. The binder keeps its own references to these nine clickable
 * views so unbind() can detach their listeners after nulling the activity's fields.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ConnectionLeadFourActivity_ViewBinding implements Unbinder {
  private ConnectionLeadFourActivity target;

  /**
   * The view* fields are private to the binder and exist only so unbind() can remove each listener
   * later.
   */
  private View viewTvFour;

  private View viewTvSix;

  private View viewTvOne;

  private View viewTvTwo;

  private View viewTvThree;

  private View viewTvFive;

  private View viewLlBackBtn;

  private View viewTvSkipBtn;

  private View viewLlNextBtn;

  @UiThread
  public ConnectionLeadFourActivity_ViewBinding(ConnectionLeadFourActivity target) {
    // Uses the decor view, so call this only after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionLeadFourActivity_ViewBinding(final ConnectionLeadFourActivity target,
      View source) {
    this.target = target;

    // view is reused for every clickable lookup. Each raw view is found once so the same instance
    // can be cast into a field and also given a listener.
    View view;
    // The quoted description ends up in the exception message if tv_four is absent. castView fails
    // with a similar message if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'mTvFour' and method 'onViewClicked'");
    target.mTvFour = Utils.castView(view, R.id.tv_four, "field 'mTvFour'", TextView.class);
    viewTvFour = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run on
    // the main thread, so a quick double tap reaches onViewClicked once. The anonymous class
    // captures target, which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'mTvSix' and method 'onViewClicked'");
    target.mTvSix = Utils.castView(view, R.id.tv_six, "field 'mTvSix'", TextView.class);
    viewTvSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onViewClicked'");
    target.mTvOne = Utils.castView(view, R.id.tv_one, "field 'mTvOne'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onViewClicked'");
    target.mTvTwo = Utils.castView(view, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'mTvThree' and method 'onViewClicked'");
    target.mTvThree = Utils.castView(view, R.id.tv_three, "field 'mTvThree'", TextView.class);
    viewTvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'mTvFive' and method 'onViewClicked'");
    target.mTvFive = Utils.castView(view, R.id.tv_five, "field 'mTvFive'", TextView.class);
    viewTvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_position_num is display-only: it is stored but gets no listener.
    target.mTvPositionNum = Utils.findRequiredViewAsType(source, R.id.tv_position_num, "field 'mTvPositionNum'", TextView.class);
    // Back, skip and next are bound for clicks only, with no activity field. onViewClicked can
    // identify them only through the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_btn, "method 'onViewClicked'");
    viewTvSkipBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_btn, "method 'onViewClicked'");
    viewLlNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionLeadFourActivity target = this.target;
    // A second unbind() throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFour = null;
    target.mTvSix = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFive = null;
    target.mTvPositionNum = null;

    // Each anonymous listener holds the activity. Removing it keeps a view that outlives the
    // unbind from keeping the activity reachable.
    viewTvFour.setOnClickListener(null);
    viewTvFour = null;
    viewTvSix.setOnClickListener(null);
    viewTvSix = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
    viewTvFive.setOnClickListener(null);
    viewTvFive = null;
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewTvSkipBtn.setOnClickListener(null);
    viewTvSkipBtn = null;
    viewLlNextBtn.setOnClickListener(null);
    viewLlNextBtn = null;
  }
}
