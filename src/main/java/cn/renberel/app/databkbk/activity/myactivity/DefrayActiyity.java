/*
 * Sets up the payment for a VIP purchase. loadOrder fetches an order for the stored userId from
 * orderInit, keeps its body in order, and shows its amount and description. choose records the
 * selected method in payType and marks that row. pay reads fields from the stored order and either
 * builds a WeChat PayReq or runs Alipay's payV2 on a worker thread, posting the result back to the
 * UI thread. pay does nothing useful until the order has loaded.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付: the order the server makes for the VIP purchase (apiUrls.orderInit), its amount, and the
 * choice of WeChat Pay or Alipay; pay hands the order to the chosen one and tells whether it was
 * paid.
 */
public class DefrayActiyity extends BaseActivity {
    private static final int PAY_WEIXIN = 1;
    private static final int PAY_ZHIFUBAO = 2;

    LinearLayout mLlMyBackBtn;
    ImageView mIvIcon;
    TextView mTvMoney;
    ImageView mIvWeixinTag;
    LinearLayout mLlWeixinBtn;
    ImageView mIvZhifubaoTag;
    LinearLayout mLlZhifubaoBtn;
    LinearLayout mLlComitSaveBtn;
    RelativeLayout mRlLoad;
    TextView mTvDescribe;

    /**
     * WeChat is the default; onCreate calls choose so the marks match this value from the start.
     */
    private int payType = PAY_WEIXIN;
    /**
     * This stays null until a successful orderInit response, and pay refuses to run while it is
     * null.
     */
    private JSONObject order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defray);
        ButterKnife.bind(this);
        // The default selection is drawn before the network request, so a mark is visible while
        // the order loads.
        choose(PAY_WEIXIN);
        loadOrder();
    }

    private void loadOrder() {
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.orderInit, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    // A non-1 isSuccess or a missing body leaves order null and shows the server's
                    // errorMsg.
                    if (json.optInt("isSuccess") != 1 || json.optJSONObject("body") == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    order = json.optJSONObject("body");
                    // The amount is inserted as a string into the defray_money format.
                    mTvMoney.setText(getString(R.string.defray_money, order.optString("amount")));
                    mTvDescribe.setText(order.optString("describe"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void choose(int type) {
        payType = type;
        // INVISIBLE rather than GONE keeps each tag's layout space, so the rows don't shift when
        // the choice changes.
        mIvWeixinTag.setVisibility(type == PAY_WEIXIN ? View.VISIBLE : View.INVISIBLE);
        mIvZhifubaoTag.setVisibility(type == PAY_ZHIFUBAO ? View.VISIBLE : View.INVISIBLE);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin_btn:
                choose(PAY_WEIXIN);
                break;
            case R.id.ll_zhifubao_btn:
                choose(PAY_ZHIFUBAO);
                break;
            case R.id.ll_comit_save_btn:
                pay();
                break;
            default:
                // Any other routed click, such as the back row, closes the screen.
                finish();
                break;
        }
    }

    private void pay() {
        // This guards against paying before loadOrder has succeeded, or after it failed.
        if (order == null) {
            showToast(getString(R.string.defray_no_order));
            return;
        }
        if (payType == PAY_WEIXIN) {
            // The WeChat API is created with the order's appId, and the request uses the same id.
            IWXAPI api = WXAPIFactory.createWXAPI(this, order.optString("appId"));
            PayReq req = new PayReq();
            req.appId = order.optString("appId");
            req.partnerId = order.optString("partnerId");
            req.prepayId = order.optString("prepayId");
            req.nonceStr = order.optString("nonceStr");
            req.timeStamp = order.optString("timeStamp");
            // The package value is a fixed string; every other request field comes from the
            // server's order.
            req.packageValue = "Sign=WXPay";
            req.sign = order.optString("sign");
            // WeChat answers the payment itself later; without WeChat the order stays unpaid
            if (!api.isWXAppInstalled() || !api.sendReq(req)) {
                showToast(getString(R.string.defray_unpaid));
            }
            // This return keeps the WeChat path from falling into the Alipay code below.
            return;
        }
        // The order string is read on the UI thread before the worker starts, so the thread
        // doesn't touch the order field.
        final String orderInfo = order.optString("orderInfo");
        // payV2 blocks until the Alipay flow ends, so it has to run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(DefrayActiyity.this).payV2(orderInfo, true);
                // Toasts and finish must run on the UI thread, so the result is handed back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000: 支付成功
                        if ("9000".equals(result.get("resultStatus"))) {
                            showToast(getString(R.string.defray_paid));
                            finish();
                        } else {
                            // Every other resultStatus, including a missing one, is reported as
                            // unpaid, and the screen stays open.
                            showToast(getString(R.string.defray_unpaid));
                        }
                    }
                });
            }
        }).start();
    }
}
