/*
 * Reads a tire's width, flat ratio and rim size from one JSON object into a TireSpecEntity and
 * keeps each value as text.
 */
package cn.renberel.app.modules.home.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：轮胎需要的参数
 */

public class TireSpecEntity {
    private String width;   //轮胎宽度
    private String flatRatio;//轮胎扁平比
    private String rim;//轮圈:轮胎直径

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getFlatRatio() {
        return flatRatio;
    }

    public void setFlatRatio(String flatRatio) {
        this.flatRatio = flatRatio;
    }

    public String getRim() {
        return rim;
    }

    public void setRim(String rim) {
        this.rim = rim;
    }

    /**
     * If the parsed object is null, the entity is still returned, with all three fields null.
     * Otherwise all three keys are required, because getString throws JSONException when
     * tireWidth, tireFlat or tireRim is missing.
     */
    public static TireSpecEntity parseSpec(String jsonStr) throws JSONException {
        TireSpecEntity entity = new TireSpecEntity();
        JSONObject jsonObj = NBSJSONObjectInstrumentation.init(jsonStr);
        if (jsonObj != null) {
            entity.setWidth(jsonObj.getString("tireWidth"));
            entity.setFlatRatio(jsonObj.getString("tireFlat"));
            entity.setRim(jsonObj.getString("tireRim"));
        }
        return entity;
    }
}
