/*
 * Lets the user pick a city or, for the session's current city, one of its areas, then closes.
 * onCreate sends the city-list request and, only when the session city has a positive id, the area
 * request. Both replies reach onRequestFinish, which tells them apart by comparing the request
 * with the stored areaRequest. A city reply refills the cities list shared with CityListAdapter,
 * while an area reply fills the grid. The loading view covers the list until a city reply arrives;
 * a failed city request shows a message whose tap sends it again, and a failed area request is
 * ignored.
 */
package cn.renberel.app.modules.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.CityGridLayout;
import cn.renberel.app.modules.serviceshop.model.Area;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

/**
 * 选择城市: the cities the server lists (AppUrls.cityList); a tap makes it the current city
 * (CityClickListener) and closes the picker. Above them, the current city's areas
 * (AppUrls.areaList, a CityGridLayout): a tap makes it the current area.
 */
public class CityPickerActivity extends BaseActivity implements TunnelListener {
    private ListView cityList;
    private A_LoadingView loadingView;
    private CityGridLayout areaGrid;
    private TunnelRequest areaRequest;
    /**
     * The same list instance backs CityListAdapter, so refilling it and calling
     * notifyDataSetChanged updates the rows.
     */
    private final List<Object> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_city_picker);
        cityList = (ListView) findViewById(R.id.lv_cities);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        cityList.setAdapter(new CityListAdapter(this, this, R.layout.a_item_city_picker, cities));
        areaGrid = (CityGridLayout) findViewById(R.id.wgt_areas);
        loadCities();
        CityEntity city = AppSession.getInstance().getCity(this);
        // With an id of 0 or less no area request is sent and areaRequest stays null, so every
        // reply takes the city branch.
        if (city.getCityId() > 0) {
            areaRequest = RequestBuilder.build(this, AppUrls.areaList, "cityId", city.getCityId() + "");
            mapiService().exec(areaRequest, this);
        }
    }

    private void showAreas(String body) throws JSONException {
        final CityEntity city = AppSession.getInstance().getCity(this);
        // Tapping an area writes its id and name into the session city, saves it and closes the
        // picker.
        areaGrid.setItems(city.getCityName(), new ArrayList<Object>(Area.parseAreaList(body)), v -> {
            Area area = (Area) v.getTag();
            city.setAreaId(area.getAreaId());
            city.setAreaName(area.getAreaName());
            AppSession.getInstance().saveCity(this, city);
            finish();
        }, -1);
    }

    private void loadCities() {
        mapiService().exec(RequestBuilder.build(this, AppUrls.cityList), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        try {
            // Compared by identity; the city request is not stored, so anything other than
            // areaRequest counts as the city reply.
            if (request == areaRequest) {
                showAreas(((JSONObject) result.getResult()).optString("body"));
                // Returning here leaves the city list and loading view untouched by the area
                // reply.
                return;
            }
            // Cleared first so a retried request does not add the cities twice.
            cities.clear();
            cities.addAll(CityEntity.parseCityList(((JSONObject) result.getResult()).optString("body")));
        } catch (JSONException e) {
            // On a parse failure the code still falls through to refresh the list and hide the
            // loading view.
            e.printStackTrace();
        }
        ((CityListAdapter) cityList.getAdapter()).notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request == areaRequest) return;
        // The retry tap sends a new city request through loadCities.
        loadingView.showMessage(result.getMessage().getContent(), v -> loadCities());
    }

    static class CityListAdapter extends CommonListAdapter<Object> {
        final CityPickerActivity activity;

        CityListAdapter(CityPickerActivity activity, Context context, int layoutId, List data) {
            super(context, layoutId, data);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, Object item, int position) {
            TextView letterView = holder.getView(R.id.tvLetter);
            TextView nameView = holder.getView(R.id.tvName);
            View view = holder.getView(R.id.line_bottom);
            CityEntity city = (CityEntity) item;
            nameView.setText(city.getCityName());
            // Every row hides its letter view and shows its bottom line.
            letterView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // A new listener per bind ties the tap to the city of that row, as views are reused.
            nameView.setOnClickListener(new CityClickListener(this, city));
        }
    }

    static class CityClickListener implements View.OnClickListener {
        final CityListAdapter adapter;
        final CityEntity entity;

        CityClickListener(CityListAdapter adapter, CityEntity cityEntity) {
            this.adapter = adapter;
            this.entity = cityEntity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The adapter's context is the activity itself, as passed in onCreate.
            AppSession.getInstance().setCurrentCity(this.adapter.context, this.entity);
            this.adapter.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
