/*
 * Fetches one order's logistics from the server and shows them in a list. The order id comes from
 * the launching URI's "orderId" query parameter; onCreate builds the request and runs it. The
 * TunnelListener callbacks then either fill the item list or switch the loading view to its empty,
 * loading or error state. The request object stays in a field so the error view's retry can run
 * the same request again.
 */
package cn.renberel.app.modules.order.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.order.adapter.LogisticAdapter;
import cn.renberel.app.modules.order.model.OrderLogistics;
import cn.renberel.app.modules.order.model.ShoppingOrderLogisticItemEntity;

/**
 * 物流信息 (databank://ShoppingLogistics?orderId=…): an order's parcels, each with its track
 * (LogisticAdapter; with several parcels a parcel's row folds its track).
 */
public class A_ShoppingLogisticsActivity extends BaseActivity implements TunnelListener {

    private A_LoadingView loadingView;
    private final List<ShoppingOrderLogisticItemEntity> items = new ArrayList<>();
    private LogisticAdapter adapter;
    /**
     * Kept so that onRequestFailed's retry button can execute this same request again without
     * rebuilding it.
     */
    private TunnelRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_shopping_logistics);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        // The adapter gets the row list and two layouts: the parcel row first, the track node row
        // second. The same list instance is later refilled in place, so notifyDataSetChanged shows
        // the new rows.
        adapter = new LogisticAdapter(this, items, Arrays.asList(R.layout.a_activity_shopping_logistics_package,
                R.layout.a_activity_shopping_logistics_node));
        ((ListView) findViewById(R.id.lv_logistics)).setAdapter(adapter);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Uri data = getIntent().getData();
        // A launch without data, or without the parameter, sends an empty orderId instead of null.
        String orderId = data == null ? null : data.getQueryParameter("orderId");
        request = RequestBuilder.build(this, "/usercenter/order_2/getorderlogistics_1_0.ashx",
                "orderId", orderId == null ? "" : orderId);
        mapiService().exec(request, this);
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
            OrderLogistics logistics = OrderLogistics.parseLogistics(((JSONObject) result.getResult()).optString("body"));
            // A parse that yields nothing, or no item list, shows the no-data state and leaves any
            // earlier rows as they were.
            if (logistics == null || logistics.getItems() == null) {
                loadingView.showNoData(null);
                return;
            }
            items.clear();
            items.addAll(logistics.getItems());
            adapter.notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
        } catch (JSONException e) {
            onRequestFailed(request, result);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapiService().exec(A_ShoppingLogisticsActivity.this.request, A_ShoppingLogisticsActivity.this);
            }
        });
    }
}
