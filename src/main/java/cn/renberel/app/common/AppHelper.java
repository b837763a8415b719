package cn.renberel.app.common;

/**
 * 应用辅助方法
 */
public class AppHelper {

    /**
     * Back to the main screen, on the tab with that tag ("tag1" …).
     */
    public static void switchTab(android.app.Activity activity, String tag) {
        android.content.Intent intent = new android.content.Intent(activity,
                cn.renberel.app.modules.common.activity.A_MainActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * Opens the service shop with that id.
     */
    public static void openServiceShop(android.content.Context context, int serviceShopId) {
        android.content.Intent intent = new android.content.Intent(context,
                cn.renberel.app.modules.serviceshop.activity.ServiceShopActivity.class);
        intent.putExtra("ServiceShopId", serviceShopId);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen; the answer comes back with BaseActivity.REQUEST_LOGIN.
     */
    public static void openLoginForResult(android.app.Activity activity) {
        activity.startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://LoginEX")), cn.renberel.app.base.app.BaseActivity.REQUEST_LOGIN);
    }

    /**
     * 确认订单：the cart's selected items, grouped by car ("autos" JSON), go to the order screen.
     */
    public static void openShoppingOrderNew(android.app.Activity activity, String autos) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://ShoppingOrderNew")).putExtra("autos", autos));
    }

    /**
     * 去掉图片地址中的缩略图尺寸，取原图
     * <p>
     * A size token "_{width}x{height}" right before the file extension is removed, for example
     * "http://img.example/u/12_120x120.jpg" gives "http://img.example/u/12.jpg". Other urls are
     * returned unchanged, and null gives "".
     */
    public static String fixImageSize(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return "";
        }
        return imageUrl.replaceFirst("_\\d+[xX]\\d+(\\.\\w+)(?=$|\\?)", "$1");
    }

    /** Shows a toast; a duration over two seconds shows it long. */
    public static void showToastMessage(android.content.Context context, String message, int duration) {
        android.widget.Toast.makeText(context, message,
                duration > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens an H5 page in the app's page container (A_AdActivity). */
    public static void openAd(android.content.Context context, String url, String title) {
        android.content.Intent intent = new android.content.Intent(context,
                cn.renberel.app.modules.common.activity.A_AdActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Back to the main screen on its first tab. */
    public static void openMain(android.app.Activity activity) {
        switchTab(activity, "tag1");
    }

    public static void openActivityClass(android.content.Context context, Class<?> cls) {
        context.startActivity(new android.content.Intent(context, cls));
    }

    public static void openCoupons(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://MineCoupon")));
    }

    public static void openAddressList(android.app.Activity activity, int selectedId, int type) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://MineAddress")).putExtra("selectedId", selectedId).putExtra("type", type));
    }

    public static void openRegister(android.app.Activity activity, boolean forResult) {
        android.content.Intent intent = new android.content.Intent(activity,
                cn.renberel.app.databkbk.activity.loginactivity.RegisterActivity.class);
        if (forResult) {
            activity.startActivityForResult(intent, cn.renberel.app.base.app.BaseActivity.REQUEST_LOGIN);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Opens a databank: link in the app; false when no screen of the app takes it. */
    public static boolean openDatabankUrl(android.content.Context context, String url, boolean newTask) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(url.startsWith("databank://") ? url : url.replaceFirst("databank:", "databank://")));
        intent.setPackage(context.getPackageName());
        if (newTask) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static void dialPhone(android.content.Context context, String phoneNum) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL,
                android.net.Uri.parse("tel:" + phoneNum)));
    }

    public static String getStoredValue(android.content.Context context, String key) {
        return String.valueOf(SharedPrefsHelper.getValue(context, key, ""));
    }

    /** Same as getStoredValue. */
    public static String getPreference(android.content.Context context, String key) {
        return getStoredValue(context, key);
    }

    public static void showShortToast(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    // mart browsing

    /** The height that keeps the ratio width:height at the given width. */
    public static int scaleValue(int width, int height, int targetWidth) {
        return width <= 0 ? 0 : height * targetWidth / width;
    }

    /**
     * An ad's link: an http page opens in the page container under the ad's text, a databank: link
     * opens its screen; anything else does nothing.
     */
    public static void handleLink(String href, String text, cn.renberel.app.base.AppApplication app, android.content.Context context) {
        if (StringUtils.isEmpty(href)) {
            return;
        }
        if (href.startsWith("http://") || href.startsWith("https://")) {
            openAd(context, href, text);
        } else if (href.startsWith("databank:")) {
            openDatabankUrl(context, href, false);
        }
    }

    /** The mart's products of a shop (with the user's location when isLocation). */
    public static void openMartProducts(android.content.Context context, int shopId, String shopName,
                                        String province, String city, String district, boolean isLocation) {
        android.content.Intent intent = new android.content.Intent(context,
                cn.renberel.app.modules.home.activity.A_MartProductActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("title", shopName);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("isLocation", isLocation);
        context.startActivity(intent);
    }

    // mart checkout

    /** Login for a list fragment: the fragment hears RESULT_OK under request code 2 and reloads. */
    public static void openLoginFromFragment(android.app.Activity activity, android.support.v4.app.Fragment fragment) {
        fragment.startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://LoginEX")), 2);
    }

    /** Back to the main screen on the cart tab (tag5). */
    public static void openCartTab(android.content.Context context) {
        switchTab((android.app.Activity) context, "tag5");
    }

    /** The order list, on its first status (全部). */
    public static void openOrderList(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(activity,
                cn.renberel.app.modules.order.activity.A_MineOrderListActivity.class));
    }

    /** The number in a price text ("¥105.50" gives "105.50"); "" when there is none. */
    public static String extractDecimal(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return m.find() ? m.group() : "";
    }

    /** The cashier for an order; the fragment hears the answer under request code 4 ("payReturn"). */
    public static void openPaymentFromFragment(android.app.Activity activity, String orderId, String orderCode,
                                               String price, android.support.v4.app.Fragment fragment) {
        fragment.startActivityForResult(paymentIntent(activity, orderId, orderCode, price), 4);
    }

    public static void openPayment(android.app.Activity activity, String orderId, String orderCode, String price) {
        activity.startActivityForResult(paymentIntent(activity, orderId, orderCode, price), 4);
    }

    private static android.content.Intent paymentIntent(android.content.Context context, String orderId,
                                                        String orderCode, String price) {
        return new android.content.Intent(context, cn.renberel.app.modules.order.activity.A_ShoppingPaymentActivity.class)
                .putExtra("orderId", orderId).putExtra("orderCode", orderCode).putExtra("price", price);
    }

    /** An order's detail; the list fragment reloads when it comes back (request code 3). */
    public static void openOrderDetailForResult(android.content.Context context, int orderId,
                                                android.support.v4.app.Fragment fragment) {
        fragment.startActivityForResult(new android.content.Intent(context,
                cn.renberel.app.modules.order.activity.OrderDetailActivity.class).putExtra("orderId", orderId), 3);
    }

    public static void openOrderDetailById(android.content.Context context, int orderId) {
        context.startActivity(new android.content.Intent(context,
                cn.renberel.app.modules.order.activity.OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    /** The order's comment page (databank://OrderComment); no screen of the build takes it yet. */
    public static void openOrderCommentFromFragment(android.app.Activity activity, String orderId,
                                                    android.support.v4.app.Fragment fragment) {
        openDatabankUrl(activity, "databank://OrderComment?orderId=" + orderId, false);
    }

    /** The order's riders' article page (databank://SendHeart); no screen of the build takes it yet. */
    public static void openSendHeart(android.content.Context context, int orderId) {
        openDatabankUrl(context, "databank://SendHeart?orderId=" + orderId, false);
    }

    /** A customer-service question's page (databank://QuestionDetail); no screen of the build takes it yet. */
    public static void openQuestionDetail(android.content.Context context, int questionId, String typeName) {
        openDatabankUrl(context, "databank://QuestionDetail?questionId=" + questionId + "&typeName="
                + android.net.Uri.encode(typeName), false);
    }

    /** The order's parcels and their tracks (databank://ShoppingLogistics). */
    public static void openShoppingLogistics(android.content.Context context, int orderId) {
        openDatabankUrl(context, "databank://ShoppingLogistics?orderId=" + orderId, false);
    }

    /** The self-maintenance basket of these projects (databank://MaintenanceProjectItem). */
    public static void openMaintenanceProject(android.content.Context context, String projectInfo) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://MaintenanceProjectItem"));
        intent.setPackage(context.getPackageName());
        intent.putExtra("projectInfo", projectInfo);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Buys these items now: the checkout with the buy-now data (the cart's "autos" shape). */
    public static void openBuyNow(android.app.Activity activity, String autos) {
        openShoppingOrderNew(activity, autos);
    }

    /** The self-maintenance products of one project (its id as text). */
    public static void openSelfProductsForProject(android.content.Context context, String projectId) {
        java.util.ArrayList<Integer> projects = new java.util.ArrayList<>();
        projects.add(StringUtils.toInt(projectId));
        context.startActivity(new android.content.Intent(context,
                cn.renberel.app.modules.home.activity.A_SelfProductsActivity.class).putIntegerArrayListExtra("selProjects", projects));
    }

    /** 自助保养's index: the current car's projects (databank://MaintenanceProjectItem). */
    public static void openChangeParts(android.content.Context context) {
        openDatabankUrl(context, "databank://MaintenanceProjectItem", false);
    }

    /** A car first (brand, series, model), then the shop's products for it. */
    public static void openAutoModelRegisterWithCategory(android.app.Activity activity, int shopId, String shopName) {
        activity.startActivity(new android.content.Intent(activity,
                cn.renberel.app.modules.common.activity.A_AutoBrandListActivity.class)
                .putExtra("shopId", shopId).putExtra("shopName", shopName));
    }

    /**
     * The car's parameters a project's items need (keys "projectId_partId"): the user's cars, where
     * the car is chosen again with them; the answer comes back under request code 5.
     */
    public static void openUpdateAutoParam(android.app.Activity activity, String autoModelName, String projectName,
                                           String paramText, java.util.List<String> keys) {
        openCarList(activity);
    }

    /**
     * A login answered by the mart's login call: the user and ticket kept, the session logged in,
     * the car the login was made with kept as the current one.
     */
    public static void onLoginSuccess(android.content.Context context, cn.renberel.app.modules.mine.model.UserInfoEntity user,
                                      int thirdLogin, String userPwd, int thirdLoginType,
                                      cn.renberel.app.modules.common.model.CurrentAutoModel currentAuto,
                                      android.content.Intent next, int from) {
        AppSession.getInstance().setUser(user);
        AppSession.getInstance().isLoggedIn = true;
        SharedPrefsHelper.putValue(context, "user.ticket", user.getTicket());
        if (currentAuto != null) {
            AppSession.getInstance().saveAutoModel(context, currentAuto);
        }
        if (next != null) {
            context.startActivity(next);
        }
    }

    /** Makes the order's car the current one, then opens its projects. */
    public static void loadCarModelAndOpen(android.content.Context context, org.json.JSONArray autoParams,
                                           int modelSubId, int year, String projectInfo) {
        cn.renberel.app.modules.common.model.CurrentAutoModel auto = new cn.renberel.app.modules.common.model.CurrentAutoModel();
        auto.getRequestModel().setAutoModelSubId(modelSubId);
        auto.getRequestModel().setYear(year);
        auto.setModelSubId(modelSubId);
        auto.setYear(year);
        for (int i = 0; autoParams != null && i < autoParams.length(); i++) {
            org.json.JSONObject param = autoParams.optJSONObject(i);
            auto.getRequestModel().getCarParams().add(new cn.renberel.app.modules.common.model.CurrentRequestAutoModel.CarParam(
                    param.optInt("paramTypeId"), param.optString("paramTypeName"),
                    param.optInt("paramValueId"), param.optString("paramValue")));
        }
        AppSession.getInstance().saveAutoModel(context, auto);
        openMaintenanceProject(context, projectInfo);
    }

    /**
     * The order was for another car than the current one: buy for the order's car (it becomes the
     * current one) or for the current car.
     */
    public static cn.renberel.app.control.CommonDialog showCarDiffDialog(final android.content.Context context,
            final org.json.JSONArray autoParams, final int modelSubId, final int year, String modelImage,
            int modelDisCount, String modelPrice, String modelName, int modelMSellCount, int modelVolume,
            String brandName, String seriesName, String mudelName, final String projectInfo, ImageLoader2 imageLoader) {
        final cn.renberel.app.control.CommonDialog dialog = new cn.renberel.app.control.CommonDialog(context);
        android.view.View view = android.view.LayoutInflater.from(context).inflate(cn.renberel.app.R.layout.a_dialog_car_diff, null);
        ((android.widget.TextView) view.findViewById(cn.renberel.app.R.id.tv_order_car)).setText(modelName);
        ((android.widget.TextView) view.findViewById(cn.renberel.app.R.id.tv_current_car)).setText(
                AppSession.getInstance().getCurrentAutoModel(context).getDisplayName());
        view.findViewById(cn.renberel.app.R.id.btn_order_car).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                loadCarModelAndOpen(context, autoParams, modelSubId, year, projectInfo);
            }
        });
        view.findViewById(cn.renberel.app.R.id.btn_current_car).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                openMaintenanceProject(context, projectInfo);
            }
        });
        dialog.setContent(view);
        dialog.show();
        return dialog;
    }

    /** The cars of an answer ("autos": a JSON array of cars), by their full names. */
    public static void showAutoList(android.app.Activity activity, String autos) {
        org.json.JSONArray array;
        try {
            array = new org.json.JSONArray(autos);
        } catch (org.json.JSONException e) {
            return;
        }
        String[] names = new String[array.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.optJSONObject(i).optString("autoFullName");
        }
        new android.app.AlertDialog.Builder(activity).setItems(names, null).show();
    }

    /** Sets the password anew (type 1 the login password, 2 the pay password) by SMS code. */
    public static void openForgetPassword(android.app.Activity activity, int type) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("databank://SetPassword?type=" + type)));
    }

    /** 我的车辆: the user's cars; a tap makes one the current car (RESULT_OK, request code 5). */
    public static void openCarList(android.app.Activity activity) {
        activity.startActivityForResult(new android.content.Intent(activity,
                cn.renberel.app.modules.common.activity.A_AutoCarListActivity.class), 5);
    }

    /** A new car by brand, series and model; it becomes the current car (RESULT_OK, request code 5). */
    public static void openBrandList(android.app.Activity activity) {
        activity.startActivityForResult(new android.content.Intent(activity,
                cn.renberel.app.modules.common.activity.A_AutoBrandListActivity.class), 5);
    }

    /** The service shop's phone binding page (databank://MobileBind); no screen of the build takes it yet. */
    public static void openMobileBind(android.content.Context context, String shopId) {
        openDatabankUrl(context, "databank://MobileBind?shopId=" + shopId, false);
    }

    /** The app's WeChat id (the open platform's AppID). */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    /** Registers the app with WeChat (at WeChat's start, AppRegister, and before each request). */
    public static com.tencent.mm.opensdk.openapi.IWXAPI initWxApi(android.content.Context context) {
        if (wxApi == null) {
            wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        }
        wxApi.registerApp(WX_APP_ID);
        return wxApi;
    }

    /** Sends a request (a share to a chat or the moments) to WeChat. */
    public static boolean sendWxAuth(com.tencent.mm.opensdk.modelbase.BaseReq req, android.content.Context context) {
        return initWxApi(context).sendReq(req);
    }

    public static boolean isWeChatInstalled(android.content.Context context) {
        return initWxApi(context).isWXAppInstalled();
    }

    public static void showToast(android.content.Context context, String message) {
        showShortToast(context, message);
    }

    public static void copyToClipboard(android.app.Activity activity, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }
}
