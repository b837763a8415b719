/*
 * Searches enterprises in the session's city by word, industry category and three filter choices,
 * and shows them as a list or as map markers. onCreate wires the list, the category strip, the
 * filter headers and the map, then starts loadFilters and search side by side. Every change of
 * category or filter stores the choice and reruns search. search rebuilds the request from current
 * state through query and also reloads the markers while mapMode is set. Tapping a marker fills
 * the card under the map through showFirm, and that firm is what the navigation button opens in
 * GaoDeMapActivity.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.SearchFirmListAdapter;
import cn.renberel.app.databkbk.adapter.SearchTitleAdapter;
import cn.renberel.app.databkbk.bean.FiltrateBean;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.foundbean.FirmMarkersCallback;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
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
 * 找企业: the enterprises of the chosen city by word (extra "keyword"), industry category and the
 * three filters, as a list or, after the map button, as markers on the map.
 */
public class D_SearActivity extends BaseActivity {
    TextView mTvZzCity;
    ImageView mIbZzSign;
    FilterView mRealFilterView;
    PullToRefreshRecyclerView mRecyclerview;
    LinearLayout mLlZzClose;
    LinearLayout mLlTishiNormol;
    LinearLayout mLlSearchBack;
    FrameLayout mFlgaodemap;
    FrameLayout mFlRecyclermd;
    LinearLayout mLlitemesgd;
    LinearLayout mLlIcons;
    LinearLayout mLlGaodedh;
    TextView mTvGaodkm;
    LinearLayout mTvGaodType;
    TextView mTvGaodadress;
    TextView mTvGaodatitle;
    ImageView mIvTop;
    RelativeLayout mRlMyCover;
    RelativeLayout mRlLocationRoot;
    ImageView mIvCoverBtn;
    LinearLayout mLldhAdrsssbtn;
    TextView mTvDhAdress;
    ImageView mIvDhAdresBtn;
    RelativeLayout mRlSearchRoot;
    RecyclerView mRecyclerviewTitle;
    RelativeLayout mRlLoad;
    RelativeLayout mLoadRoot;
    ImageView mIbZzBack;
    TextView mTvZzBack;
    ImageView mSearchIcon;
    ImageView mIvLogo;
    MapView mMapGaodes;
    HorizontalScrollView mScrollView;

    /** true while the map, not the list, is on show (SearMapToggleListener flips it). */
    boolean mapMode;

    /**
     * The word from the "keyword" extra; query sends null as "".
     */
    private String keyword;
    /**
     * Industry categories for the title strip, replaced by loadFilters; selectCategory indexes
     * into this list.
     */
    private final List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> categories = new ArrayList<>();
    /**
     * Results shared with the list adapter; each search reply replaces the whole list.
     */
    private final List<TuiqyBean.BodyBean> firms = new ArrayList<>();
    /** The filter keys of the three FilterView headers, and what is chosen under each. */
    private static final String[] FILTER_KEYS = {"typeId", "businessModeId", "sortId"};
    /**
     * Index i belongs to FILTER_KEYS[i] and to FilterView header i; all three start at 0, and 0 is
     * what an untouched filter sends.
     */
    private final int[] filterIds = new int[3];
    /**
     * Starts at 0 and so is sent as 0 until a category is tapped.
     */
    private int categoryId;
    /**
     * Set only by showFirm; the navigation button reads the firm last shown on the card.
     */
    private TuiqyBean.BodyBean shownFirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_sear);
        ButterKnife.bind(this);
        // The MapView needs the activity's lifecycle passed on, starting here, before getMap is
        // used below; onResume, onPause and onDestroy forward the rest.
        mMapGaodes.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.tv_search_text)).setText(keyword);
        mTvZzCity.setText(AppSession.getInstance().getCity(this).getCityName());
        mIbZzSign.setOnClickListener(new SearMapToggleListener(this));
        mLlSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRlSearchRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word entry screen is opened and this one finished, so a new search replaces
                // this screen instead of stacking on it.
                startActivity(new Intent(D_SearActivity.this, D_StartSearchActivity.class));
                finish();
            }
        });
        mLlGaodedh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both coordinate pairs of the shown firm, the plain ones as Lng/Lat and
                // the Gd ones as GdLng/GdLat, together with its name and address.
                Intent intent = new Intent(D_SearActivity.this, GaoDeMapActivity.class);
                intent.putExtra("Lng", shownFirm.getLongitude());
                intent.putExtra("Lat", shownFirm.getLatitude());
                intent.putExtra("GdLng", shownFirm.getGdlongitude());
                intent.putExtra("GdLat", shownFirm.getGdlatitude());
                intent.putExtra("ShopName", shownFirm.getName());
                intent.putExtra("address", shownFirm.getAddress());
                startActivity(intent);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new SearchFirmListAdapter(this, firms));
        mRecyclerviewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerviewTitle.setAdapter(new SearchTitleAdapter(categories, this));
        mRealFilterView.setOnFilterSelectListener(new FilterView.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int index, FilterEntity selected) {
                // index must be 0..2 to fit filterIds; the new id replaces the old one, and the
                // other two filters and the category stay as they were.
                filterIds[index] = selected.getId();
                search();
            }
        });
        mMapGaodes.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The cast requires every marker's object to be a TuiqyBean.BodyBean; returning
                // true tells the map the click is handled.
                showFirm((TuiqyBean.BodyBean) marker.getObject());
                return true;
            }
        });
        // Both requests run at once, so the first search goes out with category 0 and all filters
        // 0 before any filter data arrives.
        loadFilters();
        search();
    }

    /** An industry category was tapped in the title strip. */
    public void selectCategory(int position) {
        // position must be valid in categories as last filled by loadFilters; only the category
        // changes, and the word and filters are kept.
        categoryId = categories.get(position).getId();
        search();
    }

    /**
     * Rebuilt from current state on each call, and used for both the list and the markers so they
     * match. For example, no word, category 5 and only header 1 set to 3 gives keyword "",
     * baseFirstCategoryId 5, typeId 0, businessModeId 3, sortId 0, plus the session cityId.
     */
    private String query() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("cityId", AppSession.getInstance().getCity(this).getCityId());
        params.put("baseFirstCategoryId", categoryId);
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            params.put(FILTER_KEYS[i], filterIds[i]);
        }
        return JsonUtil.toJson(params);
    }

    private void loadFilters() {
        // Posted with an empty body; on failure or error the strip and the filter headers simply
        // stay empty.
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseFilterInfo, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FiltrateBean bean = new Gson().fromJson(s, FiltrateBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    return;
                }
                FiltrateBean.BodyBean body = bean.getBody();
                // The strip is replaced only when the reply carries a category list; otherwise the
                // old strip stays.
                if (body.getBaseFirstCategoryList() != null) {
                    categories.clear();
                    categories.addAll(body.getBaseFirstCategoryList());
                    mRecyclerviewTitle.getAdapter().notifyDataSetChanged();
                }
                // The three headers are always reset from the reply in FILTER_KEYS order, and a
                // missing list gives an empty header.
                mRealFilterView.setFilterData(0, toEntities(body.getTypeList()));
                mRealFilterView.setFilterData(1, toEntities(body.getBusinessModeList()));
                mRealFilterView.setFilterData(2, toEntities(body.getSortList()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private List<FilterEntity> toEntities(List<IDAndNameBean> list) {
        List<FilterEntity> entities = new ArrayList<>();
        // A null list yields an empty list rather than null.
        if (list != null) {
            for (IDAndNameBean item : list) {
                entities.add(new FilterEntity(item.getId(), item.getName()));
            }
        }
        return entities;
    }

    /** The list for the word, category and filters; the map follows when it is on show. */
    private void search() {
        // The loading cover is hidden in both callback paths.
        mLoadRoot.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.searchEnterprise, query(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mLoadRoot.setVisibility(View.GONE);
                TuiqyBean bean = new Gson().fromJson(s, TuiqyBean.class);
                // Cleared before the success check, so a failed reply shows an empty list, the
                // empty hint and the server's errorMsg.
                firms.clear();
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    firms.addAll(bean.getBody());
                } else {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                }
                mRecyclerview.getAdapter().notifyDataSetChanged();
                mLlTishiNormol.setVisibility(firms.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error hides the cover but leaves the previous results and hint in
                // place.
                mLoadRoot.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
        // The markers are requested right away, without waiting for the list reply.
        if (mapMode) {
            loadMapMarkers();
        }
    }

    /** 地图模式: a marker for each enterprise found, placed by its AMap coordinates. */
    void loadMapMarkers() {
        // Hides the card first, since the markers are being replaced and the firm it shows may no
        // longer be among them.
        mLlitemesgd.setVisibility(View.GONE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.mapDistributedEnterprises, query(), this).execute(new FirmMarkersCallback(mMapGaodes));
    }

    /** The card under the map for the tapped marker. */
    void showFirm(TuiqyBean.BodyBean firm) {
        shownFirm = firm;
        mTvGaodatitle.setText(firm.getName());
        // The three parts are joined with no separator, e.g. "杭州市", "西湖区" and "文三路" give
        // "杭州市西湖区文三路".
        mTvGaodadress.setText(firm.getCityName() + firm.getDistrictName() + firm.getAddress());
        mTvGaodkm.setText(firm.getDistance());
        mLlitemesgd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
