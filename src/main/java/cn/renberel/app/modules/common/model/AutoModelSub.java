/*
 * Models one car sub-model with an id, a name and a model year, built only through parseList from
 * a JSON array of server objects.
 */
package cn.renberel.app.modules.common.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 车型: one sub-model (engine, year) of a car series. */
public class AutoModelSub {
    private int subId;
    private String subName = "";
    private int year;

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public int getYear() {
        return year;
    }

    /** Sub-models of a JSON array (autoModelSubId, autoModelSubName, year); null gives none. */
    public static List<AutoModelSub> parseList(JSONArray array) {
        List<AutoModelSub> subs = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            AutoModelSub sub = new AutoModelSub();
            // Absent keys fall back to org.json defaults: optInt gives 0 and optString an empty
            // string, so a sub-model without an id reads as id 0.
            sub.subId = object.optInt("autoModelSubId");
            sub.subName = object.optString("autoModelSubName");
            sub.year = object.optInt("year");
            subs.add(sub);
        }
        return subs;
    }
}
