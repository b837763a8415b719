/*
 * Keeps the car model currently chosen for checking. It stores display text, brand and model names
 * and several ids, plus a nested request model that holds the sub-model id, year and first-on-road
 * time. The request model is created on first access, so getters that go through it never see
 * null. saveToCache records a predicted production year and month both in the model sub-id and in
 * the request model's first time, then saves the whole object through the app session.
 */
package cn.renberel.app.modules.common.model;

import android.content.Context;

import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;

import java.io.Serializable;

/**
 * 当前检测车型
 */
public class CurrentAutoModel implements Serializable {

    private static final long serialVersionUID = 3782676236839868500L;
    private String displayName;// 显示名称
    private String remark;
    private CurrentRequestAutoModel requestModel; //当前请求的车型信息
    /**
     * Name and text fields start as empty strings rather than null, until a setter stores null.
     */
    private String brandName = ""; //品牌名称
    private String modelName = "";//车系名称
    private String subModelName = "";//车型名称
    private String autoModelText = "";
    private String modelText = "";

    private int modelSubId;
    private int brandId; //品牌Id
    private int year;
    private int seriesId;
    private int typeId;
    private int levelId;

    /**
     * The request model is created on first access, so hasModel, getAutoModelYear and
     * getAutoModelSubId work before any setRequestModel call. Passing null to setRequestModel
     * means the next access creates a new one.
     */
    public CurrentRequestAutoModel getRequestModel() {
        if (null == requestModel) {
            requestModel = new CurrentRequestAutoModel();
        }
        return requestModel;
    }

    /**
     * True only once the request model carries a positive sub-model id.
     */
    public boolean hasModel() {
        return getRequestModel().getAutoModelSubId() > 0;
    }


    public String getModelText() {
        return modelText;
    }

    public void setModelText(String modelText) {
        this.modelText = modelText;
    }

    public String getAutoModelText() {
        return autoModelText;
    }

    public void setAutoModelText(String autoModelText) {
        this.autoModelText = autoModelText;
    }

    public String getSubModelName() {
        return subModelName;
    }

    public void setSubModelName(String subModelName) {
        this.subModelName = subModelName;
    }

    public void setRequestModel(CurrentRequestAutoModel requestModel) {
        this.requestModel = requestModel;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 当前请求车型的年款 */
    public int getAutoModelYear() {
        return getRequestModel().getYear();
    }

    /** 当前请求车型的Id，0表示未选择车型 */
    public int getAutoModelSubId() {
        return getRequestModel().getAutoModelSubId();
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    // 未设置时取首次上路时间（yyyyMM）
    public int getModelSubId() {
        // For example, firstTime "2015-06" gives 201506. This goes through getRequestModel(), so a
        // missing request model is created on first access.
        return (modelSubId == 0 && !StringUtils.isEmpty(getRequestModel().getFirstTime())) ? StringUtils.toInt(getRequestModel().getFirstTime().replaceAll("-", "")) : modelSubId;
    }

    public void setModelSubId(int modelSubId) {
        this.modelSubId = modelSubId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Year and month, with the month passed through StringUtils.formatMonth, are joined into a
     * number stored as modelSubId; 190001 is the default given to toIntOrDefault. Because
     * modelSubId is then non-zero, getModelSubId returns it directly instead of deriving it from
     * firstTime. The same year and month, joined by a dash, become the request model's first time.
     * Both are set before saveAutoModel, so the saved copy holds them.
     */
    public void saveToCache(Context ctx, int predictYear, int predictMonth) {
        setModelSubId(StringUtils.toIntOrDefault(String.valueOf(predictYear) + StringUtils.formatMonth(predictMonth + ""), 190001));
        CurrentRequestAutoModel requestModel = getRequestModel();
        requestModel.setFirstTime(predictYear + "-" + StringUtils.formatMonth(predictMonth + ""));
        setRequestModel(requestModel);
        //保存车型数据
        AppSession.getInstance().saveAutoModel(ctx, this);
    }
}
