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
}
