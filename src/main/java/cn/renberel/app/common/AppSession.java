/*
 * Holds the app's process-wide session in one eagerly created instance: login state, last
 * coordinates, the current user, cart, car model, city and a key-value map for H5 pages. On first
 * access, the cart, car model and city are read from SharedPrefsHelper and cached in fields; each
 * save method replaces the cached object and writes it back. The location string is read and
 * written straight through, without caching. The cached objects are returned by reference, so a
 * caller's changes are seen at once but are stored locally only by the matching save call.
 */
package cn.renberel.app.common;

import android.content.Context;

import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.serviceshop.model.CityEntity;
import cn.renberel.app.modules.mine.model.UserInfoEntity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

/**
 * 应用会话
 * <p>
 * Process-wide state of the running app: login flag, last position, current user, cart and car.
 * The cart, the car and the chosen location are also kept in SharedPreferences
 * (SharedPrefsHelper), so they survive a restart.
 */
public class AppSession {
    /**
     * Preference keys for the four stored values; renaming one makes data saved under the old key
     * unreadable, so its getter falls back to an empty object.
     */
    private static final String KEY_SHOPPING_CAR = "session.shoppingCar";
    private static final String KEY_AUTO_MODEL = "session.autoModel";
    private static final String KEY_LOCATION = "session.location";
    private static final String KEY_CITY = "session.city";

    private static final AppSession instance = new AppSession();

    /**
     * Set by loadLogin from the stored userId; these public fields are not guarded by the instance
     * lock the cached objects use.
     */
    public boolean isLoggedIn;
    public double latitude; //纬度，0表示还未定位
    public double longitude; //经度，0表示还未定位

    /**
     * Lazily filled caches guarded by the instance lock; null means not loaded yet, or, for
     * autoModel, cleared by refresh.
     */
    private UserInfoEntity user;
    private ShoppingCar shoppingCar;
    private CurrentAutoModel autoModel;
    private CityEntity city;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    /**
     * 当前用户，未登录时为空用户（不会返回null）
     */
    public synchronized UserInfoEntity getUser() {
        if (user == null) {
            user = new UserInfoEntity();
        }
        return user;
    }

    public synchronized void setUser(UserInfoEntity user) {
        this.user = user;
    }

    /**
     * 登录信息：用户（id、手机号）和登录状态取自每种登录写入、退出时清空的登录信息（antsoo_login_info）
     */
    public synchronized void loadLogin(Context context) {
        // A stored userId of 0 means no login, so the user becomes a blank entity and isLoggedIn
        // false; after the login info is cleared on logout, this drops the previous user.
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        user = new UserInfoEntity();
        if (userId != 0) {
            user.setUserId(String.valueOf(userId));
            user.setMobile((String) PreferenceUtils.getPref(context, "antsoo_login_info", "username", ""));
        }
        isLoggedIn = userId != 0;
    }

    /**
     * 购物车，首次读取时从本地恢复，没有保存过时为空购物车（不会返回null）
     */
    public synchronized ShoppingCar getShoppingCar(Context context) {
        if (shoppingCar == null) {
            Object saved = SharedPrefsHelper.getSerializable(context, KEY_SHOPPING_CAR);
            // instanceof rejects both a missing entry (null) and data of another type; the
            // fallback cart is kept in memory but not written until saveShoppingCar.
            shoppingCar = saved instanceof ShoppingCar ? (ShoppingCar) saved : new ShoppingCar("", 0);
        }
        return shoppingCar;
    }

    /**
     * 已保存的位置，格式 "省-市-区"，没有保存过时为 ""
     */
    public String getSavedLocation(Context context) {
        return (String) SharedPrefsHelper.getValue(context, KEY_LOCATION, "");
    }

    /**
     * 保存购物车：替换内存中的购物车并写入本地
     */
    public synchronized void saveShoppingCar(Context context, ShoppingCar shoppingCar) {
        this.shoppingCar = shoppingCar;
        SharedPrefsHelper.putSerializable(context, KEY_SHOPPING_CAR, shoppingCar);
    }

    /**
     * 保存当前车型：替换内存中的车型并写入本地
     */
    public synchronized void saveAutoModel(Context context, CurrentAutoModel autoModel) {
        this.autoModel = autoModel;
        SharedPrefsHelper.putSerializable(context, KEY_AUTO_MODEL, autoModel);
    }

    /**
     * 当前城市，首次读取时从本地恢复，没有选择过时为空城市（不会返回null）
     */
    public synchronized CityEntity getCity(Context context) {
        if (city == null) {
            Object saved = SharedPrefsHelper.getSerializable(context, KEY_CITY);
            city = saved instanceof CityEntity ? (CityEntity) saved : new CityEntity();
        }
        return city;
    }

    /**
     * 保存当前城市：替换内存中的城市并写入本地
     */
    public synchronized void saveCity(Context context, CityEntity city) {
        this.city = city;
        SharedPrefsHelper.putSerializable(context, KEY_CITY, city);
    }

    public void setCurrentCity(Context context, CityEntity city) {
        saveCity(context, city);
    }

    /**
     * 所在地区：当前城市（及其区县，areaId 为 0 表示整个城市）
     */
    public CityEntity getLocationArea(Context context) {
        // Returns the same cached object as getCity, so a change made through either is shared.
        return getCity(context);
    }

    /**
     * 当前车型，首次读取时从本地恢复，没有选择过时为空车型（不会返回null）
     */
    public synchronized CurrentAutoModel getCurrentAutoModel(Context context) {
        if (autoModel == null) {
            Object saved = SharedPrefsHelper.getSerializable(context, KEY_AUTO_MODEL);
            autoModel = saved instanceof CurrentAutoModel ? (CurrentAutoModel) saved : new CurrentAutoModel();
        }
        return autoModel;
    }

    /**
     * 重新从本地读取当前车型（下次读取时恢复）
     */
    public synchronized void refresh() {
        // Only the car model is dropped; the cart and city stay cached. Until
        // getCurrentAutoModel(context) or getSessionData runs, the no-argument getter returns
        // null.
        autoModel = null;
    }

    /**
     * 会话数据：当前车型已从本地恢复的会话本身
     */
    public AppSession getSessionData(Context context) {
        // Forces the car model into the cache so that getCurrentAutoModel() called afterwards is
        // non-null.
        getCurrentAutoModel(context);
        return this;
    }

    /**
     * 当前车型，getSessionData 之后读取；之前可能为null
     */
    public synchronized CurrentAutoModel getCurrentAutoModel() {
        return autoModel;
    }

    /**
     * 保存位置，格式 "省-市-区"
     */
    public void saveLocation(Context context, String location) {
        SharedPrefsHelper.putValue(context, KEY_LOCATION, location);
    }

    private final java.util.Map<String, String> jsData = new java.util.HashMap<>();

    /**
     * H5 页面共用的数据：1 保存，2 读取，3 删除；返回该键当前（删除前）的值
     */
    public synchronized String operateJsData(int operationType, String key, String value) {
        // Type 2 and any other value fall through to a read, and type 1 returns the value just
        // stored. Example: saving "x" under "a" returns "x", deleting "a" returns "x", and a later
        // read returns "". A stored null also reads as "".
        if (operationType == 1) {
            jsData.put(key, value);
        } else if (operationType == 3) {
            String old = jsData.remove(key);
            return old == null ? "" : old;
        }
        String current = jsData.get(key);
        return current == null ? "" : current;
    }
}
