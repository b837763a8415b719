/*
 * Binds TagsDetailActivity's title, two text views, a PullToRefreshRecyclerView, a top image and a
 * RelativeLayout to the activity's fields. It routes clicks on the top image and on the back row
 * to the activity's onViewClicked. The back row gets only a listener, not a field. unbind clears
 * the fields, detaches both listeners and refuses a second call.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class TagsDetailActivity_ViewBinding implements Unbinder {
  private TagsDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners; the back-row view is referenced nowhere else in
   * this class.
   */
  private View ivTopView;
  private View llBackView;

  @UiThread
  public TagsDetailActivity_ViewBinding(TagsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsDetailActivity_ViewBinding(final TagsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvZhangjia = Utils.findRequiredViewAsType(source, R.id.tv_zhangjia, "field 'mTvZhangjia'", TextView.class);
    target.mTvNumbWenzhang = Utils.findRequiredViewAsType(source, R.id.tv_numb_wenzhang, "field 'mTvNumbWenzhang'", TextView.class);
    // Cast to the project's PullToRefreshRecyclerView, so the layout must declare that class for
    // this id.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    ivTopView = view;
    // Debounced: a second click that arrives before the main thread has handled the first
    // debounced click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    // This lookup exists only for the listener, so the description names just the method; the
    // activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;
  }

  /**
   * Throws on a second call; subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TagsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvZhangjia = null;
    target.mTvNumbWenzhang = null;
    target.mRecyclerview = null;
    target.mIvTop = null;
    target.mRlLoad = null;
    // Both listeners are removed, including the one on the field-less back row, so neither view
    // keeps the activity reachable.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
