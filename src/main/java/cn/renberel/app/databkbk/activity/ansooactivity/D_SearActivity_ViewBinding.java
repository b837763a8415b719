/*
 * Binds the search results screen of D_SearActivity: a filter bar, a pull-to-refresh result list
 * and a separate title list, a map view with the views around it, loading and cover overlays, and
 * several back, city and logo views. The constructor fills 33 fields by id. unbind clears the same
 * 33 and removes no listeners, since none are attached here. The list container and map container
 * bound here are the two that SearMapToggleListener shows and hides.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import cn.renberel.app.view.filterview.FilterView;

import com.amap.api.maps2d.MapView;

public class D_SearActivity_ViewBinding implements Unbinder {
    private D_SearActivity target;

    @UiThread
    public D_SearActivity_ViewBinding(D_SearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_SearActivity_ViewBinding(D_SearActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout, so all 33 of these views must
        // exist in the screen's layout.
        target.mTvZzCity = Utils.findRequiredViewAsType(source, R.id.tv_zz_city, "field 'mTvZzCity'", TextView.class);
        target.mIbZzSign = Utils.findRequiredViewAsType(source, R.id.ib_zz_sign, "field 'mIbZzSign'", ImageView.class);
        // The lookup only succeeds if the view under real_filterView is a FilterView; any other
        // class throws, naming the field.
        target.mRealFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'mRealFilterView'", FilterView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mLlZzClose = Utils.findRequiredViewAsType(source, R.id.ll_zz_close, "field 'mLlZzClose'", LinearLayout.class);
        target.mLlTishiNormol = Utils.findRequiredViewAsType(source, R.id.ll_tishi_normol, "field 'mLlTishiNormol'", LinearLayout.class);
        target.mLlSearchBack = Utils.findRequiredViewAsType(source, R.id.ll_search_back, "field 'mLlSearchBack'", LinearLayout.class);
        // mFlgaodemap and mFlRecyclermd are the two containers whose visibility is swapped when
        // switching between map and list modes.
        target.mFlgaodemap = Utils.findRequiredViewAsType(source, R.id.fl_gaodemap_modou, "field 'mFlgaodemap'", FrameLayout.class);
        target.mFlRecyclermd = Utils.findRequiredViewAsType(source, R.id.fl_recycler_modou, "field 'mFlRecyclermd'", FrameLayout.class);
        target.mLlitemesgd = Utils.findRequiredViewAsType(source, R.id.ll_itemes_gaode, "field 'mLlitemesgd'", LinearLayout.class);
        target.mLlIcons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'mLlIcons'", LinearLayout.class);
        target.mLlGaodedh = Utils.findRequiredViewAsType(source, R.id.ll_gaod_dh, "field 'mLlGaodedh'", LinearLayout.class);
        target.mTvGaodkm = Utils.findRequiredViewAsType(source, R.id.tv_daode_km, "field 'mTvGaodkm'", TextView.class);
        // Despite its prefix, mTvGaodType is looked up as a LinearLayout, so code using it must
        // treat it as a layout, not a TextView.
        target.mTvGaodType = Utils.findRequiredViewAsType(source, R.id.tv_gaode_type, "field 'mTvGaodType'", LinearLayout.class);
        target.mTvGaodadress = Utils.findRequiredViewAsType(source, R.id.tv_gaode_adress, "field 'mTvGaodadress'", TextView.class);
        target.mTvGaodatitle = Utils.findRequiredViewAsType(source, R.id.tv_gaode_title, "field 'mTvGaodatitle'", TextView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        target.mRlMyCover = Utils.findRequiredViewAsType(source, R.id.rl_my_cover, "field 'mRlMyCover'", RelativeLayout.class);
        target.mRlLocationRoot = Utils.findRequiredViewAsType(source, R.id.rl_location_root, "field 'mRlLocationRoot'", RelativeLayout.class);
        target.mIvCoverBtn = Utils.findRequiredViewAsType(source, R.id.iv_cover_btn, "field 'mIvCoverBtn'", ImageView.class);
        target.mLldhAdrsssbtn = Utils.findRequiredViewAsType(source, R.id.ll_dh_adres_btn, "field 'mLldhAdrsssbtn'", LinearLayout.class);
        target.mTvDhAdress = Utils.findRequiredViewAsType(source, R.id.tv_dh_adress, "field 'mTvDhAdress'", TextView.class);
        target.mIvDhAdresBtn = Utils.findRequiredViewAsType(source, R.id.iv_dh_adres_btn, "field 'mIvDhAdresBtn'", ImageView.class);
        target.mRlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'mRlSearchRoot'", RelativeLayout.class);
        // Bound as a plain RecyclerView, unlike mRecyclerview above, which must be the
        // pull-to-refresh subclass.
        target.mRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_title, "field 'mRecyclerviewTitle'", RecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mLoadRoot = Utils.findRequiredViewAsType(source, R.id.load_root, "field 'mLoadRoot'", RelativeLayout.class);
        target.mIbZzBack = Utils.findRequiredViewAsType(source, R.id.ib_zz_back, "field 'mIbZzBack'", ImageView.class);
        target.mTvZzBack = Utils.findRequiredViewAsType(source, R.id.tv_zz_back, "field 'mTvZzBack'", TextView.class);
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        // The map view is only located and stored here; this binding does not create, pause or
        // destroy it.
        target.mMapGaodes = Utils.findRequiredViewAsType(source, R.id.map_gaodes, "field 'mMapGaodes'", MapView.class);
        // The horizontal scroll view is the last binding; adding a field here means adding its
        // null assignment to unbind as well.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_SearActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the map view, so the
        // activity must not touch these fields after unbind.
        target.mTvZzCity = null;
        target.mIbZzSign = null;
        target.mRealFilterView = null;
        target.mRecyclerview = null;
        target.mLlZzClose = null;
        target.mLlTishiNormol = null;
        target.mLlSearchBack = null;
        target.mFlgaodemap = null;
        target.mFlRecyclermd = null;
        target.mLlitemesgd = null;
        target.mLlIcons = null;
        target.mLlGaodedh = null;
        target.mTvGaodkm = null;
        target.mTvGaodType = null;
        target.mTvGaodadress = null;
        target.mTvGaodatitle = null;
        target.mIvTop = null;
        target.mRlMyCover = null;
        target.mRlLocationRoot = null;
        target.mIvCoverBtn = null;
        target.mLldhAdrsssbtn = null;
        target.mTvDhAdress = null;
        target.mIvDhAdresBtn = null;
        target.mRlSearchRoot = null;
        target.mRecyclerviewTitle = null;
        target.mRlLoad = null;
        target.mLoadRoot = null;
        target.mIbZzBack = null;
        target.mTvZzBack = null;
        target.mSearchIcon = null;
        target.mIvLogo = null;
        target.mMapGaodes = null;
        target.mScrollView = null;
    }
}
