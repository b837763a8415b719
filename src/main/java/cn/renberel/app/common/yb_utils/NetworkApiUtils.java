/*
 * Builds signed OkGo requests whose URLs carry the logged-in user's identifiers and a signature,
 * and resolves relative page paths against configured hosts. postJson and getRequest both go
 * through buildRequestUrl. It reads login and push data from preferences via the application
 * context and signs them together with the JSON body, while the context argument only tags the
 * request. getAppVersion supplies the version query value, and isWifiConnected is a separate check
 * of the active network.
 */
package cn.renberel.app.common.yb_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;

/**
 * 网络接口工具类
 * <p>
 * <ul>
 * <li>网络状态检测</li>
 * <li>统一请求处理</li>
 * <li>url解析</li>
 * </ul>
 */
public class NetworkApiUtils {

    public static final String ERROR_CODE = "E1001";

    /**
     * 判断当前活动网络是否为wifi
     *
     * @param context context
     * @return wifi已连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, NetworkInfo is null and the method returns false rather
        // than throwing.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * postJson请求，url中附带签名及用户参数，并以context作为请求标记
     *
     * @param api     api地址
     * @param json    json参数，为空时不设置请求体
     * @param context context
     */
    public static PostRequest postJson(String api, String json, Context context) {
        // The same json string is both signed into the URL and sent as the body. An empty json
        // sends no body and signs as "[]"; a null json also sends no body but signs as "[null]".
        PostRequest request = OkGo.post(buildRequestUrl(AppApplication.mContext, api, json));
        if (!TextUtils.isEmpty(json)) {
            request = request.upString(json, MediaType.parse("application/json"));
        }
        request.tag(context);
        return request;
    }

    /**
     * get请求，url中附带签名及用户参数，并以context作为请求标记
     */
    public static GetRequest getRequest(String api, Context context) {
        GetRequest request = OkGo.get(buildRequestUrl(AppApplication.mContext, api, ""));
        request.tag(context);
        return request;
    }

    /**
     * 拼接请求参数
     * <p>
     * 生成sign，组合请求参数
     *
     * @param context
     * @param url     api
     * @param json    json参数，参与签名
     * @return 包含所有请求参数的url
     */
    public static String buildRequestUrl(Context context, String url, String json) {
        // Missing preferences fall back to "" and 0, so a call with no stored login and an empty
        // json signs "[][0][0][0][0][]" followed by the fixed host bracket.
        String tCode = (String) PreferenceUtils.getPref(context, "pushToken", "pushToken", "");
        int enterpriseId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "enterpriseId", 0);
        int companyId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "companyId", 0);
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        int userType = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userType", 0);
        String isAdminAndUp = (String) PreferenceUtils.getPref(context, "antsoo_login_info", "isAdminAndUp", "");
        // The field order inside the brackets is part of the signed text: json, userId, companyId,
        // enterpriseId, userType, isAdminAndUp, then a fixed host string.
        String userInfo = "[" + json + "][" + userId + "][" + companyId + "][" + enterpriseId + "][" + userType + "][" + isAdminAndUp + "][www.sign-host.example]";
        String sign = StringUtils.sign(userInfo);
        // appSys is "android" joined directly to the OS release string, for example "android9".
        String jointUrl = url + "?" + "appSys=android" + Build.VERSION.RELEASE + "&" + "appVer=" + getAppVersion() +
                "&userId=" + userId + "&companyId=" + companyId + "&enterpriseId=" + enterpriseId + "&userType=" + userType + "&isAdminAndUp=" + isAdminAndUp +
                "&tCode=" + tCode + "&sign=" + sign;
        return jointUrl;
    }

    public static String getAppVersion() {
        String appVersionName = "";
        try {
            PackageInfo packageInfo = AppApplication.mContext.getPackageManager().getPackageInfo(AppApplication.mContext.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 获取失败时返回空字符串
        }
        return appVersionName;
    }

    /**
     * 解析页面路由为绝对url
     *
     * @param relativePath 相对路径
     * @param callback     替换结果callback
     */
    public static void resolveUrl(String relativePath, UrlCallback callback) {
        if (callback != null) {
            // Always inserts "/" between host and path, so "a/b" becomes activeH5Host + "/a/b".
            // onCancel is never invoked here, and a null callback makes the call do nothing.
            callback.onUrlResolved(AppUrls.activeH5Host + "/" + relativePath);
        }
    }

    /**
     * A signed GET request to the path on the active API host, tagged with the context.
     */
    public static GetRequest resolveUrl(String relativePath, Context context) {
        // Unlike the callback overload, apiBase and the path are joined with no separator added.
        // The result is then signed with an empty json like any getRequest.
        return getRequest(AppUrls.apiBase + relativePath, context);
    }

    public interface UrlCallback {
        void onUrlResolved(String url);

        void onCancel();
    }

}
