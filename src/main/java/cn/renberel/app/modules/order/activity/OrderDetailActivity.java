/*
 * Loads one order's detail by the int "orderId" extra and fills three areas: the header texts; one
 * list with the car lines followed by gift lines; and an expandable list of service orders, hidden
 * when there are none. The same loadDetail serves both the first load and the error view's retry.
 * Each answer clears both lists before refilling them.
 */
package cn.renberel.app.modules.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.order.adapter.ExpandableOrderAdapter;
import cn.renberel.app.modules.order.adapter.OrderDetailAdapter;
import cn.renberel.app.modules.order.model.OrderLine;
import cn.renberel.app.modules.order.model.ServiceOrder;

/**
 * 订单详情: the order's code, status and amount, and its lines car by car (OrderDetailAdapter),
 * then its gifts, and its service appointments car by car (ExpandableOrderAdapter). Extras: orderId; isShowSuccessTip (from a paid checkout) says it is paid.
 */
public class OrderDetailActivity extends BaseActivity implements TunnelListener {

    private A_LoadingView loadingView;
    private ListView listView;
    private final List<OrderLine> lines = new ArrayList<>();
    private OrderDetailAdapter adapter;
    private ExpandableListView serviceList;
    private final List<ServiceOrder> services = new ArrayList<>();
    private ExpandableOrderAdapter serviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_order_detail);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        listView = (ListView) findViewById(R.id.lv_order_lines);
        adapter = new OrderDetailAdapter(this, lines);
        listView.setAdapter(adapter);
        serviceList = (ExpandableListView) findViewById(R.id.elv_service_orders);
        // Receives the expandable list itself, the group and child layouts, and the service list
        // it shares with this screen.
        serviceAdapter = new ExpandableOrderAdapter(this, R.layout.activity_shoppingorder_rmasheet_group,
                R.layout.activity_shoppingorder_rmasheet_child, serviceList, services);
        serviceList.setAdapter(serviceAdapter);
        // Shown once on creation, before the detail loads; opening the screen without the extra
        // shows no toast.
        if (getIntent().getBooleanExtra("isShowSuccessTip", false)) {
            showToast("支付成功");
        }
        loadDetail();
    }

    private void loadDetail() {
        TunnelRequest request = RequestBuilder.build(this, "/usercenter/order_2/getorderdetail_2_0.ashx",
                "orderId", String.valueOf(getIntent().getIntExtra("orderId", 0)));
        mapiService().exec(request, this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Every load, a retry included, brings the full-screen loader back.
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            onRequestFailed(request, result);
            return;
        }
        ((TextView) findViewById(R.id.tv_order_code)).setText("订单编号：" + body.optString("orderCode"));
        ((TextView) findViewById(R.id.tv_order_status)).setText(body.optString("orderStatusText"));
        ((TextView) findViewById(R.id.tv_order_amount)).setText(body.optString("orderAmount"));
        // Clearing first keeps a reload from doubling the rows; the list stays the instance handed
        // to the adapter.
        lines.clear();
        List<OrderLine> autoLines = OrderLine.parseOrderLines(body.optJSONArray("autos"));
        // A null parse result leaves only the gift lines, if any.
        if (autoLines != null) {
            lines.addAll(autoLines);
        }
        // Gift lines are appended after all car lines, and only when the array has at least one
        // entry.
        if (body.optJSONArray("gifts") != null && body.optJSONArray("gifts").length() > 0) {
            lines.addAll(OrderLine.buildGiftLines(body.optJSONArray("gifts")));
        }
        adapter.notifyDataSetChanged();
        services.clear();
        if (body.optJSONArray("serviceOrders") != null) {
            services.addAll(ServiceOrder.parseServiceOrders(body.optJSONArray("serviceOrders")));
        }
        serviceAdapter.notifyDataSetChanged();
        // An order without service orders shows only its lines.
        serviceList.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
        // The loader is hidden only after both lists are filled.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }
}
