package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask (not served by any registry). The real one hands the
 * order to the Alipay app or its web checkout and answers with resultStatus "9000" once paid;
 * there is no Alipay here, so every order is answered unpaid ("4000", 订单支付失败), unless a test
 * has set the next answer itself (setNextResultStatus).
 */
public class PayTask {
    private final Activity activity;
    private static volatile String nextStatus;

    /** Tests only: the resultStatus of the next payV2 ("9000" paid); later ones are unpaid again. */
    public static void setNextResultStatus(String resultStatus) {
        nextStatus = resultStatus;
    }

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String status = nextStatus == null ? "4000" : nextStatus;
        nextStatus = null;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "订单支付失败");
        return result;
    }
}
