/*
 * Turns a TrackerEvent into a flat JSON object with short keys and posts it in the background
 * through a Volley request queue. initialize must run before sendEvent, because sendEvent adds to
 * the static queue it creates. Empty values are left out of the JSON. The object is sent as a
 * one-element JSON array in the form field "con". Replies and errors are only logged, and the
 * caller gets nothing back.
 */
package cn.renberel.app.report;

import android.content.Context;

import cn.renberel.app.log.AppLogger;
import cn.renberel.app.common.StringUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackerClient {

    private static String trackerUrl = "https://tracker.example/app/tracker";

    /**
     * Null until initialize runs. After that, every sendEvent call shares it.
     */
    private static RequestQueue requestQueue;

    /**
     * Each call replaces the queue with a new one; Volley starts it on creation.
     */
    public static void initialize(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Returns as soon as the request is queued, before any network work. A JSONException from
     * building the object passes to the caller.
     */
    public static void sendEvent(TrackerEvent event) throws Exception {
        JSONObject params = new JSONObject();

        // Keys with empty values are dropped, so the server sees no key rather than a blank value.
        putIfNotEmpty(params, "a_vname", event.getPageName());
        putIfNotEmpty(params, "a_vref", event.getReferrerPage());
        putIfNotEmpty(params, "a_guid", event.getDeviceId());
        putIfNotEmpty(params, "a_atype", event.getPlatform());
        putIfNotEmpty(params, "a_lip", event.getProductKey());
        putIfNotEmpty(params, "a_rip", event.getProductKey());
        putIfNotEmpty(params, "a_mktg", event.getMarketing());
        putIfNotEmpty(params, "a_arg", event.getUserAgent());
        putIfNotEmpty(params, "a_os", event.getOsVersion());
        putIfNotEmpty(params, "a_pb", event.getBrand());
        putIfNotEmpty(params, "a_re", event.getResolution());
        putIfNotEmpty(params, "a_ver", event.getAppVersion());
        putIfNotEmpty(params, "a_telp", event.getOperator());
        putIfNotEmpty(params, "a_ntype", event.getNetworkType());
        putIfNotEmpty(params, "a_gps", event.getLocation());
        putIfNotEmpty(params, "a_uid", event.getUserId());
        putIfNotEmpty(params, "a_car", event.getChannel());
        putIfNotEmpty(params, "a_shopcar", event.getShopCar());
        putIfNotEmpty(params, "a_vtime", event.getVisitTime());
        putIfNotEmpty(params, "a_ltime", event.getStayTime());
        putIfNotEmpty(params, "a_eType", event.getEventType());
        putIfNotEmpty(params, "a_eMsg", event.getEventMessage());
        putIfNotEmpty(params, "a_chl", event.getCampaignChannel());

        StringRequest req = new StringRequest(Request.Method.POST, trackerUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLogger.debug("onResponse:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.error("VolleyError:" + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                data.put("con", "[" + params.toString() + "]");
                AppLogger.info(params.toString());
                return data;
            }

            @Override
            protected String getParamsEncoding() {
                return "UTF-8";
            }
        };

        // The request runs on Volley's own threads, and the listeners above log the outcome.
        requestQueue.add(req);

    }

    /**
     * Leaves out any value that StringUtils.isEmpty reports as empty.
     */
    private static void putIfNotEmpty(JSONObject obj, String key, String value) throws JSONException {
        if (!StringUtils.isEmpty(value))
            obj.put(key, value);
    }

}
