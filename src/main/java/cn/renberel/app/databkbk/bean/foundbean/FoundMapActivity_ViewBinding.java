/*
 * Finds the views of a FoundMapActivity layout by id, stores them in the activity's fields, and
 * sends clicks on three views to the activity's onViewClicked. Building the binding from the
 * activity alone uses its window's decor view as the root. unbind reverses this by clearing the
 * fields and the three click listeners, and it may run only once per binding.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.filterview.FilterView;

import com.amap.api.maps2d.MapView;

public class FoundMapActivity_ViewBinding implements Unbinder {
    private FoundMapActivity target;

    /**
     * These are the views that get click listeners, kept here so unbind can detach the listeners
     * later.
     */
    private View view2131690630;
    private View view2131690638;
    private View view2131690614;

    @UiThread
    public FoundMapActivity_ViewBinding(FoundMapActivity target) {
        // The root is the decor view, so the layout must already be set on the window, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoundMapActivity_ViewBinding(final FoundMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // if the view is not of the given class. The quoted text names the field in that message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerviewTitlegon = Utils.findRequiredViewAsType(source, R.id.recyclerview_title_gon, "field 'mRecyclerviewTitlegon'", RecyclerView.class);
        target.mMapGaodes = Utils.findRequiredViewAsType(source, R.id.map_gaodes, "field 'mMapGaodes'", MapView.class);
        target.mTvGaodatitle = Utils.findRequiredViewAsType(source, R.id.tv_gaode_title, "field 'mTvGaodatitle'", TextView.class);
        target.mTvGaodadress = Utils.findRequiredViewAsType(source, R.id.tv_gaode_adress, "field 'mTvGaodadress'", TextView.class);
        target.mTvGaodType = Utils.findRequiredViewAsType(source, R.id.tv_gaode_type, "field 'mTvGaodType'", LinearLayout.class);
        target.mLlIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'mLlIcons'", LinearLayout.class);
        target.mTvGaodkm = Utils.findRequiredViewAsType(source, R.id.tv_daode_km, "field 'mTvGaodkm'", TextView.class);
        target.mLlItemesGaode = Utils.findRequiredViewAsType(source, R.id.ll_itemes_gaode, "field 'mLlItemesGaode'", LinearLayout.class);
        // The view is looked up as a plain View first, so the same instance can be cast into the
        // field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.fl_gaodemap_modou, "field 'mFlGaodemapModou' and method 'onViewClicked'");
        target.mFlGaodemapModou = Utils.castView(view, R.id.fl_gaodemap_modou, "field 'mFlGaodemapModou'", FrameLayout.class);
        view2131690630 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable post from the
        // previous click has run, so a rapid double tap reaches onViewClicked once. All three
        // click views share this one handler, which receives the clicked view in v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gaod_dh, "field 'mLlGaodedh' and method 'onViewClicked'");
        target.mLlGaodedh = Utils.castView(view, R.id.ll_gaod_dh, "field 'mLlGaodedh'", LinearLayout.class);
        view2131690638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_title, "field 'mRecyclerviewTitle'", RecyclerView.class);
        target.mRealFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'mRealFilterView'", FilterView.class);
        // This view is bound only for its click, and no field of the activity holds it.
        view = Utils.findRequiredView(source, R.id.ll_search_back, "method 'onViewClicked'");
        view2131690614 = view;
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
        // target is copied to a local before the field is nulled, so a second call sees null and
        // throws.
        FoundMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding these views after unbind.
        target.mTvTitle = null;
        target.mRecyclerviewTitlegon = null;
        target.mMapGaodes = null;
        target.mTvGaodatitle = null;
        target.mTvGaodadress = null;
        target.mTvGaodType = null;
        target.mLlIcons = null;
        target.mTvGaodkm = null;
        target.mLlItemesGaode = null;
        target.mFlGaodemapModou = null;
        target.mLlGaodedh = null;
        target.mRecyclerviewTitle = null;
        target.mRealFilterView = null;

        // Removing the listeners drops the views' references to these anonymous listeners and,
        // through them, to the activity.
        view2131690630.setOnClickListener(null);
        view2131690630 = null;
        view2131690638.setOnClickListener(null);
        view2131690638 = null;
        view2131690614.setOnClickListener(null);
        view2131690614 = null;
    }
}
