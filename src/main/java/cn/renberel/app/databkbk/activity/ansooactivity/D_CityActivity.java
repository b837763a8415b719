/*
 * Lets the user pick a city from two sources. One is a three-column grid of hot cities loaded by a
 * JSON post. The other is the full city list loaded through the tunnel service, whose replies
 * reach this activity as its TunnelListener. Both lists are owned here and refilled in place
 * before their adapters are notified. Every pick ends in onCitySelected, which stores the city in
 * AppSession when its name differs from the current one, returns the name as the "cityName" extra
 * with RESULT_OK and closes the screen.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.HotCityAdapter;
import cn.renberel.app.databkbk.bean.HotCityBean;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择城市: the hot cities from the server, and the city list (AppUrls.cityList, as CityPickerActivity
 * lists it). A pick is kept in AppSession with its id.
 */
public class D_CityActivity extends BaseActivity implements TunnelListener {
    /**
     * These same list objects are handed to the adapters in onCreate, so they are cleared and
     * refilled rather than replaced.
     */
    private final List<HotCityBean.BodyBean> hotCities = new ArrayList<>();
    private final List<CityEntity> cities = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;
    private CityListAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_city);
        RecyclerView hotView = (RecyclerView) findViewById(R.id.rv_hot_city);
        hotView.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter(hotCities, this);
        hotView.setAdapter(hotCityAdapter);
        cityAdapter = new CityListAdapter(this, this, R.layout.item_city, cities);
        ((ListView) findViewById(R.id.lv_city)).setAdapter(cityAdapter);
        // The two loads run independently and may finish in either order. A hot city picked before
        // the city list has arrived is saved by name only.
        loadHotCities();
        mapiService().exec(RequestBuilder.build(this, AppUrls.cityList), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    /**
     * The list is cleared before parsing, so a body that fails to parse leaves it empty, and the
     * adapter is notified either way.
     */
    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        try {
            cities.clear();
            cities.addAll(CityEntity.parseCityList(((JSONObject) result.getResult()).optString("body")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * A failed list request leaves the current rows as they are and only shows the service's
     * message.
     */
    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        showToast(result.getMessage().getContent());
    }

    private void loadHotCities() {
        // The hot city call sends an empty body.
        NetworkApiUtils.postJson(AppUrls.apiUrls.appHotCities, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HotCityBean bean = new Gson().fromJson(s, HotCityBean.class);
                // Any reply other than isSuccess 1 with a body shows errorMsg and keeps the
                // previous hot cities.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                hotCities.clear();
                hotCities.addAll(bean.getBody());
                hotCityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A city was picked (a hot city by name, or a row of the list, already saved with its ids):
     * keep it in the session (a hot city with the id the list gives it), hand the name back and close.
     */
    public void onCitySelected(String cityName) {
        // Picking the city already in the session saves nothing.
        if (!cityName.equals(AppSession.getInstance().getCity(this).getCityName())) {
            CityEntity city = new CityEntity();
            city.setCityName(cityName);
            // A name found in the loaded list is replaced by that entry, with its ids, and the
            // last matching entry wins. An unknown name is saved with only its name set.
            for (CityEntity listed : cities) if (cityName.equals(listed.getCityName())) city = listed;
            AppSession.getInstance().saveCity(this, city);
        }
        // The caller reads the pick from the cityName extra.
        setResult(RESULT_OK, new Intent().putExtra("cityName", cityName));
        finish();
    }

    public void selectCity(String cityName) {
        onCitySelected(cityName);
    }

    /**
     * Items arrive as a raw list and are cast to CityEntity in convert, so the list may hold only
     * CityEntity objects.
     */
    static class CityListAdapter extends CommonListAdapter<Object> {
        final D_CityActivity activity;

        CityListAdapter(D_CityActivity activity, Context context, int layoutId, List items) {
            super(context, layoutId, items);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, Object item, int position) {
            TextView tvLetter = holder.getView(R.id.tvLetter);
            TextView tvName = holder.getView(R.id.tvName);
            View lineBottom = holder.getView(R.id.line_bottom);
            final CityEntity entity = (CityEntity) item;
            tvName.setText(entity.getCityName());
            // Every row hides its letter header and shows its bottom divider.
            tvLetter.setVisibility(View.GONE);
            lineBottom.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a reused row always acts for the entity it
            // now shows.
            tvName.setOnClickListener(new CityClickListener(this, entity));
        }
    }

    static class CityClickListener implements View.OnClickListener {
        final CityListAdapter adapter;
        final CityEntity entity;

        CityClickListener(CityListAdapter adapter, CityEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The row's entity is saved here with its ids before onCitySelected runs, and that
            // method saves again only if the session's city name differs from the row's.
            AppSession.getInstance().saveCity(adapter.context, entity);
            adapter.activity.onCitySelected(entity.getCityName());
            adapter.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
