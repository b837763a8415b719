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

    public static void showToast2(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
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
        showToast2(context, message);
    }

    public static void copyToClipboard(android.app.Activity activity, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }
}
