/*
 * Shows an order's code and amount, loads its pay channels, and, once a channel is chosen, asks
 * the server for that channel's pay data and starts the pay step. Requests are told apart by
 * comparing them with channelRequest and payInfoRequest. The Alipay step runs on a worker thread
 * and reports back on the UI thread. A success marks the order paid, opens its detail and leaves
 * through onBackPressed, which hands the caller the payReturn result.
 */
package cn.renberel.app.modules.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.PaymentDialog;
import cn.renberel.app.modules.order.model.PayChannel;

/**
 * 收银台: an order's code and amount (extras orderId, orderCode, price), its pay channels in a
 * PaymentDialog, then the pay step of the chosen channel (Alipay's PayTask, WeChat). The caller
 * hears "payReturn": "1" once paid, "0" otherwise.
 */
public class A_ShoppingPaymentActivity extends BaseActivity implements TunnelListener, PaymentDialog.PaymentListener {

    /**
     * Channel ids compared against payType; only PAY_WEIXIN has its own branch in pay(), and any
     * other id takes the Alipay path.
     */
    private static final int PAY_ALIPAY = 13;
    private static final int PAY_WEIXIN = 14;

    /** While set, closing the channel sheet also leaves this screen (PaymentDialog reads it). */
    public boolean closeOnDialogDismiss = true;

    private String orderId;
    private A_LoadingView loadingView;
    private List<PayChannel> channels;
    private PaymentDialog paymentDialog;
    private TunnelRequest channelRequest;
    private TunnelRequest payInfoRequest;
    private int payType;
    /**
     * Set only by a successful Alipay result; onBackPressed reads it to answer "1" or "0".
     */
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_shopping_payment);
        orderId = getIntent().getStringExtra("orderId");
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        ((TextView) findViewById(R.id.tv_order_code)).setText("订单编号：" + getIntent().getStringExtra("orderCode"));
        ((TextView) findViewById(R.id.tv_pay_price)).setText(getString(R.string.defray_money, getIntent().getStringExtra("price")));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the back button set the payReturn result as
                // well.
                onBackPressed();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannels();
            }
        });
        // The channels load at once and the sheet opens by itself when they arrive; btn_pay
        // reopens it later.
        channelRequest = RequestBuilder.build(this, "/shopping/pay/getpaylist_1_0.ashx", "orderId", orderId);
        mapiService().exec(channelRequest, this);
    }

    private void showChannels() {
        // Before the channel list arrives, or when the server lists none, the pay button does
        // nothing.
        if (channels == null || channels.isEmpty()) {
            return;
        }
        paymentDialog = new PaymentDialog(this, channels, this);
        paymentDialog.show();
    }

    @Override
    public void onPaymentSelected(int methodId) {
        // the sheet closes after this: the screen stays for the pay step
        closeOnDialogDismiss = false;
        // Remembered so that pay() can pick its branch once the pay info answer comes back.
        payType = methodId;
        payInfoRequest = RequestBuilder.build(this, "/shopping/pay/getpayinfo_1_0.ashx",
                "orderId", orderId, "payType", String.valueOf(methodId));
        mapiService().exec(payInfoRequest, this);
    }

    @Override
    public void onCancel() {
    }

    private void pay(JSONObject info) {
        // On the WeChat path, a missing WeChat app gets the unpaid toast; either way the method
        // returns without starting the Alipay step.
        if (payType == PAY_WEIXIN) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, info.optString("appId"));
            // WeChat answers the payment itself later; without WeChat the order stays unpaid
            if (!api.isWXAppInstalled()) {
                showToast(getString(R.string.defray_unpaid));
            }
            return;
        }
        final String orderInfo = info.optString("orderInfo");
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
        // result comes back through runOnUiThread because onPayResult touches views and starts
        // activities.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(A_ShoppingPaymentActivity.this).payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    private void onPayResult(Map<String, String> result) {
        // 9000: 支付成功
        if ("9000".equals(result.get("resultStatus"))) {
            // Set before onBackPressed so that the caller receives payReturn "1".
            paid = true;
            showToast(getString(R.string.defray_paid));
            startActivity(new Intent(this, OrderDetailActivity.class)
                    .putExtra("orderId", Integer.parseInt(orderId)).putExtra("isShowSuccessTip", true));
            onBackPressed();
        } else {
            showToast(getString(R.string.defray_unpaid));
        }
    }

    @Override
    public void onBackPressed() {
        // Any exit through onBackPressed reports RESULT_OK; the payReturn extra carries the actual
        // outcome.
        setResult(RESULT_OK, new Intent().putExtra("payReturn", paid ? "1" : "0"));
        super.onBackPressed();
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Only the channel load shows the full-screen loader; the pay info request runs over the
        // visible page.
        if (request == channelRequest) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject answer = (JSONObject) result.getResult();
        if (request == channelRequest) {
            try {
                // A body that does not parse is handled as a failed channel load, with a retry.
                channels = PayChannel.parseChannels(answer.optString("body"));
            } catch (JSONException e) {
                onRequestFailed(request, result);
                return;
            }
            loadingView.setVisibility(View.GONE);
            showChannels();
        } else if (request == payInfoRequest) {
            JSONObject info = answer.optJSONObject("body");
            // A missing body for pay info shows the no-order toast and starts no pay step.
            if (info == null) {
                showToast(getString(R.string.defray_no_order));
            } else {
                pay(info);
            }
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // Only a failed channel load gets the retry view; a failed pay info request just toasts,
        // and the user can choose a channel again.
        if (request == channelRequest) {
            loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapiService().exec(channelRequest, A_ShoppingPaymentActivity.this);
                }
            });
        } else {
            showToast(result.getMessage().getContent());
        }
    }
}
