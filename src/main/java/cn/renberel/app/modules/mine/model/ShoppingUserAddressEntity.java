/*
 * Holds one delivery address, with consignee, phones, region ids and names, street address and
 * postcode, and parses it from JSON. fromJson reads a single object using only optional getters,
 * and listFromJson turns a JSON array into a list by passing each element's string form back
 * through fromJson. The class is Serializable, so instances can be passed in serialized form, and
 * toString formats the address as two display lines.
 */
package cn.renberel.app.modules.mine.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingUserAddressEntity implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 8616978153400876372L;
    private int deliveryId;
    private String consignee;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private String address;
    private String postCode;
    private String mobliePhone;
    private String telPhone;
    /**
     * An int flag read with optInt, so it is 0 when the key is absent.
     */
    private int isChecked;

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Starts false, and neither parser sets it.
     */
    private boolean selected = false;       // 是否选中
    /**
     * Filled by fromJson from the isShowAddress key; false when the key is absent.
     */
    private boolean isShowAddress;



    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getMobliePhone() {
        return mobliePhone;
    }

    public void setMobliePhone(String mobliePhone) {
        this.mobliePhone = mobliePhone;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    /**
     * Does not throw for a missing key: optInt yields 0, optString an empty string and optBoolean
     * false, so an incomplete object still gives a populated entity. For {"consignee":"A"} the
     * result has consignee A, every id 0 and every other text field empty.
     */
    public static ShoppingUserAddressEntity fromJson(String json) throws JSONException {
        ShoppingUserAddressEntity result = null;
        JSONObject data = NBSJSONObjectInstrumentation.init(json);
        if (data != null) {
            result = new ShoppingUserAddressEntity();
            result.setDeliveryId(data.optInt("deliveryId"));
            result.setConsignee(data.optString("consignee"));
            result.setProvinceId(data.optInt("provinceId"));
            result.setProvinceName(data.optString("provinceName"));
            result.setCityId(data.optInt("cityId"));
            result.setCityName(data.optString("cityName"));
            result.setAreaId(data.optInt("areaId"));
            result.setAreaName(data.optString("areaName"));
            result.setAddress(data.optString("address"));
            result.setPostCode(data.optString("postCode"));
            // The key is spelled mobliePhone both in the JSON and in the field, so both sides must
            // keep that spelling.
            result.setMobliePhone(data.optString("mobliePhone"));
            result.setTelPhone(data.optString("telPhone"));
            result.setIsChecked(data.optInt("isChecked"));
            result.setIsShowAddress(data.optBoolean("isShowAddress"));
        }
        return result;
    }

    /**
     * Returns null when the array is empty; otherwise returns a list holding one entity per
     * element for which fromJson gave a non-null result.
     */
    public static List<ShoppingUserAddressEntity> listFromJson(String json) throws JSONException {
        ShoppingUserAddressEntity model = null;

        List<ShoppingUserAddressEntity> result = null;
        JSONArray dataJson = NBSJSONArrayInstrumentation.init(json);
        int count = 0;
        if (dataJson != null) {
            count = dataJson.length();
        }
        if (count > 0) {
            result = new ArrayList<ShoppingUserAddressEntity>();
            for(int i=0; i<count; ++i) {
                    // The element is fetched as a string and parsed afresh, so it is handled
                    // exactly as a standalone fromJson call would handle it.
                    model = fromJson(dataJson.getString(i));
                    if(model!=null){
                        result.add(model);
                    }
            }
        }

        return result;
    }

    /**
     * Produces two lines: a fixed consignee label with the mobile and landline numbers separated
     * by spaces, then province, city, area and street. A field left null prints as the text null,
     * because StringBuilder appends null that way.
     */
    public String toString(){
        StringBuilder buf = new StringBuilder();
        buf.append("收货人：");
        buf.append(this.consignee);
        buf.append(" ");
        buf.append(this.mobliePhone);
        buf.append(" ");
        buf.append(this.telPhone);
        buf.append("\n");
        buf.append(this.provinceName);
        buf.append(" ");
        buf.append(this.cityName);
        buf.append(" ");
        buf.append(this.areaName);
        buf.append(" ");
        buf.append(this.address);

        return buf.toString();
    }

    public boolean getIsShowAddress() {
        return isShowAddress;
    }

    public void setIsShowAddress(boolean isShowAddress) {
        this.isShowAddress = isShowAddress;
    }
}
