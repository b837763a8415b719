/*
 * Looks up the main screen's views by resource id inside a view hierarchy and stores each one in
 * the matching field of an A_MainActivity, then sets those same fields back to null on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor accepts any root view. The activity's layout must already be in place before
 * construction, or the lookups will fail. Only the first unbind call succeeds on a given binding;
 * any later call throws.
 */
package cn.renberel.app.modules.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.DoubleWaveView;
import cn.renberel.app.view.DragView;
import cn.renberel.app.view.RadarView;
import cn.renberel.app.view.SlidingMenu;

/**
 * 主页
 */
public class A_MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, which is how a
     * repeated unbind call is detected.
     */
    private A_MainActivity target;

    /**
     * Searches from the window's decor view, so this must run after the activity has set its
     * content view. Otherwise none of the ids below can be found.
     */
    @UiThread
    public A_MainActivity_ViewBinding(A_MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, stops binding with an
     * exception whose message includes the quoted field description. Views bound before the
     * failing line stay assigned.
     */
    @UiThread
    public A_MainActivity_ViewBinding(A_MainActivity target, View source) {
        this.target = target;

        // Assignments write directly into the activity's fields, so those fields must be
        // non-private members of A_MainActivity in this package.
        target.mRlMyCoverFoot = Utils.findRequiredViewAsType(source, R.id.rl_my_cover_foot, "field 'mRlMyCoverFoot'", RelativeLayout.class);
        target.mSlidingmenu = Utils.findRequiredViewAsType(source, R.id.slidingmenu, "field 'mSlidingmenu'", SlidingMenu.class);
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
        target.mLlCityRoot = Utils.findRequiredViewAsType(source, R.id.ll_city_root, "field 'mLlCityRoot'", LinearLayout.class);
        target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mRadarView'", RadarView.class);
        // This view is looked up without a class argument, so it keeps the plain View type and no
        // cast can fail.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mDragview = Utils.findRequiredViewAsType(source, R.id.dragview, "field 'mDragview'", DragView.class);
        // The tab views use the framework's android.R ids rather than the app's own ids. TabHost
        // expects its tab widget and content frame to carry exactly these ids.
        target.mTabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mTabs'", TabWidget.class);
        target.mMainRadio = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'mMainRadio'", LinearLayout.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
        target.mTabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mTabcontent'", FrameLayout.class);
        target.mTabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabhost'", TabHost.class);
        target.mLlAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'mLlAttention'", LinearLayout.class);
        // The eight text and dot-root pairs, and the eight number views below, follow ids numbered
        // 1 to 8. Adding a ninth pair needs a layout id, an activity field, a line here and a
        // matching null assignment in unbind.
        target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
        target.mRlDotRoot1 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root1, "field 'mRlDotRoot1'", RelativeLayout.class);
        target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
        target.mRlDotRoot2 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root2, "field 'mRlDotRoot2'", RelativeLayout.class);
        target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
        target.mRlDotRoot3 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root3, "field 'mRlDotRoot3'", RelativeLayout.class);
        target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'mTvText4'", TextView.class);
        target.mRlDotRoot4 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root4, "field 'mRlDotRoot4'", RelativeLayout.class);
        target.mTvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'mTvText5'", TextView.class);
        target.mRlDotRoot5 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root5, "field 'mRlDotRoot5'", RelativeLayout.class);
        target.mTvText6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'mTvText6'", TextView.class);
        target.mRlDotRoot6 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root6, "field 'mRlDotRoot6'", RelativeLayout.class);
        target.mTvText7 = Utils.findRequiredViewAsType(source, R.id.tv_text7, "field 'mTvText7'", TextView.class);
        target.mRlDotRoot7 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root7, "field 'mRlDotRoot7'", RelativeLayout.class);
        target.mTvText8 = Utils.findRequiredViewAsType(source, R.id.tv_text8, "field 'mTvText8'", TextView.class);
        target.mRlDotRoot8 = Utils.findRequiredViewAsType(source, R.id.rl_dot_root8, "field 'mRlDotRoot8'", RelativeLayout.class);
        // The view classes used from here down come from the app's own view package. The class
        // passed here must match, or be a supertype of, the class declared in the layout.
        target.mDoublewaveview = Utils.findRequiredViewAsType(source, R.id.doublewaveview, "field 'mDoublewaveview'", DoubleWaveView.class);
        target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
        target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
        target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
        target.mTvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'mTvNum4'", TextView.class);
        target.mTvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'mTvNum5'", TextView.class);
        target.mTvNum6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'mTvNum6'", TextView.class);
        target.mTvNum7 = Utils.findRequiredViewAsType(source, R.id.tv_num7, "field 'mTvNum7'", TextView.class);
        target.mTvNum8 = Utils.findRequiredViewAsType(source, R.id.tv_num8, "field 'mTvNum8'", TextView.class);
        target.mLlGohome = Utils.findRequiredViewAsType(source, R.id.ll_gohome, "field 'mLlGohome'", LinearLayout.class);
        target.mIvBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mRadarRoot = Utils.findRequiredViewAsType(source, R.id.radar_root, "field 'mRadarRoot'", ScrollView.class);
    }
    /**
     * Subclasses that override this must call the super version so that these fields are still
     * cleared. Clearing them drops the activity's references to views from a layout that is being
     * torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the per-view
        // assignments run.
        A_MainActivity target = this.target;
        // Unbinding is one-shot. For example, calling unbind twice finds target already null on
        // the second call and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is set to null here, in the same order. A field
        // bound above but left out of this list would keep holding its view after unbind.
        target.mRlMyCoverFoot = null;
        target.mSlidingmenu = null;
        target.mTvCityName = null;
        target.mLlCityRoot = null;
        target.mRadarView = null;
        target.mView = null;
        target.mDragview = null;
        target.mTabs = null;
        target.mMainRadio = null;
        target.mLine = null;
        target.mTabcontent = null;
        target.mTabhost = null;
        target.mLlAttention = null;
        target.mTvText1 = null;
        target.mRlDotRoot1 = null;
        target.mTvText2 = null;
        target.mRlDotRoot2 = null;
        target.mTvText3 = null;
        target.mRlDotRoot3 = null;
        target.mTvText4 = null;
        target.mRlDotRoot4 = null;
        target.mTvText5 = null;
        target.mRlDotRoot5 = null;
        target.mTvText6 = null;
        target.mRlDotRoot6 = null;
        target.mTvText7 = null;
        target.mRlDotRoot7 = null;
        target.mTvText8 = null;
        target.mRlDotRoot8 = null;
        target.mDoublewaveview = null;
        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mTvNum5 = null;
        target.mTvNum6 = null;
        target.mTvNum7 = null;
        target.mTvNum8 = null;
        target.mLlGohome = null;
        target.mIvBottom = null;
        target.mLlRoot = null;
        // This is the last binding; once it is cleared, no field set by this class still holds a
        // view.
        target.mRadarRoot = null;
    }
}
