/*
 * Binds the fast-topic screen's channel RadioGroup, its horizontal scroller, a search icon and a
 * ViewPager into the activity. Search and back get debounced click listeners that forward to the
 * activity's onViewClicked. unbind nulls the fields and detaches both listeners, and it throws on
 * a second call.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class TopicFastActivity_ViewBinding implements Unbinder {
  private TopicFastActivity target;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public TopicFastActivity_ViewBinding(TopicFastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicFastActivity_ViewBinding(final TopicFastActivity target, View source) {
    this.target = target;

    View view;
    target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rgChannel, "field 'mRgChannel'", RadioGroup.class);
    target.mHvChannel = Utils.findRequiredViewAsType(source, R.id.hvChannel, "field 'mHvChannel'", HorizontalScrollView.class);
    // Search is both a field and a click source, so the untyped view is found once, then cast and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpNewsList = Utils.findRequiredViewAsType(source, R.id.vpNewsList, "field 'mVpNewsList'", ViewPager.class);
    // Back is click-only; its view is kept just in viewBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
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
    // The null check on target is the guard against unbinding twice.
    TopicFastActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRgChannel = null;
    target.mHvChannel = null;
    target.mIvSearch = null;
    target.mVpNewsList = null;

    // Detaching the listeners releases the activity they capture.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
