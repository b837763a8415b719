/*
 * Turns a publishing form's server reply into a toast. When isSuccess is not 1 it shows the
 * reply's errorMsg; otherwise it shows the doneMessage string and finishes the activity. A network
 * failure shows the shared network-error toast.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.app.Activity;

import cn.renberel.app.common.ToastUtils;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The publishing forms' answer: the server's message when refused, else its own message (doneMessage) and the form
 * closes.
 */
class PublishCallback extends StringCallback {
    private final Activity activity;
    /**
     * String resource id, resolved through activity.getString only after a successful reply.
     */
    private final int doneMessage;

    PublishCallback(Activity activity, int doneMessage) {
        this.activity = activity;
        this.doneMessage = doneMessage;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            JSONObject reply = new JSONObject(s);
            // optInt gives 0 when isSuccess is missing, so a reply without it counts as refused
            // and the form stays open.
            if (reply.optInt("isSuccess") != 1) {
                ToastUtils.showShortToast(reply.optString("errorMsg"));
                return;
            }
            ToastUtils.showShortToast(activity.getString(doneMessage));
            activity.finish();
        } catch (JSONException e) {
            // A body that is not JSON only prints the stack trace: no toast is shown and the form
            // stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastUtils.showNetworkError();
    }
}
