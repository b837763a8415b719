/*
 * Runs the checkout. Each choice (service method, appointment day, coupon, balance with pay
 * password) is stored in a field, and every choice except the appointment day sends the whole
 * parameter set to the confirm endpoint. The confirm answer redraws the receiver, products,
 * methods, coupon line, balance line and total. Submitting sends the same parameters to the submit
 * endpoint; its answer tells the cart to refresh and opens either the cashier or, when nothing is
 * left to pay, the order detail. Responses are routed by comparing the request object with
 * confirmRequest and submitRequest.
 */
package cn.renberel.app.modules.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.PasswordDialog;
import cn.renberel.app.control.CalendarPickerDialog;
import cn.renberel.app.control.ServiceMethodDialog;
import cn.renberel.app.modules.order.adapter.OrderProductAdapter;
import cn.renberel.app.modules.order.model.CategoryNode;
import cn.renberel.app.modules.order.model.ProductListShowItemEntity;

/**
 * 确认订单 (databank://ShoppingOrderNew): the cart's chosen items car by car ("autos" extra, as
 * the cart builds it), the receiver, the service method (ServiceMethodDialog), a coupon
 * (A_ShoppingOrderCouponChooseActivity), the balance (with the pay password, PasswordDialog) and
 * the total; submitting makes the order and goes on to the cashier.
 */
public class A_ShoppingOrderNewActivity extends BaseActivity implements TunnelListener,
        ServiceMethodDialog.MethodListener, PasswordDialog.PasswordCallback {

    private static final int REQUEST_COUPON = 1;

    /**
     * The cart's JSON of chosen items, passed through unchanged in every confirm and submit
     * request.
     */
    private String autos;
    private String couponCode = "";
    /**
     * Starts at 0 and is overwritten by each confirm answer's serviceMethod, so later requests
     * carry the method the server last returned.
     */
    private int serviceMethod;
    /** The service appointment's day (yyyy-MM-dd, CalendarPickerDialog); the order's appointmentTime. */
    private String appointmentTime = "";
    private CalendarPickerDialog appointmentPicker;
    /**
     * The plain password from PasswordDialog; it is encoded only when params() puts it into a
     * request.
     */
    private String payPassword = "";
    private boolean useBalance;

    private A_LoadingView loadingView;
    private final List<ProductListShowItemEntity> items = new ArrayList<>();
    private OrderProductAdapter adapter;
    private final List<CategoryNode> methods = new ArrayList<>();
    /**
     * The coupons from the latest confirm answer, handed as a string to the coupon chooser.
     */
    private JSONArray coupons = new JSONArray();
    private PasswordDialog passwordDialog;

    /**
     * Replaced by every loadConfirm, so answers to older confirm requests match neither field and
     * are ignored.
     */
    private TunnelRequest confirmRequest;
    /**
     * Non-null while a submit is in flight, which makes a second tap do nothing; it is cleared on
     * failure so the user can try again.
     */
    private TunnelRequest submitRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_shopping_order_new);
        autos = getIntent().getStringExtra("autos");
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        adapter = new OrderProductAdapter(this, R.layout.a_activity_shopping_order_product_item, items);
        ((ListView) findViewById(R.id.lv_products)).setAdapter(adapter);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.tv_back).setOnClickListener(clicks);
        findViewById(R.id.rl_service_method).setOnClickListener(clicks);
        findViewById(R.id.rl_coupon).setOnClickListener(clicks);
        findViewById(R.id.rl_appointment).setOnClickListener(clicks);
        findViewById(R.id.rl_balance).setOnClickListener(clicks);
        findViewById(R.id.btn_submit).setOnClickListener(clicks);
        // The first confirm runs with the defaults: no coupon, method 0, no appointment, no
        // balance.
        loadConfirm();
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_service_method:
                // The method list comes from the confirm answer, so before it arrives this tap
                // does nothing.
                if (!methods.isEmpty()) {
                    new ServiceMethodDialog(this, this, methods).show();
                }
                break;
            case R.id.rl_appointment:
                // The picker is built once and reused; it offers the current year and the next.
                if (appointmentPicker == null) {
                    int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
                    appointmentPicker = new CalendarPickerDialog(this, (y, month, day, hour, minute) -> {
                        // Locale.US keeps ASCII digits. Month 3 and day 7 come out as "03" and
                        // "07", giving yyyy-MM-dd. No confirm reload follows; the day is only read
                        // by the next params() call.
                        appointmentTime = String.format(java.util.Locale.US, "%d-%02d-%02d", y, month, day);
                        ((TextView) findViewById(R.id.tv_appointment)).setText(appointmentTime);
                        appointmentPicker.dismiss();
                    }).setPickerTitle("请选择到店时间").setYearRange(year, year + 1);
                }
                appointmentPicker.show();
                break;
            case R.id.rl_coupon:
                startActivityForResult(new Intent(this, A_ShoppingOrderCouponChooseActivity.class)
                        .putExtra("coupons", coupons.toString()).putExtra("selectedCode", couponCode), REQUEST_COUPON);
                break;
            case R.id.rl_balance:
                // Turning the balance off clears the password and reprices at once; turning it on
                // first asks for the password, and onConfirm does the repricing.
                if (useBalance) {
                    useBalance = false;
                    payPassword = "";
                    loadConfirm();
                } else {
                    passwordDialog = new PasswordDialog(this, this);
                    passwordDialog.show();
                }
                break;
            case R.id.btn_submit:
                if (submitRequest == null) {
                    // Built from params() at tap time, so the order carries the choices the screen
                    // holds at that moment.
                    submitRequest = RequestBuilder.build(this, "/shopping/order/submitorder_3_0.ashx", params());
                    mapiService().exec(submitRequest, this);
                }
                break;
        }
    }

    /**
     * Both endpoints take this same map, so the confirm answer prices what a submit would send.
     * Example: with the balance on and a typed password, useBalance is "1" and the password is
     * encoded; with it off they are "0" and "".
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("autos", autos);
        params.put("couponCode", couponCode);
        params.put("serviceMethod", String.valueOf(serviceMethod));
        params.put("appointmentTime", appointmentTime);
        params.put("useBalance", useBalance ? "1" : "0");
        params.put("payPassword", StringUtils.isEmpty(payPassword) ? "" : StringUtils.encodePassword(payPassword));
        return params;
    }

    private void loadConfirm() {
        confirmRequest = RequestBuilder.build(this, "/shopping/order/confirmorder_3_0.ashx", params());
        mapiService().exec(confirmRequest, this);
    }

    @Override
    public void onMethodSelected(int methodId) {
        // The chosen id is sent at once; the confirm answer then echoes back the method the server
        // applied.
        serviceMethod = methodId;
        loadConfirm();
    }

    @Override
    public void onConfirm(String password) {
        // Marks the dialog as confirmed before closing it, then stores the password and turns the
        // balance on for the repricing that follows.
        passwordDialog.confirmed = true;
        passwordDialog.dismiss();
        payPassword = password;
        useBalance = true;
        loadConfirm();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser closed with back brings no RESULT_OK and leaves the coupon unchanged; any
        // returned code, empty included, triggers a repricing.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            couponCode = data.getStringExtra("couponCode");
            loadConfirm();
        }
    }

    private void showConfirm(JSONObject body) {
        JSONObject contact = body.optJSONObject("contact");
        if (contact != null) {
            ((TextView) findViewById(R.id.tv_contact)).setText(contact.optString("contactName") + "  " + contact.optString("contactPhone"));
            ((TextView) findViewById(R.id.tv_address)).setText(contact.optString("contactAddress"));
        }
        items.clear();
        // Rebuilt from scratch on every answer: grouped package lines first, then the default
        // items.
        items.addAll(ProductListShowItemEntity.parseGroupedByModel(body.optJSONArray("packageList")));
        items.addAll(ProductListShowItemEntity.parseDefaultItems(body.optJSONArray("defaultItems")));
        adapter.notifyDataSetChanged();

        methods.clear();
        JSONArray methodArray = body.optJSONArray("serviceMethods");
        for (int i = 0; methodArray != null && i < methodArray.length(); i++) {
            JSONObject object = methodArray.optJSONObject(i);
            CategoryNode node = new CategoryNode();
            node.setId(object.optInt("id"));
            node.setTitle(object.optString("title"));
            node.setSummary(object.optString("summary"));
            // The node whose id equals the answer's serviceMethod is the checked one, and its
            // title fills the row. Example: methods with ids 1 and 2 and serviceMethod 2 mark only
            // the second and show its title.
            node.setExpanded(object.optInt("id") == body.optInt("serviceMethod"));
            if (node.isExpanded()) {
                ((TextView) findViewById(R.id.tv_service_method)).setText(node.getTitle());
            }
            methods.add(node);
        }
        serviceMethod = body.optInt("serviceMethod");
        // Coupon line example: with no coupon chosen, three offered coupons give "3张可用" and none
        // give "无可用优惠券"; with a coupon chosen, the server's couponText is shown.
        coupons = body.optJSONArray("coupons") == null ? new JSONArray() : body.optJSONArray("coupons");
        ((TextView) findViewById(R.id.tv_coupon)).setText(StringUtils.isEmpty(couponCode)
                ? (coupons.length() > 0 ? coupons.length() + "张可用" : "无可用优惠券") : body.optString("couponText"));
        ((TextView) findViewById(R.id.tv_balance)).setText(useBalance ? "已使用余额 " + body.optString("balanceUsed")
                : "可用余额 " + body.optString("balance"));
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.defray_money, body.optString("payAmount")));
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The full-screen loader appears only while it still covers the page, which is during the
        // first load; later reloads keep the filled page in view.
        if (request == confirmRequest && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // A missing body is treated as a failure of whichever request it answers.
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            onRequestFailed(request, result);
            return;
        }
        if (request == confirmRequest) {
            // Hiding the loader here also turns later confirm failures into toasts and stops later
            // starts from showing a spinner.
            loadingView.setVisibility(View.GONE);
            showConfirm(body);
        } else if (request == submitRequest) {
            // the cart lost these items to the order
            sendBroadcast(new Intent("ShoppingCart").setPackage(getPackageName()));
            String orderId = body.optString("orderId");
            // A positive payAmount goes to the cashier with the order's id, code and amount;
            // otherwise the order detail opens with the success tip.
            if (StringUtils.parseNumber(body.optString("payAmount")) > 0) {
                AppHelper.openPayment(this, orderId, body.optString("orderCode"), body.optString("payAmount"));
            } else {
                startActivity(new Intent(this, OrderDetailActivity.class)
                        .putExtra("orderId", StringUtils.toInt(orderId)).putExtra("isShowSuccessTip", true));
            }
            // The checkout closes in both cases, so going back from the next screen does not
            // return to it.
            finish();
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // Before the page has been shown, a failed confirm replaces it with the message and a
        // retry; after that, failures only toast and the page stays.
        if (request == confirmRequest && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadConfirm();
                }
            });
        } else {
            if (request == confirmRequest && useBalance) {
                // a refused pay password: the balance is not used
                useBalance = false;
                payPassword = "";
            }
            if (request == submitRequest) {
                submitRequest = null;
            }
            showToast(result.getMessage().getContent());
        }
    }
}
