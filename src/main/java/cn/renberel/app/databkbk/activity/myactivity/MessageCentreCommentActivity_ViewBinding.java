/*
 * Binds MessageCentreCommentActivity to its layout and wires two clickable views, the title button
 * and the back button, to the activity's onViewClicked(View). That method gets the clicked view,
 * so it must tell the two apart by id. The title button is also stored as mLlTitle, while the back
 * view is held only here. unbind nulls the fields and then detaches both listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class MessageCentreCommentActivity_ViewBinding implements Unbinder {
  private MessageCentreCommentActivity target;

  /**
   * Views that carry listeners keep their own fields, so unbind can detach them after the shared
   * local has been reused.
   */
  private View titleBtnView;

  private View backView;

  @UiThread
  public MessageCentreCommentActivity_ViewBinding(MessageCentreCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCentreCommentActivity_ViewBinding(final MessageCentreCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'mTvTitleComment'", TextView.class);
    target.mIvTitleCommentPage = Utils.findRequiredViewAsType(source, R.id.iv_title_comment_page, "field 'mIvTitleCommentPage'", ImageView.class);
    target.mRecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'mRecyclerviewComment'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    // Found once as a plain View, then castView checks that it is a LinearLayout. The same
    // instance both fills mLlTitle and takes the listener.
    view = Utils.findRequiredView(source, R.id.ll_title_btn, "field 'mLlTitle' and method 'onViewClicked'");
    target.mLlTitle = Utils.castView(view, R.id.ll_title_btn, "field 'mLlTitle'", LinearLayout.class);
    titleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve both buttons.
        target.onViewClicked(v);
      }
    });
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // The local is reused here; titleBtnView already holds the previous view, so unbind can still
    // reach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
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
    MessageCentreCommentActivity target = this.target;
    // Only the first unbind passes; target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleComment = null;
    target.mIvTitleCommentPage = null;
    target.mRecyclerviewComment = null;
    target.mRlLoad = null;
    target.mLlTitle = null;
    target.mIvTop = null;

    // Both listener views are set in the constructor, so they are non-null here on the single
    // permitted unbind.
    titleBtnView.setOnClickListener(null);
    titleBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
