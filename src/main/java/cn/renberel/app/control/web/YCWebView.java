/*
 * Hosts the app's web pages and connects page script to native screens. Each link the page follows
 * goes through PageViewClient.shouldOverrideUrlLoading: a picture link opens a full-screen viewer,
 * "databank:" and "ycclient:" links are matched by HandlerOldRegulations and open native screens,
 * and every other link goes to openUrl, which loads own-host pages in place and passes the rest to
 * the system as an Intent. When an own-host page finishes loading, the bridge script is injected,
 * client values are written into the page as script variables, and registerHandle installs the
 * named handlers that page script can call. Handlers that open another screen first store what
 * must survive the trip, such as orderId, isOldPay, the pending flags and jsBridge.tempCallBack.
 * The Context must be an Activity, and setWgt_loading must be called before any path that uses
 * loadingView.
 */
package cn.renberel.app.control.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppManager;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.SharedPrefsHelper;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.control.TireSpecChooseDialog;
import cn.renberel.app.databkbk.activity.ansooactivity.WebViewLoadImageActivity;
import cn.renberel.app.imagepicker.ui.A_MuliImageChooserActivity;
import cn.renberel.app.modules.common.activity.A_AdActivity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.order.activity.OrderDetailActivity;
import cn.renberel.app.modules.common.model.CurrentRequestAutoModel;
import cn.renberel.app.modules.home.activity.A_DarenActivity;
import cn.renberel.app.modules.home.model.TotalCountEntity;
import cn.renberel.app.modules.mine.model.UserInfoEntity;
import cn.renberel.app.modules.serviceshop.activity.New_ServiceShopActivity;
import cn.renberel.app.modules.serviceshop.model.CityEntity;
import cn.renberel.app.modules.shopping.activity.New_ShoppingCartActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;
import cn.renberel.app.log.AppLogger;
import cn.renberel.app.report.DeviceUtils;

import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TunnelListener, so the four request callbacks near the end of the class serve
 * only the add-to-cart request sent by addItemsToCart; the login request in registerHandle uses
 * its own anonymous callback.
 */
public class YCWebView extends WebView implements TunnelListener {

    /**
     * Title-swap settings are set by setWebViewTitle and read in onPageFinished only when
     * titleSwapEnabled is true, so titleView and titleMatch may stay null while the swap is off.
     */
    private TextView titleView = null;
    private boolean titleSwapEnabled = false;    //是否开启切换控件
    /**
     * Holds the last URL that shouldOverrideUrlLoading, openUrl or onReceivedError saw, which can
     * be an intercepted or failed URL; the default retry click in showLoadingError reloads exactly
     * this value.
     */
    public String currentUrl = "";
    /**
     * Text after the first underscore of a "ycclient:upload" link, kept while the image chooser
     * started with request code 200 is open.
     */
    public String uploadTag = "";
    /**
     * Set by each dispatch branch, true in a few of them such as JumpRegister, JumpCarBrandList,
     * JumpIndex and JumpMyIndex; onPageFinished resets it to false at the end of every finished
     * load.
     */
    public boolean nativeHandled = false;
    /**
     * Cleared at the start of every link check and dispatch; filled from a "databank:" link's text
     * after its last '=' or from a JumpLogInAndNewPage link.
     */
    public String pushUrl;
    /**
     * Created in the constructor and replaceable through setLoading; onRequestStart and
     * onRequestFinish use it without a null check, so it must not be set to null while a cart
     * request can run.
     */
    public LoadingDialog loadingDialog;
    public boolean pendingFlag = false;
    /**
     * Cast to Activity, BaseActivity or A_AdActivity throughout, so the view must be inflated
     * inside an Activity.
     */
    private Context context;
    private ProgressBar progressBar;
    private A_LoadingView loadingView;
    /**
     * Built once by initPicker; its callback finishes the shop-list opening that the
     * ItemListController branch starts when no location is saved.
     */
    private TireSpecChooseDialog cityPicker;
    /**
     * Cached client values sent to the page. The constructor sets regionInfo to the city id alone,
     * while the getBaseInfo handler replaces it with "provinceId|cityId"; refreshBaseInfo updates
     * neither regionInfo nor cartSummary, so onPageFinished injects whichever region form was
     * stored last.
     */
    private String cartSummary;
    private String regionInfo;
    public String carModel;
    private String userTicket;
    private String appVersion;
    private String clientToken;
    /**
     * The substring looked for in a finished page URL, and the two titles shown when it is absent
     * or present.
     */
    private String titleMatch;
    private String titleDefault;
    private String titleMatched;
    /**
     * Order id stored by jumpPay, jumpPayNew or the shoppingPaymentController branch just before
     * the payment screen is opened.
     */
    public String orderId;
    /**
     * Text after the first underscore of an openKey link, written unquoted into the script call so
     * the page evaluates it as a script expression.
     */
    public String keyValue;
    /**
     * True for the jumpPay handler and the shoppingPaymentController link, false for jumpPayNew,
     * which also stores its callback in jsBridge.tempCallBack.
     */
    public boolean isOldPay = true;
    /**
     * All three flags start true and are set to false by jumpAutoBrand, jumpCarList and jumpLogin
     * before they open their screens; nothing in this class sets them back to true.
     */
    public boolean brandPending = true;
    public boolean carListPending = true;
    public boolean loginPending = true;


    /**
     * Region and shop values from an ItemListController link, the saved location or the picker;
     * the picker callback and the model-registration call read them later, so they must be kept
     * until that screen returns.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private int shopId;
    private String shopName;
    /**
     * Set by addItemsToCart and read then cleared in onRequestFinish; onRequestFailed leaves it,
     * and the next addItemsToCart overwrites it.
     */
    private boolean addThenGoToCart;
    /**
     * Created in the constructor with MessageLogHandler as its default handler; tempCallBack on it
     * holds the callback of the last handler that opened another screen and has not answered yet.
     */
    public WebViewJavascriptBridge jsBridge;
    /**
     * Passed to the image chooser as "dataList", so the chooser starts from the images already
     * held here.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * loadFailed is set in onReceivedError and checked in onPageFinished; firstLoad limits the
     * ycBridge_onResume call to the first finished page.
     */
    public boolean loadFailed = false;
    public boolean firstLoad = true;

    /**
     * Set in onPageStarted and cleared in onPageFinished; a finish with no start before it only
     * asks the page for BackType and skips the rest of the setup.
     */
    private boolean pageLoading = false;


    public YCWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // Reads the first attribute of the YCWebView styleable by index 0, defaulting to true; it
        // decides whether the progress bar and the chrome client are installed.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.YCWebView);
        boolean supportProgress = a.getBoolean(0, true);


        if (supportProgress) {
            progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
            // Full width, 3 pixels high at the top-left corner, using AbsoluteLayout parameters
            // because WebView extends AbsoluteLayout; it starts hidden.
            progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
            addView(progressBar);
            progressBar.setVisibility(View.GONE);
            setWebChromeClient(new DefaultChromeClient());
        }


        // Installed whether or not progress is supported, so link interception and page-finish
        // setup always run.
        setWebViewClient(new PageViewClient());

        // Recycled only after the attribute was read.
        a.recycle();

        // Snapshot of the session taken at creation; regionInfo holds only the city id here, for
        // example "1101", until getBaseInfo changes it.
        cartSummary = AppSession.getInstance().getShoppingCar(this.context).getCarName();
        regionInfo = AppSession.getInstance().getCity(this.context).getCityId() + "";
        carModel = AppSession.getInstance().getCurrentAutoModel(this.context).getRequestModel().toJsonString();
        userTicket = AppHelper.getStoredValue(this.context, "user.ticket");
        appVersion = DeviceUtils.getAppVersionName(context);
        clientToken = DeviceUtils.getAndroidId(context);
        currentUrl = "";
        loadingDialog = new LoadingDialog(context);

        // Needs context to be set already, since the dialog is built from it.
        initPicker();

        // Built last, once this view is configured; the Activity cast fails for any other Context.
        jsBridge = new WebViewJavascriptBridge((Activity) this.context, this, new MessageLogHandler());

    }

    /**
     * Installs every named handler page script can call. onPageFinished calls it after the bridge
     * script is loaded into each own-host page, so it runs again on each such page.
     */
    public void registerHandle() {
        // Expects JSON {"type","userName","userPwd"}. Type 5 sends the name and password as Mobile
        // and ValidCode with thirdLogin "1" and thirdLoginType "5"; any other type sends userName
        // and passWord with both set to "0". For example {"type":5,"userName":"M","userPwd":"C"}
        // sends Mobile=M, ValidCode=C and stores an empty password on success.
        jsBridge.registerHandler("ycBridge_RequestLogin", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, final WebViewJavascriptBridge.WVJBResponseCallback callback) {
                // Cast without an instanceof check, unlike the title handlers, so this handler
                // expects an A_AdActivity host.
                final A_AdActivity activity = (A_AdActivity) context;
                String userName;
                String userPwd;
                String thirdLogin = "0";
                String thirdLoginType = "0";
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    int type = object.optInt("type");
                    userName = object.optString("userName");
                    userPwd = object.optString("userPwd");
                    Map<String, Object> params = new HashMap<>();
                    final CurrentAutoModel model = AppSession.getInstance().getCurrentAutoModel(context);
                    // An empty string is sent when the session has no current model.
                    String autoModel = model != null ? model.getRequestModel().toJsonString() : "";
                    params.put("autoModel", autoModel);
                    if (type == 5) {
                        thirdLogin = "1";
                        thirdLoginType = "5";
                        params.put("Mobile", userName);
                        params.put("ValidCode", userPwd);
                        userPwd = "";

                    } else {
                        params.put("userName", userName);
                        params.put("passWord", userPwd);

                    }
                    params.put("thirdLogin", thirdLogin);
                    params.put("thirdLoginType", thirdLoginType);
                    TunnelRequest request = RequestBuilder.build(context, "/usercenter/login/login_1_1.ashx", params);
                    // Final copies are needed because the anonymous callback below reads them
                    // after this method returns.
                    final String finalUserPwd = userPwd;
                    final String finalThirdLoginType = thirdLoginType;
                    final String finalThirdLogin = thirdLogin;
                    activity.mapiService().exec(request, new Callback<TunnelRequest, TunnelResult>() {

                        @Override
                        public void onRequestStart(TunnelRequest tunnelRequest) {
                            // The dialog is shown only while the activity is not finishing.
                            if (!((Activity) context).isFinishing() && loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void onRequestProgress(TunnelRequest tunnelRequest, int current, int count) {

                        }

                        @Override
                        public void onRequestFinish(TunnelRequest tunnelRequest, TunnelResult result) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // An empty "body" counts as a failed login, and so does a body that
                            // fails to parse.
                            JSONObject object = (JSONObject) result.getResult();
                            if (!StringUtils.isEmpty(object.optString("body"))) {
                                try {

                                    UserInfoEntity user = UserInfoEntity.fromJson(object.optString("body"), context);
                                    CurrentAutoModel currentAuto = AppSession.getInstance().getCurrentAutoModel(context);
                                    // The login type strings are parsed back into ints, so "1" and
                                    // "5" for type 5, or "0" and "0" otherwise.
                                    AppHelper.onLoginSuccess(context, user, Integer.parseInt(finalThirdLogin), finalUserPwd, Integer.parseInt(finalThirdLoginType), currentAuto, null, 3);
                                    // The page's callback goes to the activity, so the reply to
                                    // the page is sent from there.
                                    activity.onLoginResult(true, callback);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    activity.onLoginResult(false, callback);
                                }

                            } else {
                                activity.onLoginResult(false, callback);
                            }


                        }

                        @Override
                        public void onRequestFailed(TunnelRequest tunnelRequest, TunnelResult result) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            activity.onLoginResult(false, callback);

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.onLoginResult(false, callback);
                }
            }
        });


        // Replies {"status":"1"} after passing the "TitileRight" value to an A_AdActivity host,
        // and {"status":"0"} for any other host; a JSON error sends no reply.
        jsBridge.registerHandler("ycBridge_ReviseTitleRight", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                try {
                    if ((Activity) context instanceof A_AdActivity) {
                        ((A_AdActivity) context).updateTitleRight(NBSJSONObjectInstrumentation.init(data).optString("TitileRight"));

                        JSONObject result = new JSONObject();
                        result.put("status", "1");
                        // result is always a JSONObject here, so the instrumented toString branch
                        // is the one taken; the same pattern is used for every reply below.
                        callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                    } else {

                        JSONObject result = new JSONObject();
                        result.put("status", "0");
                        callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Hides the host's left bar and replies status 1; a host that is not an A_AdActivity gets
        // no reply at all.
        jsBridge.registerHandler("ycBridge_hiddenleftBar", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                if ((Activity) context instanceof A_AdActivity) {
                    A_AdActivity activity = (A_AdActivity) context;
                    activity.hideLeftBar = true;
                    activity.refreshLeftBar();
                    JSONObject result = new JSONObject();
                    try {
                        result.put("status", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));

                }
            }
        });

        // Sets the host title from "Title" and replies 1; a non-A_AdActivity host gets 0, and a
        // parse error gets no reply.
        jsBridge.registerHandler("ycBridge_Title", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    if (object != null) {
                        if ((Activity) context instanceof A_AdActivity) {
                            ((A_AdActivity) context).setTitleText(object.optString("Title"));
                            JSONObject result = new JSONObject();
                            result.put("status", "1");
                            callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                            return;
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put("status", "0");
                    callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Registers the name ycBridge_ReviseTitleRight a second time; this version also replies 0
        // when the parsed object is null.
        jsBridge.registerHandler("ycBridge_ReviseTitleRight", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    if (object != null) {
                        if ((Activity) context instanceof A_AdActivity) {
                            ((A_AdActivity) context).updateTitleRight(object.optString("TitileRight"));
                            JSONObject result = new JSONObject();
                            result.put("status", "1");
                            callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                            return;
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put("status", "0");
                    callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // Shows or hides the host title bar from "IsShowTitleBar". Unlike the Title handler, every
        // path other than success, including a parse error, falls through to a status 0 reply.
        jsBridge.registerHandler("ycBridge_SetTitleBarStatus", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    if (object != null) {
                        if ((Activity) context instanceof A_AdActivity) {
                            ((A_AdActivity) context).setTitleBarVisible(object.optBoolean("IsShowTitleBar"));
                            JSONObject result = new JSONObject();
                            result.put("status", "1");
                            callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject result = new JSONObject();
                try {
                    result.put("status", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callback(!(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString(result));

            }
        });

        // Expects {"operationType","key","value"}; a parse error leaves 0, "" and "" and the
        // session operation still runs. The reply is always status 1 with the operation's string
        // result in "data".
        jsBridge.registerHandler("ycBridge_GlobalJsDataOperation", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                int operationType = 0;
                String value = "", key = "";

                try {

                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    if (object != null) {
                        operationType = object.optInt("operationType");
                        key = object.optString("key");
                        value = object.optString("value");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                String result = AppSession.getInstance().operateJsData(operationType, key, value);
                JSONObject object2 = new JSONObject();
                try {
                    object2.put("status", "1");
                    object2.put("data", result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callback(!(object2 instanceof JSONObject) ? object2.toString() : NBSJSONObjectInstrumentation.toString(object2));


            }
        });

        // Sends no reply here; the callback is left in jsBridge.tempCallBack and loginPending is
        // cleared before the login screen opens for a result.
        jsBridge.registerHandler("ycBridge_jumpLogin", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback tempCallBack) {
                loginPending = false;
                jsBridge.tempCallBack = tempCallBack;
                AppHelper.openLoginForResult((Activity) context);
            }
        });

        // Only asks an A_AdActivity host to check its call handler; no reply is sent.
        jsBridge.registerHandler("ycBridge_isCallHandler", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {

                if ((Activity) context instanceof A_AdActivity) {
                    ((A_AdActivity) context).checkCallHandler();
                }


            }
        });

        // Re-reads every cached value before replying with six keys, and rewrites regionInfo as
        // "provinceId|cityId", for example "11|1101" for province 11 and city 1101; that form is
        // what the next onPageFinished injects.
        jsBridge.registerHandler("ycBridge_getBaseInfo", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                JSONObject object = new JSONObject();
                try {

                    cartSummary = AppSession.getInstance().getShoppingCar(context).getCarName();
                    CityEntity city = AppSession.getInstance().getCity(context);
                    regionInfo = city.getProvinceId() + "|" + city.getCityId();
                    carModel = AppSession.getInstance().getCurrentAutoModel(context).getRequestModel().toJsonString();
                    userTicket = AppHelper.getStoredValue(context, "user.ticket");
                    appVersion = DeviceUtils.getAppVersionName(context);
                    clientToken = DeviceUtils.getAndroidId(context);
                    object.put("clientCar", carModel);
                    object.put("clientUser", userTicket);
                    object.put("clientVersion", appVersion);
                    object.put("clientRegion", regionInfo);
                    object.put("clientShoppingCar", cartSummary);
                    object.put("clientToken", clientToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callback(!(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString(object));

            }
        });

        jsBridge.registerHandler("ycBridge_getLocation", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                double lat = AppSession.getInstance().latitude;
                double lng = AppSession.getInstance().longitude;
                // If either coordinate is exactly zero, both are reported as zero, so (31.2, 0) is
                // sent as lat "0.0", lng "0.0".
                if (lat == 0 || lng == 0) {
                    lat = lng = 0.0;
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("lat", String.valueOf(lat));
                    object.put("lng", String.valueOf(lng));

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a JSON error the handler returns without calling back.
                    return;
                }
                callback.callback(!(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString(object));
            }
        });


        jsBridge.registerHandler("ycBridge_getCar", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                // Replies with the raw model JSON, not wrapped in a status object.
                String autoModel = AppSession.getInstance().getCurrentAutoModel(context).getRequestModel().toJsonString();
                callback.callback(autoModel);
                AppLogger.log("车型----" + autoModel);


            }
        });

        jsBridge.registerHandler("ycBridge_jumpPay", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                // The whole data string is taken as the order id, with no JSON parsing.
                orderId = data;
                isOldPay = true;
                AppHelper.openPayment((Activity) context, orderId + "", "", "");
            }
        });

        // Expects {"orderId","price","orderCode"}; the local orderId hides the field, which is why
        // the field is set through YCWebView.this.
        jsBridge.registerHandler("ycBridge_jumpPayNew", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback tempCallBack) {
                try {
                    JSONObject object = NBSJSONObjectInstrumentation.init(data);
                    String orderId = object.optString("orderId");
                    String price = object.optString("price");
                    YCWebView.this.orderId = orderId;

                    String orderCode = object.optString("orderCode");

                    isOldPay = false;
                    jsBridge.tempCallBack = tempCallBack;
                    AppHelper.openPayment((Activity) context, orderId + "", orderCode, price);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        jsBridge.registerHandler("ycBridge_jumpAutoBrand", new WebViewJavascriptBridge.WVJBHandler() {

            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback tempCallBack) {
                // Stores the callback and clears brandPending before opening the brand list, so
                // the reply can be sent after that screen returns.
                jsBridge.tempCallBack = tempCallBack;
                brandPending = false;
                AppHelper.openBrandList((Activity) context);

            }
        });
        jsBridge.registerHandler("ycBridge_jumpCarList", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback tempCallBack) {
                // Same pattern as the brand handler, but for the car list and carListPending.
                jsBridge.tempCallBack = tempCallBack;
                carListPending = false;
                AppHelper.openCarList((Activity) context);

            }
        });


        // Each of these names gets a handler with an empty body, so calls to them are accepted and
        // answered with nothing.
        String[] statisticsIds = {

                "ycBridge_toShopMaintenanceIndexNum", "ycBridge_toShopMaintenanceDetectionNum", "ycBridge_toShopMaintenanceBookingonClickNum", "ycBridge_BookingMealPageNum",
                "ycBridge_BookingMealPageReplaceAutoModelNum", "ycBridge_BookingMealPageReplaceAutoModelSuccessNum"
                , "ycBridge_BookingMealPageReplaceOnclickNum", "ycBridge_BookingMealPageReplaceOnclicSuccesskNum", "ycBridge_BookingMealPageReplaceserviceNum",
                "ycBridge_BookingMealPageReplaceserviceSuccessNum", "ycBridge_toShopMaintenanceReplaceAutoModelNum", "ycBridge_toShopMaintenanceReplaceAutoModelSuccessNum ",
                "ycBridge_toShopMaintenanceReplaceserviceNum", "ycBridge_toShopMaintenanceReplaceserviceSuccessNum"
        };

        for (int i = 0; i < statisticsIds.length; i++) {
            final String last = statisticsIds[i].substring(statisticsIds[i].indexOf("_") + 1);
            jsBridge.registerHandler(statisticsIds[i], new WebViewJavascriptBridge.WVJBHandler() {
                @Override
                @JavascriptInterface
                public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {

                }
            });
        }

        jsBridge.registerHandler("ycBridge_backPage", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                // The data is read as an integer step; backPage explains each value.
                int step = StringUtils.toInt(data);
                backPage(step);

            }
        });
        // Opens the "url" field in a new ad activity; an empty data string or URL does nothing.
        jsBridge.registerHandler("ycBridge_openPage", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
                //data 格式为 {"url":"..."}
                if (!StringUtils.isEmpty(data)) {
                    String url = "";
                    try {
                        url = NBSJSONObjectInstrumentation.init(data).optString("url");
                        if (!StringUtils.isEmpty(url)) {
                            AppHelper.openAd(context, url, "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        // The data is a URL that runs through the same dispatch as an intercepted link, on the UI
        // thread, because both paths start activities and touch views.
        jsBridge.registerHandler("ycBridge_callUrl", new WebViewJavascriptBridge.WVJBHandler() {
            @Override
            @JavascriptInterface
            public void handle(final String url, WebViewJavascriptBridge.WVJBResponseCallback callback) {

                if (StringUtils.isEmpty(url)) {
                    return;
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!HandlerOldRegulations(url, YCWebView.this)) {
                            openUrl(url);
                        }

                    }
                });


            }
        });
    }

    /** Whether a page comes from the app's own H5 or API host, the only pages given the login and the bridge. */
    private static boolean isOwnPage(String url) {
        // Uri.getHost gives null for URLs with no authority, such as "ycclient:..." or "tel:", so
        // those are never treated as own pages.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(AppUrls.activeH5Host).getHost()) || host.equals(Uri.parse(AppUrls.activeHost).getHost()));
    }

    /**
     * Only http or https URLs on an own host stay in the app; "target=1" anywhere in such a URL
     * opens it in a new ad activity instead of this view. Every other URL, including http links to
     * other hosts, is sent as an Intent carrying only the URI and FLAG_ACTIVITY_CLEAR_TOP, and any
     * start failure, such as no matching activity, is caught and printed.
     */
    private void openUrl(String url) {
        if ((url.startsWith("http://") || url.startsWith("https://")) && isOwnPage(url)) {
            if (url.contains("target=1")) {
                nativeHandled = false;
                AppHelper.openAd(context, url, "");
            } else {
                nativeHandled = false;
                // Recorded before loading so that the retry after an error reloads this page.
                currentUrl = url;
                loadUrl(url);
            }
        } else {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Returns true when the URL matches one of the known forms and false otherwise, and the caller
     * then falls back to openUrl. Branches are tested in order with contains, so order matters:
     * "ycclient:JumpLogInAndNewPage_x" also contains "ycclient:JumpLogIn" and reaches the right
     * branch only because it is tested first. Most branches take the text after the first
     * underscore of the whole URL; with no underscore, indexOf gives -1 and the whole URL is used.
     */
    private boolean HandlerOldRegulations(final String url, final WebView wv) {
        pushUrl = "";
        if (url.startsWith("databankapp://databank.app")) {

            AppHelper.openMain((Activity) context);
        } else if (url.startsWith("databank:")) {
            // This exact login marker shows the not-logged-in view and hides the page, so
            // loadingView must be set.
            if (url.contains("databank:LoginEX?popViewController=IndexControlle")) {
                nativeHandled = false;
                loadingView.showNoLogin();
                wv.setVisibility(View.GONE);

            } else {
                if (url.contains("pushUrl")) {
                    // Keeps the text after the last '=', so "databank:X?pushUrl=abc" gives "abc";
                    // a target that contains '=' itself keeps only its final part.
                    pushUrl = url.substring(url.lastIndexOf("=") + 1);
                }

                // Unlike most branches, the flag takes the result of the databank opener.
                nativeHandled = AppHelper.openDatabankUrl(context, url, false);
            }

        } else if (url.contains("ycclient:addShoppingCar_")) {
            nativeHandled = false;
            // "ycclient:addShoppingCar_101:2|205:1" becomes the items "101:2" and "205:1", and the
            // cart screen is not opened afterwards.
            addItemsToCart(url.substring(url.indexOf("_") + 1).split("\\|"), false);
        } else if (url.contains("ycclient:itemBuyNow_")) {
            nativeHandled = false;
            String original = url.substring(url.indexOf("_") + 1);
            String[] items = original.split("\\|");
            try {
                buyNow(items);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (url.contains("ycclient:ShoppingCar_")) {
            nativeHandled = false;
            AppHelper.openActivityClass(context, New_ShoppingCartActivity.class);
        } else if (url.contains("ycclient:addShoppingCarAndShoppingCar_")) {
            nativeHandled = false;
            String original = url.substring(url.indexOf("_") + 1);
            String[] items = original.split("\\|");

            addItemsToCart(items, true);
        } else if (url.contains("ycclient:shoppingPaymentController")) {
            // Text after the first underscore becomes the order id for the old payment flow.
            String orderId = url.substring(url.indexOf("_") + 1);
            this.orderId = orderId;
            nativeHandled = false;
            isOldPay = true;

            AppHelper.openPayment((Activity) context, orderId + "", "", "");
        } else if (url.contains("ycclient:serviceprojectDetail")) {
            nativeHandled = false;
            String pId = url.substring(url.indexOf("_") + 1);
            AppHelper.openServiceShop(context, StringUtils.toInt(pId));
        } else if (url.contains("ycclient:ServiceStationIndexController_")) {
            nativeHandled = false;
            AppHelper.openActivityClass(context, New_ServiceShopActivity.class);
        } else if (url.contains("ycclient:ItemListController")) {
            nativeHandled = false;

            String original = url.substring(url.indexOf("_") + 1);
            try {
                // Decoding comes before splitting, so an encoded "%7C" also acts as a separator.
                original = URLDecoder.decode(original, "utf-8");//解码
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(original)) {

                String[] items = original.split("\\|");
                // Needs exactly four fields: shop id, shop name and two flags, where any flag
                // other than "0" counts as 1; any other field count does nothing.
                if (items.length == 4) {
                    shopId = StringUtils.toInt(items[0]);
                    shopName = items[1];
                    int model = items[2].equals("0") ? 0 : 1;
                    int location = items[3].equals("0") ? 0 : 1;
                    // With no current car model, the location flag is checked before the model
                    // flag. With a saved location it is split as province-city-district; without
                    // one, the picker opens and its callback opens the list. For example
                    // "12|Tires|0|1" with no model shows a toast and opens model registration.
                    // With a model already chosen, both flags are ignored.
                    if (!AppSession.getInstance().getCurrentAutoModel(context).hasModel()) {
                        if (location != 0) {
                            if (StringUtils.isEmpty(AppSession.getInstance().getSavedLocation(context))) {
                                cityPicker.loadFilterData();
                            } else {
                                // The saved text has the province-city-district form written by
                                // the picker callback in initPicker.
                                String[] location2 = AppSession.getInstance().getSavedLocation(context).split("-");
                                this.province = location2[0];
                                this.city = location2[1];
                                this.district = location2[2];
                                AppHelper.openMartProducts(context, this.shopId, shopName, this.province, this.city, this.district, true);
                            }
                        } else if (model != 0) {
                            if ((Activity) context instanceof BaseActivity) {
                                ((BaseActivity) context).showToast("您还未选中车型！");
                            } else {
                                AppHelper.showShortToast(context, "您还未选中车型！");
                            }
                            AppHelper.openAutoModelRegisterWithCategory((Activity) context, shopId, shopName);

                        } else {
                            AppHelper.openMartProducts(context, this.shopId, shopName, "", "", "", false);
                        }
                    } else {
                        AppHelper.openMartProducts(context, this.shopId, shopName, "", "", "", false);

                    }
                }

            }


        } else if (url.contains("ycclient:OrderManageListController_")) {
            nativeHandled = false;

            AppHelper.openOrderList((Activity) context);

        } else if (url.contains("ycclient:OrderManageDetailController")) {

            // An empty id shows an error toast and sets nativeHandled to true instead of opening
            // the detail screen.
            String orderId = url.substring(url.indexOf("_") + 1);
            if (!StringUtils.isEmpty(orderId)) {
                nativeHandled = false;
                AppHelper.openOrderDetailById(context, StringUtils.toInt(orderId));
            } else {
                nativeHandled = true;
                if ((Activity) context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast("服务异常");
                } else {
                    AppHelper.showShortToast(context, "服务异常");

                }
            }

        } else if (url.contains("ycclient:MyCouponController")) {
            nativeHandled = false;
            AppHelper.openCoupons((Activity) context);

        } else if (url.contains("ycclient:MaintenanceProjectItemController")) {
            // The category id needs a chosen car model; without one the user is sent to model
            // registration with the stored shopId and shopName.
            String pCategoryId = url.substring(url.indexOf("_") + 1);

            if (!AppSession.getInstance().getCurrentAutoModel(context).hasModel()) {
                nativeHandled = true;
                if ((Activity) context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast("您还未选中车型！");
                } else {
                    AppHelper.showShortToast(context, "您还未选中车型！");
                }
                AppHelper.openAutoModelRegisterWithCategory((Activity) context, shopId, shopName);
            } else {
                nativeHandled = false;
                if (!StringUtils.isEmpty(pCategoryId)) {
                    AppHelper.openSelfProductsForProject(context, pCategoryId);
                } else {
                    if ((Activity) context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("服务异常");
                    } else {
                        AppHelper.showShortToast(context, "服务异常");

                    }

                }
            }

        } else if (url.contains("ycclient:MyAddressListController_")) {
            nativeHandled = false;
            AppHelper.openAddressList((Activity) context, 0, 2);

        } else if (url.contains("ycclient:JumpLogInAndNewPage_")) {
            // The link's target URL is kept in pushUrl and opened in a new ad activity.
            pushUrl = url.substring(url.indexOf("_") + 1);
            nativeHandled = false;
            AppHelper.openAd(context, pushUrl, "");

        } else if (url.contains("ycclient:itemdetail")) {
            nativeHandled = false;
            String itemId = url.substring(url.indexOf("_") + 1);
            ((BaseActivity) context).startActivity("databank://ItemDetail?itemId=" + itemId);
        } else if (url.contains("ycclient:upload")) {
            nativeHandled = false;
            // Remembered so the result of the chooser, delivered to the activity with request code
            // 200, can be matched to this upload.
            uploadTag = url.substring(url.indexOf("_") + 1);

            Intent intent = new Intent(context, A_MuliImageChooserActivity.class);
            // The chooser allows at most nine images.
            intent.putExtra("size", 9);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("dataList", imageList);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, 200);


        } else if (url.contains("ycclient:shareFeiend")) {
            nativeHandled = false;
            wv.post(new Runnable() {
                @Override
                public void run() {
                    // The type is inserted unquoted, so "ycclient:shareFeiend_2" runs
                    // shareText.setValue(2) as script after shareFriend().
                    String type = url.substring(url.indexOf("_") + 1);
                    wv.loadUrl("javascript:shareFriend();shareText.setValue(" + type + ");");
                }
            });

        } else if (url.contains("ycclient:JumpSelfExperienceList")) {
            nativeHandled = false;
            context.startActivity(new Intent(context, A_DarenActivity.class));

        } else if (url.contains("ycclient:MaintenanceReminder")) {
            // Matched and consumed without opening anything; only the flag is reset, and the same
            // is true for MaintenanceRecords.
            nativeHandled = false;

        } else if (url.contains("ycclient:MaintenanceRecords")) {
            nativeHandled = false;

        } else if (url.contains("ycclient:JumpLogIn")) {
            nativeHandled = false;
            // Shows the not-logged-in view in place of the page, so loadingView must be set.
            loadingView.showNoLogin();
            wv.setVisibility(View.GONE);

        } else if (url.contains("ycclient:JumpRegister")) {
            // These four branches set nativeHandled to true before leaving for another screen.
            nativeHandled = true;
            AppHelper.openRegister(((Activity) context), true);

        } else if (url.contains("ycclient:JumpCarBrandList")) {
            nativeHandled = true;
            AppHelper.openBrandList((Activity) context);

        } else if (url.contains("ycclient:JumpIndex")) {
            nativeHandled = true;
            AppHelper.openMain((Activity) context);

        } else if (url.contains("ycclient:JumpMyIndex")) {
            nativeHandled = true;

            AppHelper.switchTab((Activity) context, "tag3");
        } else if (url.contains("ycclient:PreServiceMerchantList")) {
            // The preference is stored before the page is asked for its merchant list.
            SharedPrefsHelper.putValue(context, "IsServiceOrder", "false");

            nativeHandled = false;

            wv.post(new Runnable() {
                @Override
                public void run() {
                    wv.loadUrl("javascript:shareText.setnServiceMerchantListValue(jsonServiceMerchantList);");
                }
            });
        } else if (url.contains("ycclient:JumpMyIntegral")) {
            // consumed without further action
        } else if (url.contains("ycclient:JumpMyCoupon_")) {
            AppHelper.openCoupons((Activity) context);

        } else if (url.contains("ycclient:JumpMaintenanceIndex")) {

            AppHelper.openChangeParts(context);
        } else if (url.contains("ycclient:backParent")) {
            // Uses the same step rules as the backPage bridge handler.
            int step = StringUtils.toInt(url.substring(url.indexOf("_") + 1));
            backPage(step);
        } else if (url.contains("ycclient:openKey")) {
            // Kept in a field because the posted script reads it after this method returns.
            keyValue = url.substring(url.indexOf("_") + 1);
            nativeHandled = false;
            wv.post(new Runnable() {
                @Override
                public void run() {

                    wv.loadUrl("javascript:shareText.setNumKeyValue(" + keyValue + ");");
                }
            });

        } else if (url.contains("ycclient:jumpStationDetail")) {
            int id = StringUtils.toInt(url.substring(url.indexOf("_") + 1));

            AppHelper.openServiceShop(context, id);

        } else if (url.contains("ycclient:jumpServiceDetail")) {
            int id = StringUtils.toInt(url.substring(url.indexOf("_") + 1));

            AppHelper.openServiceShop(context, id);
        } else if (url.contains("ycclient:JumpPreServiceIndex")) {
            // Switches the main tabs and then closes the current activity.
            AppHelper.switchTab((Activity) context, "tag4");
            ((Activity) context).finish();
        } else if (url.contains("ycclient:selImg_")) {

            nativeHandled = false;
            // Unlike the other script calls, this one is not posted and runs at once, with the raw
            // suffix as the argument.
            wv.loadUrl("javascript:shareText.getBigPhotoInfo(" + url.substring(url.indexOf("_") + 1) + ");");

        } else if (url.contains("ycclient:OrderDetailController_")) {
            nativeHandled = false;
            String value = url.substring(url.indexOf("_") + 1);

            // Expects "orderId|paid", so "88|1" opens order 88 with both success extras and "88|0"
            // opens it without them; any other field count opens nothing.
            String[] orderIdAndPayed = value.split("\\|");
            if (orderIdAndPayed != null && orderIdAndPayed.length == 2) {
                String orderId = orderIdAndPayed[0];
                String isPayed = orderIdAndPayed[1];
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", StringUtils.toInt(orderId));
                if (isPayed.equals("1")) {
                intent.putExtra("isShowSuccessTip", true);//是否展示支付成功提示
                intent.putExtra("isFromShoppingOrder", true);//是否来自购物订单
                }
                context.startActivity(intent);

            }


        } else if (url.contains("ycclient:tel")) {
            nativeHandled = false;
            String phoneNum = url.substring(url.indexOf("_") + 1);
            // The text after the first underscore is passed to the dialer as the number.
            AppHelper.dialPhone(context, phoneNum);
        } else {
            // No known form matched, so the caller goes on to openUrl.
            return false;
        }


        // Every matched branch returns true, including those that only reset the flag.
        return true;

    }

    /**
     * With enable true, each finished page whose URL contains the given text shows strValueStart
     * and any other page shows strValueDefault; for example "detail" with ".../detail?id=1" shows
     * the start value.
     */
    public void setWebViewTitle(boolean enable, TextView title, String contains,
                                String strValueDefault, String strValueStart) {
        this.titleView = title;
        this.titleSwapEnabled = enable;
        this.titleMatch = contains;
        this.titleDefault = strValueDefault;
        this.titleMatched = strValueStart;
    }


    /**
     * A step of -1 pops up to fifty activities, 0 or 1 finishes this activity with RESULT_OK and
     * the page's current URL under "url", and larger values pop that many, for example 3 pops
     * three. Values below -1 do nothing.
     */
    public void backPage(int step) {
        if (step == -1) {
            AppManager.getInstance().popActivities(50);
        } else if (step == 0 || step == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", getUrl());
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();

        } else {

            if (step > 0) {
                AppManager.getInstance().popActivities(step);
            }

        }
    }

    /**
     * Creates the location picker once per view; every selection is saved and then opens the shop
     * list for the stored shop.
     */
    private void initPicker() {
        cityPicker = new TireSpecChooseDialog(context, new TireSpecChooseDialog.TireSelectListener() {

            @Override
            public void onTireSelected(String province, String city, String county) {
                YCWebView.this.province = province;
                YCWebView.this.city = city;
                YCWebView.this.district = county;
                // Saved in the province-city-district form that the ItemListController branch
                // splits later.
                AppSession.getInstance().saveLocation(context, YCWebView.this.province + "-" + YCWebView.this.city + "-" + YCWebView.this.district);
                AppHelper.openMartProducts(context, shopId, shopName, YCWebView.this.province, YCWebView.this.city, YCWebView.this.district, true);

            }
        });

    }

    /**
     * Hides this view and shows a message on loadingView, so loadingView must be set. With no
     * listener given, a click shows the loading view, clears loadFailed and reloads currentUrl.
     */
    public void showLoadingError(String strContent, OnClickListener clickListener) {
        this.setVisibility(View.GONE);

        if (clickListener == null) {
            clickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The instrumentation enter and exit calls wrap the click body as a pair.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    loadingView.setVisibility(View.VISIBLE);
                    loadFailed = false;
                    loadUrl(currentUrl);
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }

        loadingView.showMessage(strContent, clickListener);

    }

    /**
     * Each item is "itemId:count" and becomes {"itemId","itemCount"} with both values as strings;
     * the open flag is stored for onRequestFinish, which opens the cart only when it is true.
     */
    private void addItemsToCart(String[] items, boolean open) {
        addThenGoToCart = open;
        Map<String, Object> params = new HashMap<>();
        JSONArray dataArray = new JSONArray();
        for (int i = 0; i < items.length; i++) {
            JSONObject subObject = new JSONObject();
            try {
                subObject.put("itemId", (items[i].split(":")[0]) + "");
                subObject.put("itemCount", (items[i].split(":")[1]) + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArray.put(subObject);

        }

        params.put("autoModelStr", AppSession.getInstance().getCurrentAutoModel(context).getRequestModel().toJsonString());
        params.put("itemsStr", !(dataArray instanceof JSONArray) ? dataArray.toString() : NBSJSONArrayInstrumentation.toString(dataArray));

        // This view is the listener, so its own start, finish and failure callbacks handle the
        // response.
        TunnelRequest request = RequestBuilder.build(context, "/shopping/ShoppingCart/AddItems_3_0.ashx", params);
        ((BaseActivity) context).mapiService().exec(request, this);

    }

    /**
     * Builds a one-element array holding the car model fields and the items, and passes it as text
     * to the buy-now screen. "7:2" becomes {"itemId":"7","itemCount":"2","key":"","mProjectId":0}.
     * JSON errors go to the caller, which prints them.
     */
    private void buyNow(String[] items) throws JSONException {
        Map<String, Object> params = new HashMap<>();
        JSONArray dataArray = new JSONArray();


        JSONObject object = new JSONObject();


        JSONArray purchaseItems = new JSONArray();

        for (int i = 0; i < items.length; i++) {
            JSONObject subObject = new JSONObject();
            subObject.put("itemId", (items[i].split(":")[0]) + "");
            subObject.put("itemCount", (items[i].split(":")[1]) + "");
            subObject.put("key", "");
            subObject.put("mProjectId", 0);
            purchaseItems.put(subObject);

        }


        CurrentRequestAutoModel model = AppSession.getInstance().getCurrentAutoModel(context).getRequestModel();
        object.put("autoModelSubId", model.getAutoModelSubId());
        object.put("year", model.getYear());
        JSONArray carParamsArray = new JSONArray();
        List<CurrentRequestAutoModel.CarParam> paramList = model.getCarParams();
        // With no car parameters, an empty "carParams" array is still sent.
        if (!StringUtils.isEmptyList(paramList)) {

            for (CurrentRequestAutoModel.CarParam param : paramList) {

                JSONObject carParam = new JSONObject();
                carParam.put("paramTypeId", param.getParamTypeId());
                carParam.put("paramTypeName", param.getParamTypeName());
                carParam.put("paramValueId", param.getParamValueId());
                carParam.put("paramValue", param.getParamValue());

                carParamsArray.put(carParam);
            }

        }

        object.put("carParams", carParamsArray);


        object.put("items", purchaseItems);
        dataArray.put(object);
        AppHelper.openBuyNow((Activity) context, !(dataArray instanceof JSONArray) ? dataArray.toString() : NBSJSONArrayInstrumentation.toString(dataArray));


    }


    /**
     * Called in onPageFinished just before the values are written into the page; it does not touch
     * regionInfo or cartSummary.
     */
    public void refreshBaseInfo() {
        userTicket = AppHelper.getStoredValue(context, "user.ticket");
        appVersion = DeviceUtils.getAppVersionName(context);
        clientToken = DeviceUtils.getAndroidId(context);
        carModel = AppSession.getInstance().getCurrentAutoModel(context).getRequestModel().toJsonString();
    }

    public void setLoading(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Returns the last URL recorded here, including intercepted or failed ones, which may differ
     * from WebView.getUrl().
     */
    public String geturl() {
        return currentUrl;
    }

    public A_LoadingView getWgt_loading() {
        return loadingView;
    }

    /**
     * Without a loading view, onPageStarted falls back to loadingDialog and error pages are not
     * shown; the login markers and showLoadingError need it set.
     */
    public void setWgt_loading(A_LoadingView wgt_loading) {
        this.loadingView = wgt_loading;
    }


    @Override
    public void onRequestProgress(TunnelRequest tunnelRequest, int current, int count) {

    }

    /**
     * Cart request failure: closes the dialog and shows the server's message as a toast, using
     * BaseActivity's toast when available.
     */
    @Override
    public void onRequestFailed(TunnelRequest tunnelRequest, TunnelResult tunnelResult) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if ((Activity) context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(tunnelResult.getMessage().getContent());
        } else {
            AppHelper.showShortToast(context, tunnelResult.getMessage().getContent());
        }
    }

    /**
     * A non-empty body is parsed into totals, saved as the session cart with its label and item
     * count, and sent in a "MainActivity" broadcast as shopCarCount; the cart screen opens only
     * when the request was made with the open flag.
     */
    @Override
    public void onRequestFinish(TunnelRequest tunnelRequest, TunnelResult tunnelResult) {

        JSONObject object = (JSONObject) tunnelResult.getResult();

        loadingDialog.dismiss();
        if (!StringUtils.isEmpty(object.optString("body"))) {
            try {

                TotalCountEntity t = TotalCountEntity.parseTotalCount(object.optString("body"));
                AppSession.getInstance().saveShoppingCar(context, new ShoppingCar(t.getLabel(), t.getTotalItemCount()));
                ((BaseActivity) context).showToast("加入购物车成功");
                if (addThenGoToCart) {
                    AppHelper.openActivityClass(context, New_ShoppingCartActivity.class);
                }

                Intent intent = new Intent("MainActivity");
                intent.putExtra("shopCarCount", AppSession.getInstance().getShoppingCar(context).getQuantity());
                context.sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();

            }

        }
        // Cleared after every finish, whether or not the body parsed.
        addThenGoToCart = false;

    }

    /**
     * The dialog is shown only while the activity is not finishing.
     */
    @Override
    public void onRequestStart(TunnelRequest tunnelRequest) {
        if (!((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
    }


    /**
     * Adds no behaviour to WebChromeClient; it is installed only when progress support is on.
     */
    public class DefaultChromeClient extends WebChromeClient {


    }


    public class PageViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


            super.onPageStarted(view, url, favicon);
            // Marks a real load so that onPageFinished runs its full setup for this page.
            pageLoading = true;
            // The loading view is preferred; the dialog is used only when no loading view is set
            // and the activity is still running.
            if (loadingView != null) {
                loadingView.showLoading();
            } else {
                if (!((Activity) context).isFinishing()) {
                    if (loadingDialog != null)
                        loadingDialog.show();
                }
            }

        }

        /**
         * Always returns true, so the WebView never follows a link by itself; own-host pages are
         * loaded again through openUrl, which calls loadUrl. currentUrl and pushUrl are updated
         * before any dispatch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            AppLogger.log(url);
            currentUrl = url;
            pushUrl = "";

            if (url.matches("(?i)https?://[^?]+\\.(jpe?g|png|gif)(\\?.*)?")) {
                // a link to a picture shows it full screen (a starter of our choice)
                ArrayList<String> images = new ArrayList<String>();
                images.add(url);
                context.startActivity(new Intent(context, WebViewLoadImageActivity.class).putStringArrayListExtra("imageUrls", images));
                return true;
            }
            if (!HandlerOldRegulations(url, view)) {
                openUrl(url);
            }


            return true;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {



            // A finish with no start before it only asks the page for BackType.
            if (!pageLoading) {
                view.loadUrl("javascript:shareText.setBackTypeValue(BackType);");
                return;
            }
            pageLoading = false;
            // Copies the page title to the host and clears the right-hand title text.
            if ((Activity) context instanceof A_AdActivity) {
                ((A_AdActivity) context).setWebTitle(view.getTitle());
                ((A_AdActivity) context).setTitleRight("");

            }

            if (loadingView != null) {
                // On a failed load the error view is shown and the method returns, so no bridge or
                // client values are injected.
                if (loadFailed) {
                    showLoadingError("加载数据失败，点击重试", null);
                    return;
                }

                // The loading view is swapped for the page only when its state is 1.
                if (loadingView.state == 1) {
                    loadingView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }

            // Only own-host pages get the bridge script, the refreshed client values as
            // single-quoted script variables, a clientLoadComplete() call and the handlers.
            boolean ownPage = isOwnPage(url);
            if (ownPage) {
                jsBridge.loadWebViewJavascriptBridgeJs(view);
                refreshBaseInfo();
                view.loadUrl("javascript:var clientCar='" + carModel + "';var clientUser='" + userTicket + "';var clientVersion='" + appVersion + "';var clientRegion='" + regionInfo +
                        "';var clientToken='" + clientToken + "';clientLoadComplete();");
            }
            // These two script calls run for every finished page, own-host or not.
            view.loadUrl("javascript:shareText.setTopRightValue(RightbuttonTitle,RightbuttonJumpUrl);");
            view.loadUrl("javascript:shareText.setBackTypeValue(BackType);");
            if (ownPage) {
                // Runs after the bridge script has been loaded into this page.
                registerHandle();
            }
            if (firstLoad) {
                firstLoad = false;
                // The page is sent ycBridge_onResume once, on the first finished page.
                jsBridge.callHandler("ycBridge_onResume");

            }
            if ((Activity) context instanceof A_AdActivity)
                ((A_AdActivity) context).checkCallHandler();
            // Compares the page URL with the text given to setWebViewTitle.
            if (titleSwapEnabled) {
                if (url.contains(titleMatch)) {
                    titleView.setText(titleMatched);
                } else {
                    titleView.setText(titleDefault);
                }
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // The dialog is hidden, not dismissed, so it can be shown again on the next load.
                loadingDialog.hide();
            }
            nativeHandled = false;


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // The failing URL becomes currentUrl so that the retry click reloads it, and the flag
            // makes the next onPageFinished show the error view.
            currentUrl = failingUrl;
            loadFailed = true;

            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    }

    /**
     * Default handler given to the bridge: logs the message under the tag "test" and sends no
     * reply.
     */
    class MessageLogHandler implements WebViewJavascriptBridge.WVJBHandler {
        @Override
        @JavascriptInterface
        public void handle(String data, WebViewJavascriptBridge.WVJBResponseCallback callback){
            Log.d("test", "Received message from javascript: " + data);
        }

    }


}
