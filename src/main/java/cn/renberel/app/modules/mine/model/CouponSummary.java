/*
 * Turns a JSON object text into a coupon total plus a list of coupon entries. fromJson reads the
 * count and the couponList array, builds one inner CouponItem per array element, and attaches the
 * list to the summary only when it holds at least one item. A required key that is missing or of
 * the wrong type throws JSONException, and no partial result is returned.
 */
package cn.renberel.app.modules.mine.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponSummary {
    /**
     * Static and public, so one value is shared by every instance and any caller can change it.
     */
    public static int defaultCount = 0;

    private int couponCount;
    /**
     * Stays null after fromJson when the couponList array has no elements, so callers must check
     * for null rather than for an empty list.
     */
    private List<CouponItem> couponList;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public List<CouponItem> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponItem> couponList) {
        this.couponList = couponList;
    }

    public static CouponSummary fromJson(String json) throws JSONException {
        CouponSummary result = new CouponSummary();
        JSONObject object = NBSJSONObjectInstrumentation.init(json);
        // couponCount is read with getInt, so a missing key fails the whole parse; the value is
        // taken as sent and is not compared with the list length.
        result.setCouponCount(object.getInt("couponCount"));

        JSONArray jsonArray = object.getJSONArray("couponList");
        int count = 0;
        if (jsonArray != null) {
            count = jsonArray.length();
        }

        List<CouponItem> couponList = null;
        if (count > 0) {
            couponList = new ArrayList<>();
            for (int i = 0; i < count; ++i) {
                JSONObject item = jsonArray.getJSONObject(i);
                // CouponItem is an inner (non-static) class, so each item must be created through
                // an enclosing summary instance, here result.
                CouponItem coupon = result.new CouponItem();

                // All five keys use the throwing getters, so one bad item aborts parsing of the
                // whole summary.
                coupon.setCouponCode(item.getString("couponCode"));
                coupon.setCouponType(item.getString("couponType"));
                coupon.setFaceValue(item.getInt("faceValue"));
                coupon.setValidTime(item.getString("validTime"));
                coupon.setExplanation(item.getString("explanation"));

                couponList.add(coupon);
            }
        }

        if (couponList != null && couponList.size() > 0) {
            result.setCouponList(couponList);
        }

        return result;
    }

    public class CouponItem {
        private String couponCode;
        private String couponType;
        private int faceValue;
        private String validTime;
        private String explanation;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public int getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(int faceValue) {
            this.faceValue = faceValue;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

    }

}
