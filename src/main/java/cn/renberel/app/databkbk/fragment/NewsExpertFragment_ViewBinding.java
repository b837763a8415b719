/*
 * Looks up four required views in a fragment's layout, stores them in the fragment's fields, and
 * routes clicks on the top image to the fragment's onViewClicked. The constructor does all the
 * binding and unbind undoes it, so fields stay valid only between those two calls. The clicked
 * view is also kept here, so unbind can detach its listener after the fragment's own field is
 * cleared.
 */
package cn.renberel.app.databkbk.fragment;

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

public class NewsExpertFragment_ViewBinding implements Unbinder {
  private NewsExpertFragment target;

  /**
   * Kept only so unbind can remove the click listener; null once unbind has run.
   */
  private View viewIvTop;

  @UiThread
  public NewsExpertFragment_ViewBinding(final NewsExpertFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    // One lookup serves both the typed field and the listener; a missing view throws here, before
    // any listener is set.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    viewIvTop = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_nomorl, "field 'mTvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsExpertFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mIvTop = null;
    target.mRlLoad = null;
    target.mTvView = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which would
    // otherwise outlive the cleared fields.
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
