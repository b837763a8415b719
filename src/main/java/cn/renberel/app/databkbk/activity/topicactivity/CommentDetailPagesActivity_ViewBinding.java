/*
 * Finds the comment-detail screen's views by resource id, stores them in the activity's fields,
 * and gives four of them debounced click listeners that all forward to the activity's single
 * onViewClicked. Every lookup is required, so the binding must be built after the activity's
 * layout is in place; a missing id or a widget of the wrong type throws and no binding is
 * returned. unbind undoes this exactly once by nulling the activity's view fields and detaching
 * the listeners, and a second call throws.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class CommentDetailPagesActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind nulls it, and that null is how a repeated
   * unbind is detected.
   */
  private CommentDetailPagesActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; for ll_back and
   * tv_edt_dismiss these fields are the only references, since the activity has no field for them.
   */
  private View viewNextStepBtn;

  private View viewCommentSend;

  private View viewBack;

  private View viewEdtDismiss;

  @UiThread
  public CommentDetailPagesActivity_ViewBinding(CommentDetailPagesActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailPagesActivity_ViewBinding(final CommentDetailPagesActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewTopiceChoice = Utils.findRequiredViewAsType(source, R.id.recyclerView_topice_choice, "field 'mRecyclerViewTopiceChoice'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvEdtName = Utils.findRequiredViewAsType(source, R.id.tv_edt_name, "field 'mTvEdtName'", TextView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the activity's field
    // and also given a listener; the quoted text only appears in the exception message when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'mLinNext' and method 'onViewClicked'");
    target.mLinNext = Utils.castView(view, R.id.bt_nextstep_btn, "field 'mLinNext'", LinearLayout.class);
    viewNextStepBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap on the button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_content_topice, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_send, "field 'mCommentSend' and method 'onViewClicked'");
    target.mCommentSend = Utils.castView(view, R.id.comment_send, "field 'mCommentSend'", TextView.class);
    viewCommentSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only, so the view is held here and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_dismiss, "method 'onViewClicked'");
    viewEdtDismiss = view;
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
    // Copying and then clearing target before anything else makes a second unbind fail fast
    // instead of re-running the cleanup.
    CommentDetailPagesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerViewTopiceChoice = null;
    target.mRlLoad = null;
    target.mTvEdtName = null;
    target.mRlComment = null;
    target.mLinNext = null;
    target.mEditText = null;
    target.mCommentSend = null;

    // Each anonymous listener captures the activity; clearing it keeps the views from holding the
    // activity. These fields are non-null here because a failed lookup stops the constructor
    // before any binding object exists.
    viewNextStepBtn.setOnClickListener(null);
    viewNextStepBtn = null;
    viewCommentSend.setOnClickListener(null);
    viewCommentSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdtDismiss.setOnClickListener(null);
    viewEdtDismiss = null;
  }
}
