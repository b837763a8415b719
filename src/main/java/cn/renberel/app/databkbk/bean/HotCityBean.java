/*
 * Holds the parsed hot city reply: a success flag, an error message and a list of entries that
 * each carry only a city name.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 热门城市 (appHotCities)
 */
public class HotCityBean {
    private int isSuccess;
    /**
     * errorCode is filled when parsed, but it has no getter.
     */
    private String errorCode;
    private String errorMsg;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }
}
