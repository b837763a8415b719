/*
 * Shows the current city's enterprises as map markers, filtered by an industry category and three
 * filters, with a card for the tapped marker. onCreate wires up the map, the horizontal category
 * strip and the filter view, then calls loadFilters. When loadFilters succeeds it fills the strip,
 * takes the first category and calls loadMarkers. Category taps, filter choices and that first
 * load all go through loadMarkers, which hides the card and posts cityId, baseFirstCategoryId and
 * the three filter ids; FirmMarkersCallback then redraws the markers. A marker tap passes the
 * enterprise attached to it to showFirm, and the card's navigation button opens GaoDeMapActivity
 * with that enterprise's coordinates.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FounMaoTitleAdapter;
import cn.renberel.app.databkbk.bean.FiltrateBean;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.view.filterview.FilterEntity;
import cn.renberel.app.view.filterview.FilterView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业地图 of the discover tab: the enterprises of the chosen city as markers, by industry category
 * (the title strip, FounMaoTitleAdapter) and the three filters; a marker's card navigates there.
 */
public class FoundMapActivity extends BaseActivity {
    TextView mTvTitle;
    RecyclerView mRecyclerviewTitlegon;
    MapView mMapGaodes;
    TextView mTvGaodatitle;
    TextView mTvGaodadress;
    LinearLayout mTvGaodType;
    LinearLayout mLlIcons;
    TextView mTvGaodkm;
    LinearLayout mLlItemesGaode;
    FrameLayout mFlGaodemapModou;
    LinearLayout mLlGaodedh;
    RecyclerView mRecyclerviewTitle;
    FilterView mRealFilterView;

    /**
     * Request keys in the filter view's slot order: slot 0 is type, 1 is business mode and 2 is
     * sort, matching the setFilterData calls in loadFilters.
     */
    private static final String[] FILTER_KEYS = {"typeId", "businessModeId", "sortId"};
    /**
     * Chosen id for each filter, parallel to FILTER_KEYS; a slot stays 0 until the user picks an
     * option, and that 0 is sent as it is.
     */
    private final int[] filterIds = new int[3];
    private final List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> categories = new ArrayList<>();
    /**
     * Stays 0 until loadFilters receives a non-empty category list; a reply without one keeps the
     * previous value.
     */
    private int categoryId;
    /**
     * Set only by showFirm; the navigation button reads it, and that button sits on the card,
     * which only showFirm makes visible.
     */
    private TuiqyBean.BodyBean shownFirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_map);
        ButterKnife.bind(this);
        // MapView needs the host's lifecycle calls forwarded, starting with onCreate, before
        // getMap is used below.
        mMapGaodes.onCreate(savedInstanceState);
        mTvTitle.setText(AppSession.getInstance().getCity(this).getCityName());
        mRecyclerviewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerviewTitle.setAdapter(new FounMaoTitleAdapter(categories, this));
        mRealFilterView.setOnFilterSelectListener(new FilterView.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int index, FilterEntity selected) {
                // index must be 0, 1 or 2, the slots of filterIds; for example, picking a sort
                // option with id 5 sets filterIds[2] to 5, and the next request sends sortId 5.
                filterIds[index] = selected.getId();
                loadMarkers();
            }
        });
        mMapGaodes.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The object is the BodyBean that FirmMarkersCallback attached with setObject;
                // returning true marks the click as handled, so AMap skips its default marker
                // action.
                showFirm((TuiqyBean.BodyBean) marker.getObject());
                return true;
            }
        });
        loadFilters();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_back:
                finish();
                break;
            case R.id.fl_gaodemap_modou:
                // Hides the card but leaves shownFirm as it is.
                mLlItemesGaode.setVisibility(View.GONE);
                break;
            case R.id.ll_gaod_dh:
                Intent intent = new Intent(this, GaoDeMapActivity.class);
                // Both the raw coordinates and the AMap (Gd) pair are passed; shownFirm is set
                // here because the card holding this button is shown only by showFirm.
                intent.putExtra("Lng", shownFirm.getLongitude());
                intent.putExtra("Lat", shownFirm.getLatitude());
                intent.putExtra("GdLng", shownFirm.getGdlongitude());
                intent.putExtra("GdLat", shownFirm.getGdlatitude());
                intent.putExtra("ShopName", shownFirm.getName());
                intent.putExtra("address", shownFirm.getAddress());
                startActivity(intent);
                break;
        }
    }

    /** A category was tapped in the title strip. */
    public void selectTitle(int position) {
        // position indexes categories, the same list the strip's adapter renders, so it must be
        // less than that list's size.
        categoryId = categories.get(position).getId();
        loadMarkers();
    }

    private void loadFilters() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseFilterInfo, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FiltrateBean bean = new Gson().fromJson(s, FiltrateBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                FiltrateBean.BodyBean body = bean.getBody();
                // An empty or missing category list leaves the strip and categoryId as they were.
                if (body.getBaseFirstCategoryList() != null && !body.getBaseFirstCategoryList().isEmpty()) {
                    categories.clear();
                    categories.addAll(body.getBaseFirstCategoryList());
                    mRecyclerviewTitle.getAdapter().notifyDataSetChanged();
                    // the strip starts on its first category
                    categoryId = categories.get(0).getId();
                }
                mRealFilterView.setFilterData(0, toEntities(body.getTypeList()));
                mRealFilterView.setFilterData(1, toEntities(body.getBusinessModeList()));
                mRealFilterView.setFilterData(2, toEntities(body.getSortList()));
                // Markers load only after the filters arrive, so the first request already carries
                // the first category; a failed reply loads no markers.
                loadMarkers();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    private List<FilterEntity> toEntities(List<IDAndNameBean> list) {
        List<FilterEntity> entities = new ArrayList<>();
        // A null list gives an empty one, so setFilterData always receives a list.
        if (list != null) {
            for (IDAndNameBean item : list) {
                entities.add(new FilterEntity(item.getId(), item.getName()));
            }
        }
        return entities;
    }

    /** A marker for each enterprise of the category and filters, placed by its AMap coordinates. */
    private void loadMarkers() {
        // The card is hidden because the callback clears the map, which removes the marker the
        // card describes.
        mLlItemesGaode.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", AppSession.getInstance().getCity(this).getCityId());
        params.put("baseFirstCategoryId", categoryId);
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            // For example, filterIds {3, 0, 1} gives typeId 3, businessModeId 0 and sortId 1.
            params.put(FILTER_KEYS[i], filterIds[i]);
        }
        NetworkApiUtils.postJson(AppUrls.apiUrls.mapDistributedEnterprises, JsonUtil.toJson(params), this).execute(new FirmMarkersCallback(mMapGaodes));
    }

    /** The card under the map for the tapped marker. */
    void showFirm(TuiqyBean.BodyBean firm) {
        shownFirm = firm;
        mTvGaodatitle.setText(firm.getName());
        // The parts are joined without separators; a null part prints as "null".
        mTvGaodadress.setText(firm.getCityName() + firm.getDistrictName() + firm.getAddress());
        mTvGaodkm.setText(firm.getDistance());
        mLlItemesGaode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding onResume, onPause and onDestroy keeps the MapView in step with the activity.
        mMapGaodes.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapGaodes.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapGaodes.onDestroy();
    }
}
