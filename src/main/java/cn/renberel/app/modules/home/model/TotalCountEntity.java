/*
 * Parses one JSON object and reads totalItemCount into a TotalCountEntity; the parser never fills
 * label, so it stays null.
 */
package cn.renberel.app.modules.home.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：产品数量实体类
 */
public class TotalCountEntity {
    private String label;
    private int totalItemCount;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }


    /**
     * 获取数量的JSON的解析
     */
    public static TotalCountEntity parseTotalCount(String jsonStr)
            throws JSONException {
        // Returns null rather than an empty entity when the parsed object is null, so callers must
        // check the result. getInt throws JSONException when totalItemCount is missing or is not a
        // number.
        TotalCountEntity entity = null;
        JSONObject jsonObj = NBSJSONObjectInstrumentation.init(jsonStr);
        if (jsonObj != null) {
            entity = new TotalCountEntity();
            entity.setTotalItemCount(jsonObj.getInt("totalItemCount"));
        }
        return entity;
    }
}
