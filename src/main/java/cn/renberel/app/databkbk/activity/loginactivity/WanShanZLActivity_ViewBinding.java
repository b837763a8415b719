/*
 * Binds WanShanZLActivity's form. Eleven views are stored in its fields, and seven views get click
 * listeners that all call its onClick(View). Four views are both stored and clickable; three are
 * click-only. The constructor does the lookups in the order written and throws on the first
 * missing id or wrong type. unbind() nulls the eleven fields, then detaches and forgets the seven
 * listener views, and a second call throws.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class WanShanZLActivity_ViewBinding implements Unbinder {
  private WanShanZLActivity target;

  /**
   * Listener views kept for unbind(). The first four are also in activity fields; the last three
   * exist only here.
   */
  private View btWsBumenView;

  private View btWsDizhiView;

  private View tvBtYhzsView;

  private View tvBtJhczView;

  private View ivWanshanBackView;

  private View tvWanshanBackView;

  private View llHangyeFeileiView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  @UiThread
  public WanShanZLActivity_ViewBinding(WanShanZLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failed lookup throws midway, and fields assigned before it stay set on the activity.
   */
  @UiThread
  public WanShanZLActivity_ViewBinding(final WanShanZLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView.
    target.mTvWsGsName = Utils.findRequiredViewAsType(source, R.id.tv_ws_gs_name, "field 'mTvWsGsName'", TextView.class);
    target.mEtGsMengcheng = Utils.findRequiredViewAsType(source, R.id.et_gs_mengcheng, "field 'mEtGsMengcheng'", EditText.class);
    target.mTvWsBmName = Utils.findRequiredViewAsType(source, R.id.tv_ws_bm_name, "field 'mTvWsBmName'", TextView.class);
    // Fetched once for both uses. castView requires the view to be a LinearLayout or a subclass of
    // it, matching the activity field's type.
    view = Utils.findRequiredView(source, R.id.bt_ws_bumen, "field 'mBtWsBumen' and method 'onClick'");
    target.mBtWsBumen = Utils.castView(view, R.id.bt_ws_bumen, "field 'mBtWsBumen'", LinearLayout.class);
    btWsBumenView = view;
    // Debouncing drops a click that arrives before the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Checked only as a TextView, so an EditText in the layout also passes, since EditText extends
    // TextView.
    target.mEtGudingPhon = Utils.findRequiredViewAsType(source, R.id.et_guding_phon, "field 'mEtGudingPhon'", TextView.class);
    target.mTvWsDizhi = Utils.findRequiredViewAsType(source, R.id.tv_ws_dizhi, "field 'mTvWsDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ws_dizhi, "field 'mBtWsDizhi' and method 'onClick'");
    target.mBtWsDizhi = Utils.castView(view, R.id.bt_ws_dizhi, "field 'mBtWsDizhi'", LinearLayout.class);
    btWsDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtXiangxiAdress = Utils.findRequiredViewAsType(source, R.id.et_xiangxi_adress, "field 'mEtXiangxiAdress'", EditText.class);
    target.mEtEmeilAdress = Utils.findRequiredViewAsType(source, R.id.et_emeil_adress, "field 'mEtEmeilAdress'", EditText.class);
    // tv_bt_yhzs and tv_bt_jhcz are each stored and clickable, so each view is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_bt_yhzs, "field 'mTvBtYhzs' and method 'onClick'");
    target.mTvBtYhzs = Utils.castView(view, R.id.tv_bt_yhzs, "field 'mTvBtYhzs'", TextView.class);
    tvBtYhzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_jhcz, "field 'mTvBtJhcz' and method 'onClick'");
    target.mTvBtJhcz = Utils.castView(view, R.id.tv_bt_jhcz, "field 'mTvBtJhcz'", TextView.class);
    tvBtJhczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_wanshan_back and tv_wanshan_back both reach onClick. The activity can tell them apart
    // only by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_wanshan_back, "method 'onClick'");
    ivWanshanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wanshan_back, "method 'onClick'");
    tvWanshanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding, so the activity gets no field for ll_hangye_feilei.
    view = Utils.findRequiredView(source, R.id.ll_hangye_feilei, "method 'onClick'");
    llHangyeFeileiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the activity in a local so its fields can be nulled after this.target is cleared. A
    // repeat call sees null and throws.
    WanShanZLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWsGsName = null;
    target.mEtGsMengcheng = null;
    target.mTvWsBmName = null;
    target.mBtWsBumen = null;
    target.mEtGudingPhon = null;
    target.mTvWsDizhi = null;
    target.mBtWsDizhi = null;
    target.mEtXiangxiAdress = null;
    target.mEtEmeilAdress = null;
    target.mTvBtYhzs = null;
    target.mTvBtJhcz = null;

    // Listeners are removed after the fields are cleared. Each removal drops the anonymous
    // listener's reference to the activity.
    btWsBumenView.setOnClickListener(null);
    btWsBumenView = null;
    btWsDizhiView.setOnClickListener(null);
    btWsDizhiView = null;
    tvBtYhzsView.setOnClickListener(null);
    tvBtYhzsView = null;
    tvBtJhczView.setOnClickListener(null);
    tvBtJhczView = null;
    ivWanshanBackView.setOnClickListener(null);
    ivWanshanBackView = null;
    tvWanshanBackView.setOnClickListener(null);
    tvWanshanBackView = null;
    llHangyeFeileiView.setOnClickListener(null);
    llHangyeFeileiView = null;
  }
}
