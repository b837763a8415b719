/*
 * Holds the car choice that requests carry: sub-model id, first road date, model year and a list
 * of car parameters, each a CarParam. Both classes are Serializable with a fixed version id, so
 * they can be passed through Java serialization. toJsonString flattens every field, including each
 * CarParam, into one JSON object string.
 */
package cn.renberel.app.modules.common.model;

import java.io.Serializable;

/**
 * 当前请求使用的车型信息
 */
public class CurrentRequestAutoModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private int autoModelSubId; //车型Id，0表示未选择车型
    private String firstTime = ""; //新车上路时间，格式yyyy-MM

    public int getAutoModelSubId() {
        return autoModelSubId;
    }

    public void setAutoModelSubId(int autoModelSubId) {
        this.autoModelSubId = autoModelSubId;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    private int year; //年款
    private java.util.List<CarParam> carParams = new java.util.ArrayList<>(); //车型参数

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns the live list rather than a copy, so callers add parameters through it; there is no
     * setter.
     */
    public java.util.List<CarParam> getCarParams() {
        return carParams;
    }

    /** The request model as the H5 pages and the mapi calls take it. */
    public String toJsonString() {
        // A fresh instance serialises to autoModelSubId 0, an empty firstTime, year 0 and an empty
        // carParams array.
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("autoModelSubId", autoModelSubId);
            object.put("firstTime", firstTime);
            object.put("year", year);
            org.json.JSONArray params = new org.json.JSONArray();
            for (CarParam param : carParams) {
                params.put(new org.json.JSONObject().put("paramTypeId", param.getParamTypeId())
                        .put("paramTypeName", param.getParamTypeName())
                        .put("paramValueId", param.getParamValueId())
                        .put("paramValue", param.getParamValue()));
            }
            object.put("carParams", params);
        } catch (org.json.JSONException e) {
            // A JSONException is only printed; the text of whatever was put before the failure is
            // still returned.
            e.printStackTrace();
        }
        return object.toString();
    }

    public static class CarParam implements Serializable {
        private static final long serialVersionUID = 1L;
        private int paramTypeId;
        private String paramTypeName = "";
        private int paramValueId;
        private String paramValue = "";

        public CarParam() {
        }

        /**
         * Keeps both the ids and the display texts of one parameter type and its chosen value, so
         * the JSON carries all four.
         */
        public CarParam(int paramTypeId, String paramTypeName, int paramValueId, String paramValue) {
            this.paramTypeId = paramTypeId;
            this.paramTypeName = paramTypeName;
            this.paramValueId = paramValueId;
            this.paramValue = paramValue;
        }

        public int getParamTypeId() {
            return paramTypeId;
        }

        public String getParamTypeName() {
            return paramTypeName;
        }

        public int getParamValueId() {
            return paramValueId;
        }

        public String getParamValue() {
            return paramValue;
        }
    }
}
