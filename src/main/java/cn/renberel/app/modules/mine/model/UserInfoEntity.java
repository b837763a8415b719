/*
 * Holds a user's profile, account balances, flags, cart summary, current vehicle and parameter
 * conflicts. fromJson builds a fresh instance from a JSON object, requiring userId, userName and
 * ticket, and hands the raw text to CurrentAutoModelParser for the vehicle. updateFromJson
 * refreshes a subset of profile fields in place on an existing instance. An empty input to
 * fromJson yields an instance holding only the field defaults.
 */
package cn.renberel.app.modules.mine.model;

import android.content.Context;

import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.common.model.CurrentAutoModelParser;
import cn.renberel.app.modules.common.model.OptionItem;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEntity {
    /**
     * Text fields start as empty strings, so a new or empty-input instance returns empty text
     * rather than null from their getters.
     */
    private String userId = "";
    private String userName = "";
    private String nickName = "";
    private String extra = "";
    private String ticket = "";
    private String mobile = "";
    private String email = "";
    private int provinceId;
    private int cityId;
    private String userPhoto = "";
    /**
     * Read with optInt, so an absent key gives 0.
     */
    private int isRegister = 0;
    private int isValidMobile;
    private int isPayPassword;
    private int isEnabledPayPwd;
    private int isLoginPwd;


    /**
     * Balances are doubles; updateFromJson reads them with optDouble, which gives NaN, not 0, when
     * the key is absent.
     */
    private double userAccount;
    private double userRebateAccount;

    private int integral;


    /**
     * Starts at 0 and is filled only by fromJson.
     */
    private int sysMsgCount = 0;

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Declared after its accessors; only fromJson fills it, from intervalTime.
     */
    private int intervalTime;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public CurrentAutoModel getCurrentAuto() {
        return currentAuto;
    }

    /**
     * Built by CurrentAutoModelParser in fromJson; updateFromJson does not touch it.
     */
    private CurrentAutoModel currentAuto;

    public void setCurrentAuto(CurrentAutoModel currentAuto) {
        this.currentAuto = currentAuto;
    }

    public List<OptionItem> getConflictParams() {
        return conflictParams;
    }

    public void setConflictParams(List<OptionItem> conflictParams) {
        this.conflictParams = conflictParams;
    }

    /**
     * fromJson sets it to a list, possibly empty, whenever the input is non-empty and parses; it
     * stays null on an instance built from empty input.
     */
    private List<OptionItem> conflictParams;


    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    private int memberLevel;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Filled in fromJson from the isCompleteInfo key, not from a key named score.
     */
    private int score;
    private String shoppingCartString;
    private int cartTotalItemCount;

    public String getShoppingCartString() {
        return shoppingCartString;
    }

    public void setShoppingCartString(String shoppingCartString) {
        this.shoppingCartString = shoppingCartString;
    }


    public int getCartTotalItemCount() {
        return cartTotalItemCount;
    }

    public void setCartTotalItemCount(int cartTotalItemCount) {
        this.cartTotalItemCount = cartTotalItemCount;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getIsValidMobile() {
        return isValidMobile;
    }

    public void setIsValidMobile(int isValidMobile) {
        this.isValidMobile = isValidMobile;
    }

    public int getIsEnabledPayPwd() {
        return isEnabledPayPwd;
    }

    public void setIsEnabledPayPwd(int isEnabledPayPwd) {
        this.isEnabledPayPwd = isEnabledPayPwd;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        this.isPayPassword = isPayPassword;
    }

    public int getIsLoginPwd() {
        return isLoginPwd;
    }

    public void setIsLoginPwd(int isLoginPwd) {
        this.isLoginPwd = isLoginPwd;
    }

    public double getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(double userAccount) {
        this.userAccount = userAccount;
    }

    public double getUserRebateAccount() {
        return userRebateAccount;
    }

    public void setUserRebateAccount(double userRebateAccount) {
        this.userRebateAccount = userRebateAccount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {

        this.integral = integral;
    }

    /**
     * Overwrites fields in place rather than creating a new instance, and leaves userId, ticket,
     * cart data, current vehicle and conflicts as they were. Because every read is optional, a key
     * missing from json resets its field: {"nickName":"A"} sets userPhoto to empty text, the flags
     * and integral to 0, and both balances to NaN.
     */
    public void updateFromJson(String json) throws JSONException {
        JSONObject dataJson = NBSJSONObjectInstrumentation.init(json);
        if (dataJson != null) {
            // Stored as received here, whereas fromJson passes the photo through
            // AppHelper.fixImageSize.
            setUserPhoto(dataJson.optString("userPhoto"));
            setNickName(dataJson.optString("nickName"));
            setUserAccount(dataJson.optDouble("userAccount"));
            setUserRebateAccount(dataJson.optDouble("userRebateAccount"));
            setMobile(dataJson.optString("mobile"));
            setEmail(dataJson.optString("email"));
            setIsValidMobile(dataJson.optInt("isValidMobile"));
            setIsPayPassword(dataJson.optInt("isPayPassword"));
            setIsEnabledPayPwd(dataJson.optInt("isEnabledPayPwd"));
            setIntegral(dataJson.optInt("integral")); //积分
            setIsLoginPwd(dataJson.optInt("isLoginPwd")); //是否设置登陆密码
            setUserName(dataJson.optString("userName"));
            setProvinceId(dataJson.optInt("provinceId"));
            setCityId(dataJson.optInt("cityId"));
        }
    }

    /**
     * Always returns a non-null instance. Empty json, as judged by StringUtils.isEmpty, gives the
     * defaults; otherwise userId, userName and ticket are required and a missing one throws
     * JSONException, while the other keys fall back to 0 or empty text.
     */
    public static UserInfoEntity fromJson(String json, Context context) throws JSONException {
        UserInfoEntity result = null;
        if (StringUtils.isEmpty(json)) {
            result = new UserInfoEntity();
        } else {
            result = new UserInfoEntity();
            JSONObject dataJson = NBSJSONObjectInstrumentation.init(json);
            if (dataJson != null) {
                result.setUserId(dataJson.getString("userId"));
                result.setUserName(dataJson.getString("userName"));
                result.setNickName(dataJson.optString("nickName"));
                result.setEmail(dataJson.optString("email"));
                result.setMobile(dataJson.optString("mobile"));
                result.setTicket(dataJson.getString("ticket"));
                result.setScore(dataJson.optInt("isCompleteInfo"));
                result.setShoppingCartString(dataJson.optString("shoppingCartString"));
                result.setCartTotalItemCount(dataJson.optInt("cartTotalItemCount"));
                result.setIsRegister(dataJson.optInt("isRegister"));
                result.setUserPhoto(AppHelper.fixImageSize(dataJson.optString("userPhoto")));
                result.setIsValidMobile(dataJson.optInt("isValidMobile"));
                result.setIsPayPassword(dataJson.optInt("isPayPassword"));
                result.setIsEnabledPayPwd(dataJson.optInt("isEnabledPayPwd"));
                result.setIsLoginPwd(dataJson.optInt("isLoginPwd"));
                result.setSysMsgCount(dataJson.optInt("sysMsgCount"));

                result.setIntervalTime(dataJson.optInt("intervalTime"));
                // The parser receives the context and the whole original json text rather than
                // dataJson, so it reads the vehicle data itself from the raw payload.
                CurrentAutoModel autoModel = CurrentAutoModelParser.parseAutoModel(context, json, false);
                result.setCurrentAuto(autoModel);

                // optJSONArray gives null when the key is missing or is not an array, so a payload
                // without conflicts yields an empty list rather than an error.
                JSONArray jsonArray = dataJson.optJSONArray("conflictParams"); //冲突参数
                List<OptionItem> optionList = new ArrayList<>();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        OptionItem option = new OptionItem();
                        // Every element needs all six keys; one missing key throws and abandons
                        // the whole user parse, not just that entry.
                        JSONObject object = jsonArray.getJSONObject(i);

                        // Server fields are mapped onto OptionItem's generic slots: paramTypeId to
                        // id, paramTypeName to name, clientParamValueId to sortOrder,
                        // clientParamValue to title, serverParamValueId to level and
                        // serverParamValue to description.
                        option.setId(object.getInt("paramTypeId"));
                        option.setName(object.getString("paramTypeName"));
                        option.setSortOrder(object.getInt("clientParamValueId")); //值id
                        option.setTitle(object.getString("clientParamValue")); //值
                        option.setLevel(object.getInt("serverParamValueId"));
                        option.setDescription(object.getString("serverParamValue"));
                        optionList.add(option);
                    }
                }
                // Set even when empty, so getConflictParams is non-null after any non-empty input
                // that parses.
                result.setConflictParams(optionList);
            }
        }
        return result;
    }
}
