/*
 * Stands in for the WebViewJavascriptBridge (Android port of the WVJB message bridge) that the
 * project kept in control.web and which is not in the sources: a page calls native handlers by
 * name through the "_WebViewJavascriptBridge" interface, native code answers through callbacks
 * and calls the page's handlers. Only the members YCWebView calls.
 */
package cn.renberel.app.control.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WebViewJavascriptBridge {

    public interface WVJBHandler {
        void handle(String data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(String data);
    }

    /** The page side: queues calls to native code and runs native calls on its own handlers. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++uid);callbacks[id]=cb;}"
            + "_WebViewJavascriptBridge._handleMessageFromJs(typeof d=='string'?d:JSON.stringify(d||''),null,null,id,n);},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var c=callbacks[m.responseId];"
            + "if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];if(h){h(m.data,function(r){"
            + "_WebViewJavascriptBridge._handleMessageFromJs(null,m.callbackId,typeof r=='string'?r:JSON.stringify(r),null,null);});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Activity activity;
    private final WebView webView;
    private final WVJBHandler defaultHandler;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;
    public WVJBResponseCallback tempCallBack;

    public WebViewJavascriptBridge(Activity activity, WebView webView, WVJBHandler handler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = handler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "_WebViewJavascriptBridge");
    }

    public void loadWebViewJavascriptBridgeJs(WebView view) {
        view.loadUrl("javascript:" + BRIDGE_JS);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, String data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(message);
    }

    /** Called by the page's script (any thread); handlers run on the UI thread. */
    @JavascriptInterface
    public void _handleMessageFromJs(final String data, final String responseId, final String responseData,
                                     final String callbackId, final String handlerName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseId != null && responseId.length() > 0) {
                    WVJBResponseCallback callback = responseCallbacks.remove(responseId);
                    if (callback != null) {
                        callback.callback(responseData);
                    }
                    return;
                }
                WVJBResponseCallback callback = null;
                if (callbackId != null && callbackId.length() > 0) {
                    callback = new WVJBResponseCallback() {
                        @Override
                        public void callback(String result) {
                            JSONObject message = new JSONObject();
                            try {
                                message.put("responseId", callbackId);
                                message.put("responseData", result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dispatch(message);
                        }
                    };
                } else {
                    callback = new WVJBResponseCallback() {
                        @Override
                        public void callback(String result) {
                        }
                    };
                }
                WVJBHandler handler = handlerName == null || handlerName.length() == 0
                        ? defaultHandler : handlers.get(handlerName);
                if (handler != null) {
                    handler.handle(data, callback);
                }
            }
        });
    }

    private void dispatch(JSONObject message) {
        webView.loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromJava(" + message.toString() + ");");
    }
}
