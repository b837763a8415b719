/*
 * Holds one car from a list of cars: its ids, picture, names, first-on-road time, production year
 * and a selected flag. It also parses a JSON array of such cars. The list adapter reads the names,
 * year, picture and selected flag to draw each row.
 */
package cn.renberel.app.modules.common.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆实体
 */
public class AutoCarEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;// 自身Id
    private int autoModelSubId;//子车型Id
    private String autoPic;// 车图标
    private String myAutoName;
    private String firstTime; // 首次上路时间
    private String autoBrandName;//品牌名称
    private String autoModelName;//车系名称
    private String autoModelSubName;//子车型名称
    private int year; //生产年份
    /**
     * Drives the check mark and the highlighted background in the list row.
     */
    private boolean selected;//是否选中

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getAutoBrandName() {
        return autoBrandName;
    }

    public void setAutoBrandName(String autoBrandName) {
        this.autoBrandName = autoBrandName;
    }

    public String getAutoModelName() {
        return autoModelName;
    }

    public void setAutoModelName(String autoModelName) {
        this.autoModelName = autoModelName;
    }

    public String getAutoModelSubName() {
        return autoModelSubName;
    }

    public void setAutoModelSubName(String autoModelSubName) {
        this.autoModelSubName = autoModelSubName;
    }

    public int getAutoModelSubId() {
        return autoModelSubId;
    }

    public void setAutoModelSubId(int autoModelSubId) {
        this.autoModelSubId = autoModelSubId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMyAutoName() {
        return myAutoName;
    }

    public void setMyAutoName(String myAutoName) {
        this.myAutoName = myAutoName;
    }

    public String getAutoPic() {
        return autoPic;
    }

    public void setAutoPic(String autoPic) {
        this.autoPic = autoPic;
    }

    public String getFirstTime(){
        return firstTime;
    }

    public void setFirstTime(String firstTime){
        this.firstTime = firstTime;
    }

    /**
     * Reads each array element, in order, into a new entity. Picture, first time, both ids, year,
     * custom name and the isSelected key are required. A get call throws JSONException on a
     * missing or mistyped value, which aborts the whole list. The brand, series and sub-model
     * names are read with opt calls under capitalised keys and fall back to an empty string. An
     * empty array gives an empty list, not null.
     */
    public static List<AutoCarEntity> parseList(String json) throws JSONException {
        List<AutoCarEntity> carEntities = new ArrayList<>();
        JSONArray jsonArr = NBSJSONArrayInstrumentation.init(json);
        int length = jsonArr != null ? jsonArr.length() : 0;
        if (length > 0) {
            for (int index = 0; index < length; index++) {
                AutoCarEntity carEntity = new AutoCarEntity();
                JSONObject jsonObj = jsonArr.getJSONObject(index);
                carEntity.setAutoPic(jsonObj.getString("autoPic"));
                carEntity.setFirstTime(jsonObj.getString("firstTime"));
                carEntity.setId(jsonObj.getInt("id"));
                carEntity.setAutoModelSubId(jsonObj.getInt("autoModelSubId"));
                carEntity.setYear(jsonObj.getInt("year"));
                carEntity.setMyAutoName(jsonObj.getString("myAutoName"));
                carEntity.setSelected(jsonObj.getBoolean("isSelected"));
                carEntity.setAutoBrandName(jsonObj.optString("AutoBrandName"));
                carEntity.setAutoModelName(jsonObj.optString("AutoModelName"));
                carEntity.setAutoModelSubName(jsonObj.optString("AutoModelSubName"));
                carEntities.add(carEntity);
            }
        }
        return carEntities;
    }
}
