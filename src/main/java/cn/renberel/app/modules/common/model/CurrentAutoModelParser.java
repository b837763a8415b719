package cn.renberel.app.modules.common.model;

import android.content.Context;

import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前车型解析
 */
public class CurrentAutoModelParser {

    /**
     * Reads the car from the "currentAuto" object of a reply such as the user info. Never returns
     * null: empty text or a missing object gives a model without a car (hasModel() is false).
     *
     * @param json          整个返回内容
     * @param saveToSession true时同时保存为当前车型
     */
    public static CurrentAutoModel parseAutoModel(Context context, String json, boolean saveToSession) throws JSONException {
        CurrentAutoModel autoModel = new CurrentAutoModel();
        if (!StringUtils.isEmpty(json)) {
            JSONObject dataJson = NBSJSONObjectInstrumentation.init(json);
            JSONObject autoJson = dataJson.optJSONObject("currentAuto");
            if (autoJson != null) {
                autoModel.setBrandName(autoJson.optString("autoBrandName"));
                autoModel.setModelName(autoJson.optString("autoModelName"));
                autoModel.setSubModelName(autoJson.optString("autoModelSubName"));
                autoModel.setYear(autoJson.optInt("year"));

                CurrentRequestAutoModel requestModel = autoModel.getRequestModel();
                requestModel.setAutoModelSubId(autoJson.optInt("autoModelSubId"));
                requestModel.setFirstTime(autoJson.optString("firstTime"));
            }
        }
        if (saveToSession) {
            AppSession.getInstance().saveAutoModel(context, autoModel);
        }
        return autoModel;
    }
}
