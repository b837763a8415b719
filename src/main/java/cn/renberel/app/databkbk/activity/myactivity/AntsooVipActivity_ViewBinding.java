/*
 * Binds fifteen views of AntsooVipActivity into the activity's fields and resets each one to null
 * in unbind. The views are phone, score, count and hint texts, an icon, three content rows, a
 * money root row, a scroll view, a relative layout, a back row and a loading overlay. The
 * constructor and unbind list the same fields, so a field added to one list needs its matching
 * line in the other.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class AntsooVipActivity_ViewBinding implements Unbinder {
    private AntsooVipActivity target;

    @UiThread
    public AntsooVipActivity_ViewBinding(AntsooVipActivity target) {
        // Delegates with the window's decor view as the search root, so the activity's layout must
        // already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AntsooVipActivity_ViewBinding(AntsooVipActivity target, View source) {
        this.target = target;

        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mIvSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_small_icon, "field 'mIvSmallIcon'", ImageView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLlAntsooIntegralContent = Utils.findRequiredViewAsType(source, R.id.ll_antsoo_integral_content, "field 'mLlAntsooIntegralContent'", LinearLayout.class);
        // The lookup uses the R constant exactly as written, including the camel-case parts of
        // tv_pushCount and tv_hotCount, so the layout must declare these exact id names.
        target.mTvPushCount = Utils.findRequiredViewAsType(source, R.id.tv_pushCount, "field 'mTvPushCount'", TextView.class);
        target.mLlAntsooRecommendContent = Utils.findRequiredViewAsType(source, R.id.ll_antsoo_recommend_content, "field 'mLlAntsooRecommendContent'", LinearLayout.class);
        target.mTvHotCount = Utils.findRequiredViewAsType(source, R.id.tv_hotCount, "field 'mTvHotCount'", TextView.class);
        target.mLlAntsooHotContent = Utils.findRequiredViewAsType(source, R.id.ll_antsoo_hot_content, "field 'mLlAntsooHotContent'", LinearLayout.class);
        target.mTvMidLeft = Utils.findRequiredViewAsType(source, R.id.tv_mid_left, "field 'mTvMidLeft'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
        // If any of these fifteen lookups fails, the constructor throws after the earlier fields
        // were already assigned, leaving the activity partly bound.
        target.mLlMoneyRoot = Utils.findRequiredViewAsType(source, R.id.ll_money_root, "field 'mLlMoneyRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AntsooVipActivity target = this.target;
        // Guards against a second unbind, because the stored target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so activity code that
        // runs after unbind finds null here.
        target.mTvPhone = null;
        target.mIvSmallIcon = null;
        target.mTvScore = null;
        target.mLlAntsooIntegralContent = null;
        target.mTvPushCount = null;
        target.mLlAntsooRecommendContent = null;
        target.mTvHotCount = null;
        target.mLlAntsooHotContent = null;
        target.mTvMidLeft = null;
        target.mTvHint = null;
        target.mRlLoad = null;
        target.mLlBack = null;
        target.mRelativeLayout = null;
        target.mScrollview = null;
        target.mLlMoneyRoot = null;
    }
}
