/*
 * Binds a search fragment's list, top image and two search containers to its fields, and routes
 * clicks on the top image to the fragment's onViewClicked. The constructor does all lookups and
 * unbind reverses them, clearing the four fields and detaching the listener. The top image view is
 * held in its own field because unbind must reach it after the fragment's reference is gone.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class SearchEnterpriseFragment_ViewBinding implements Unbinder {
  private SearchEnterpriseFragment target;

  /**
   * Holds the top image only for detaching its listener in unbind; null afterwards.
   */
  private View viewIvTop;

  @UiThread
  public SearchEnterpriseFragment_ViewBinding(final SearchEnterpriseFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    // A single lookup feeds both the typed field and the listener, and fails fast if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    viewIvTop = view;
    // Repeat clicks in quick succession are dropped by the debouncing listener before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlAllSearch = Utils.findRequiredViewAsType(source, R.id.ll_all_search, "field 'mLlAllSearch'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEnterpriseFragment target = this.target;
    // Guards against double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mIvTop = null;
    target.mLlAllSearch = null;
    target.mRlSearch = null;

    // Clearing the listener releases the captured fragment reference held by the anonymous class.
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
