/*
 * Looks up the channel RadioGroup, its HorizontalScrollView, the news ViewPager and the back
 * LinearLayout in the activity's view tree, and stores them in ConnectionExpertActivity's fields.
 * unbind() later sets those same four fields back to null. No listeners are attached, so unbinding
 * has only fields to clear.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ConnectionExpertActivity_ViewBinding implements Unbinder {
  private ConnectionExpertActivity target;

  @UiThread
  public ConnectionExpertActivity_ViewBinding(ConnectionExpertActivity target) {
    // Searches the window's decor view, so this constructor must run after the activity has set
    // its content view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionExpertActivity_ViewBinding(ConnectionExpertActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field in the quoted string.
    target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rgChannel, "field 'mRgChannel'", RadioGroup.class);
    target.mHvChannel = Utils.findRequiredViewAsType(source, R.id.hvChannel, "field 'mHvChannel'", HorizontalScrollView.class);
    target.mVpNewsList = Utils.findRequiredViewAsType(source, R.id.vpNewsList, "field 'mVpNewsList'", ViewPager.class);
    target.mLlback = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlback'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionExpertActivity target = this.target;
    // target was set to null by the first unbind(), so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgChannel = null;
    target.mHvChannel = null;
    target.mVpNewsList = null;
    target.mLlback = null;
  }
}
