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
}
