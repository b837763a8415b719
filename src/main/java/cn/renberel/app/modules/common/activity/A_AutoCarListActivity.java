/*
 * Loads the user's cars from the server and lists them. Tapping one marks only that car as
 * selected, saves it in AppSession as the current car, sends a request that makes it the default,
 * and closes with RESULT_OK without waiting for the reply. The add button runs the brand, series
 * and model chain; when that reports OK, the list is reloaded. Only the list request's replies and
 * failures are handled.
 */
package cn.renberel.app.modules.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.adapter.AutoCarListAdapter;
import cn.renberel.app.modules.common.model.AutoCarEntity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;

/**
 * 我的车辆: the user's cars (AutoCarListAdapter); a tap makes that car the current one, 添加车辆
 * picks a new one by brand, series and model (A_AutoBrandListActivity).
 */
public class A_AutoCarListActivity extends BaseActivity implements TunnelListener {

    /**
     * Request code for the brand chain; only an OK result carrying it reloads the list.
     */
    private static final int REQUEST_ADD = 1;

    private A_LoadingView loadingView;
    /**
     * Shared with the adapter and replaced in place on each load.
     */
    private final List<AutoCarEntity> cars = new ArrayList<>();
    private AutoCarListAdapter adapter;
    /**
     * Built anew by each loadCars call, so after a reload or retry only the newest list reply
     * passes the identity checks.
     */
    private TunnelRequest listRequest;
    private TunnelRequest selectRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_car_mycar_list);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        ListView listView = (ListView) findViewById(R.id.lv_cars);
        adapter = new AutoCarListAdapter(this, 0, cars);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map straight onto cars by position.
                selectCar(cars.get(position));
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(A_AutoCarListActivity.this, A_AutoBrandListActivity.class), REQUEST_ADD);
            }
        });
        loadCars();
    }

    private void loadCars() {
        listRequest = RequestBuilder.build(this, "/usercenter/auto/getmyautolist_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId());
        mapiService().exec(listRequest, this);
    }

    private void selectCar(AutoCarEntity car) {
        // The identity comparison selects exactly the tapped entry and clears every other.
        for (AutoCarEntity each : cars) {
            each.setSelected(each == car);
        }
        adapter.notifyDataSetChanged();
        // Filled field by field much as the model screen does it, but here firstTime is also set
        // and no brand id is set.
        CurrentAutoModel auto = new CurrentAutoModel();
        auto.getRequestModel().setAutoModelSubId(car.getAutoModelSubId());
        auto.getRequestModel().setYear(car.getYear());
        auto.getRequestModel().setFirstTime(car.getFirstTime());
        auto.setModelSubId(car.getAutoModelSubId());
        auto.setYear(car.getYear());
        auto.setBrandName(car.getAutoBrandName());
        auto.setModelName(car.getAutoModelName());
        auto.setSubModelName(car.getAutoModelSubName());
        // The brand, model and sub names are joined with single spaces.
        auto.setDisplayName(car.getAutoBrandName() + " " + car.getAutoModelName() + " " + car.getAutoModelSubName());
        AppSession.getInstance().saveAutoModel(this, auto);
        selectRequest = RequestBuilder.build(this, "/usercenter/auto/setdefaultauto_1_0.ashx",
                "id", String.valueOf(car.getId()));
        // This reply is not handled: onRequestFinish returns early for anything but listRequest,
        // and onRequestFailed ignores it too.
        mapiService().exec(selectRequest, this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The model screen has already saved the new car as current; reloading shows it in the
        // list.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            loadCars();
        }
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The spinner shows only while the loading view is still visible, which happens on the
        // first load or after a failure. A reload after adding a car keeps the list on screen.
        if (request == listRequest && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        if (request != listRequest) {
            return;
        }
        try {
            // A body that fails to parse takes the failure path, with its retry.
            List<AutoCarEntity> list = AutoCarEntity.parseList(((JSONObject) result.getResult()).optString("body"));
            cars.clear();
            cars.addAll(list);
            adapter.notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
            // The empty-state text shows only when the server returned zero cars.
            findViewById(R.id.tv_no_car).setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            onRequestFailed(request, result);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request == listRequest) {
            // Shown again because a successful load hid it. The retry calls loadCars, which builds
            // a fresh request.
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCars();
                }
            });
        }
    }
}
