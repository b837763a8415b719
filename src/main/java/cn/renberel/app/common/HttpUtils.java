/*
 * Sends form-encoded POST requests and returns the response body as text. postJson turns a
 * parameter map into a JSONObject and converts every value to a string for the form body. It then
 * passes the URL through buildSignedUrl, which appends a cached common query, the session and
 * tracking parameters, and an MD5 signature computed over that same JSON text. postForm runs the
 * request with fixed timeouts and a cached User-Agent, and readStream decodes the body. The
 * User-Agent and common query are cached in static fields, and so are the request timing values.
 */
package cn.renberel.app.common;

import android.content.Context;
import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONObject;

import cn.renberel.app.report.DeviceUtils;
import cn.renberel.app.report.Tracker;

public class HttpUtils {
    private static final String CHARSET_UTF8 = "UTF-8";
    /**
     * requestStartTime is set just before the request executes. requestElapsed is updated only on
     * a 200 response, so it holds the time from the last successful request until its status
     * arrived, not including the body read.
     */
    private static long requestStartTime;
    private static long requestElapsed;

    /**
     * An empty string means "not built yet". Each cache is filled on first use and never cleared
     * for the life of the process.
     */
    private static String userAgentCache = "";
    private static String commonQueryCache = "";
    /*
     * Posts the parameters as a form to the signed URL.
     * @param context Context.
     * @param strUrl Request URL; a relative path is prefixed with the API base
     * @param params Request parameters
     * @return The response body, or "error" when the status is not 200
     */
    public static String postJson(Context context, String strUrl,
            HashMap<String, Object> params) throws Exception {

        // Any URL not starting with "http" (which also covers "https") counts as relative. For
        // example, "user/info" becomes AppUrls.apiBase + "user/info".
        if (!strUrl.startsWith("http"))
            strUrl = AppUrls.apiBase + strUrl;

        JSONObject jsonParams;
        // A null or empty map is replaced by a JSON object holding only "A"="sampleapp", so
        // neither the signed JSON nor the form body is ever empty.
        if (params != null && !params.isEmpty()) {
        	jsonParams = new JSONObject(params);
        } else {
        	jsonParams = new JSONObject();
        	jsonParams.put("A", "sampleapp");
        }
        List<NameValuePair> formParams = new ArrayList<>();
        
        // Each value is turned into its string form with optString and written back under the same
        // key. This makes the JSON that gets signed match the form fields exactly; for example, an
        // Integer 5 becomes "5" in both.
        for (@SuppressWarnings({ "unchecked", "rawtypes" }) Iterator<String> i = jsonParams.keys(); i.hasNext();) {
        	String key = (String)i.next();
            String value = jsonParams.optString(key);
            jsonParams.put(key, value);
            formParams.add(new BasicNameValuePair(key, value));
		}
        
        // Signing must use jsonParams after the string conversion above, so this call has to come
        // after the loop.
        return postForm(context, buildSignedUrl(context, strUrl, jsonParams), formParams);
    }

    /**
     * Creates a new client for every call and shuts it down in finally. It returns the decoded
     * body on status 200 and the literal "error" on any other status; exceptions from the request
     * propagate to the caller.
     */
    public static String postForm(Context context, String strUrl,
            List<NameValuePair> formParams) throws Exception {
    	InputStream is = null;
        String result = "";
        DefaultHttpClient httpClient = null;

        try {
        	httpClient = new DefaultHttpClient();
        	// The connect timeout is 20 seconds and the socket read timeout is 30 seconds, both in
        	// milliseconds.
        	httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
        	httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
            HttpPost httpPost = new HttpPost(strUrl);
            httpPost.addHeader("charset", CHARSET_UTF8);
            httpPost.addHeader("User-Agent", buildUserAgent());
            // The form entity is attached only when StringUtils.isEmpty reports the list as
            // non-empty; otherwise the POST is sent with no body.
            if (!StringUtils.isEmpty(formParams))
            	httpPost.setEntity(new UrlEncodedFormEntity(formParams, CHARSET_UTF8));

            HttpResponse httpResponse = null;
            requestStartTime = System.currentTimeMillis();
            if(!(httpClient instanceof HttpClient)){
                httpResponse = httpClient.execute(httpPost);
            }else{
                httpResponse = (HttpResponse)NBSInstrumentation.execute((HttpClient)httpClient,httpPost);
            }

            // Only 200 counts as success. Any other status, including other 2xx codes, returns
            // "error" without reading the body.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            	requestElapsed = System.currentTimeMillis() - requestStartTime;
            	is = (InputStream) httpResponse.getEntity().getContent();
                result = readStream(is, CHARSET_UTF8);
            } else {
                result = "error";
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Whether the request succeeded or threw, the stream is closed and the connection
            // manager is shut down, which releases the connections of this per-call client.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();

        }
        return result;
    }

  /**
   * Reads the whole stream line by line and appends "\n" after each line, so "\r\n" endings become
   * "\n" and a non-empty result always ends with a newline. For example, "a\r\nb" becomes
   * "a\nb\n". Both the reader and the stream are closed afterwards.
   */
  public static String readStream(InputStream in, String charset) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in, charset),
                    8);
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // a partial body is not a valid response
            throw new RuntimeException(e);
        } finally {
            try {
                if (reader != null)
                    reader.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Built once from the OS release and the device model; for example, release 9 on model X gives
     * "Dalvik/1.6.0 (Linux; U;Android 9;X)".
     */
    private static String buildUserAgent() {
    	if (userAgentCache.equals(""))
    		userAgentCache = "Dalvik/1.6.0 (Linux; U;" + "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ")";
		return userAgentCache;
    }

    public static String buildSignedUrl(Context context, String strUrl, JSONObject jsonParams) throws Exception {
    	// The session is refreshed first so that the auto-model values read below are current.
    	AppSession.getInstance().refresh();
		// The common query starts with "?", so strUrl must not already carry a query string. Every
		// parameter after it is joined with "&".
		String resultUrl = strUrl + buildCommonQuery(context);
		resultUrl += "&luser=";
		resultUrl += AppHelper.getPreference(context, "user.ticket");
		// The mktg and channel parameters are added only when the tracker reports non-empty
		// values.
		if (!StringUtils.isEmpty(Tracker.getMarketing()))
			resultUrl += "&mktg=" + Tracker.getMarketing();
		if (!StringUtils.isEmpty(Tracker.getChannel()))
			resultUrl += "&channel=" + Tracker.getChannel();
		// autoModeYear is added only when a current auto model exists and its year is non-zero.
		// autoModelSubId below follows the same rule with the sub id.
		if (AppSession.getInstance().getSessionData(context).getCurrentAutoModel() != null && AppSession.getInstance().getSessionData(context).getCurrentAutoModel().getAutoModelYear() != 0)
			resultUrl += "&autoModeYear=" + AppSession.getInstance().getSessionData(context).getCurrentAutoModel().getAutoModelYear();
		if (AppSession.getInstance().getSessionData(context).getCurrentAutoModel() != null && AppSession.getInstance().getSessionData(context).getCurrentAutoModel().getAutoModelSubId() != 0)
			resultUrl += "&autoModelSubId=" + AppSession.getInstance().getSessionData(context).getCurrentAutoModel().getAutoModelSubId();
		// The value of sign is appended last, after it is computed below, so sign is always the
		// final parameter.
		resultUrl += "&sign=";
		// Sign
		String postJsonStr;
        if (!(jsonParams instanceof JSONObject))
        	postJsonStr = jsonParams.toString();
        else
        	postJsonStr = NBSJSONObjectInstrumentation.toString(jsonParams);

		// The MD5 is taken over "[json][deviceId][ticket][key]". Before hashing, the replaceAll
		// turns each escaped "\/" in the JSON text into "/"; for example, {"u":"a\/b"} is hashed
		// as {"u":"a/b"}.
		String sig = StringUtils.md5("[" + postJsonStr.replaceAll("\\\\/", "\\/") + "][" + DeviceUtils.getDeviceId(context) + "][" + AppHelper.getPreference(context, "user.ticket") + "][" + AppConstants.FallbackEncryptKey + "]");
		resultUrl += sig;
    	return resultUrl;
    }

	/**
	 * Built once from the first context passed in. It contains appSys, appVer, reqType, appCode,
	 * idfa and debug=0, with appCode and idfa both set to the device id; for example,
	 * "?appSys=Android9&appVer=1.0&reqType=json&appCode=D&idfa=D&debug=0".
	 */
	public static String buildCommonQuery(Context context) {
    	if (commonQueryCache == null || commonQueryCache == "") {
    		String sysVer = "appSys=Android" + Build.VERSION.RELEASE;
        	String appVer = "&appVer=" + DeviceUtils.getAppVersionName(context);
        	String appId = "&appCode=" + DeviceUtils.getDeviceId(context);
        	String deviceId = "&idfa=" + DeviceUtils.getDeviceId(context);
        	String reqType = "&reqType=json";
        	String debug = "&debug=0" ;
    		commonQueryCache = "?" + sysVer + appVer + reqType + appId + deviceId + debug;

    	}
		return commonQueryCache;
    }
}
