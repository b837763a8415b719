/*
 * Binds the topic-choice screen: it looks up a collect button, a pull-to-refresh list, a loading
 * container and a top image into the activity's fields. Three views, the collect button, back and
 * search, get debounced listeners that all call the activity's onViewClicked with the clicked
 * view. unbind clears those fields and listeners once and throws if called again.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class TopicChoiceActivity_ViewBinding implements Unbinder {
  private TopicChoiceActivity target;

  /**
   * Held so unbind can detach the listener; back and search exist only in these fields, not in the
   * activity.
   */
  private View viewShoucangBtn;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public TopicChoiceActivity_ViewBinding(TopicChoiceActivity target) {
    // Uses the decor view as the search root; the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicChoiceActivity_ViewBinding(final TopicChoiceActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored and clickable; castView throws IllegalStateException if the widget
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_shoucang_btn, "field 'mIvShoucangBtn' and method 'onViewClicked'");
    target.mIvShoucangBtn = Utils.castView(view, R.id.iv_shoucang_btn, "field 'mIvShoucangBtn'", ImageView.class);
    viewShoucangBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewTopiceChoice = Utils.findRequiredViewAsType(source, R.id.recyclerView_topice_choice, "field 'mRecyclerViewTopiceChoice'", PullToRefreshRecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // Back and search are bound for clicks only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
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
    TopicChoiceActivity target = this.target;
    // Reading target before clearing it lets the cleanup run on a local copy while the null field
    // marks the binding as spent.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvShoucangBtn = null;
    target.mRecyclerViewTopiceChoice = null;
    target.mRlLoad = null;
    target.mIvTop = null;

    // Removing the listeners drops their captured reference to the activity so the views no longer
    // keep it reachable.
    viewShoucangBtn.setOnClickListener(null);
    viewShoucangBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
