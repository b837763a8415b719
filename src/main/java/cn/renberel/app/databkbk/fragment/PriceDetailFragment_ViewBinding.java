/*
 * Finds the trend line view and the area selector text in the fragment's layout and stores them in
 * its fields, then nulls both on unbind. A view that is absent or of the wrong type makes the
 * constructor throw.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.TrendLineView;

public class PriceDetailFragment_ViewBinding implements Unbinder {
  private PriceDetailFragment target;

  @UiThread
  public PriceDetailFragment_ViewBinding(PriceDetailFragment target, View source) {
    this.target = target;

    target.mTlvTrendLine = Utils.findRequiredViewAsType(source, R.id.tlv_trend_line, "field 'mTlvTrendLine'", TrendLineView.class);
    target.mTvAreaSelcet = Utils.findRequiredViewAsType(source, R.id.tv_area_selcet, "field 'mTvAreaSelcet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlvTrendLine = null;
    target.mTvAreaSelcet = null;
  }
}
