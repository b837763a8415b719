/*
 * ButterKnife binding that fills WebViewLoadImageActivity's ViewPager and back-button fields from
 * its view tree when constructed, and clears them on unbind. Utils.findRequiredViewAsType throws
 * if either id is absent or holds a view of another type.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class WebViewLoadImageActivity_ViewBinding implements Unbinder {
  private WebViewLoadImageActivity target;

  @UiThread
  public WebViewLoadImageActivity_ViewBinding(WebViewLoadImageActivity target) {
    // The one-argument form searches from the window's decor view, so it must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewLoadImageActivity_ViewBinding(WebViewLoadImageActivity target, View source) {
    this.target = target;

    target.mViewparger = Utils.findRequiredViewAsType(source, R.id.viewparger, "field 'mViewparger'", ViewPager.class);
    target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewLoadImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewparger = null;
    target.mLlBackBtn = null;
  }
}
