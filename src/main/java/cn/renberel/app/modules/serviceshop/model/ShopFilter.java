/*
 * Builds the shop-list filter from JSON text: a list of sort options and a list of area options
 * for the given city. Area options get their selected flags from the city, and the city itself is
 * put first as an extra option when it has an id.
 */
package cn.renberel.app.modules.serviceshop.model;

import cn.renberel.app.modules.common.model.OptionEntity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFilter {
    
    private List<AreaOption> areas;
    
    private List<OptionEntity> sorts;

    public List<AreaOption> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaOption> areas) {
        this.areas = areas;
    }

    public List<OptionEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<OptionEntity> sorts) {
        this.sorts = sorts;
    }
    
    /**
     * 返回过滤条件实体
     * @param json
     * @param city 当前城市
     * @return
     */
    public static ShopFilter parseFilter(String json, CityEntity city) throws JSONException {
        ShopFilter model = null;
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        if(jsonObject != null){
            model = new ShopFilter();

            // getJSONArray throws JSONException when Sorts is missing, so Sorts is required while
            // Areas is optional.
            JSONArray jsonArray1 = jsonObject.getJSONArray("Sorts");
            List<OptionEntity> list1 = null;
            // sorts stays null, not empty, when the array has no elements.
            if(jsonArray1 != null && jsonArray1.length() > 0){
                list1 = new ArrayList<OptionEntity>();
                for(int i = 0; i < jsonArray1.length(); i ++){
                    OptionEntity model1 = new OptionEntity();
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                    model1.setId(jsonObject1.optInt("SortId"));
                    model1.setName(jsonObject1.optString("SortText"));
                    model1.setDescription(jsonObject1.optString("TitleText"));
                    // The server's IsSelected flag is stored as the option's enabled state;
                    // optBoolean gives false when it is absent.
                    model1.setEnabled(jsonObject1.optBoolean("IsSelected"));
                    list1.add(model1);
                }
            }
            model.setSorts(list1);

            JSONArray jsonArray2 = jsonObject.optJSONArray("Areas");
            List<AreaOption> list2 = null;
            // city is read only inside this branch, so it may be null when Areas is missing or
            // empty.
            if(jsonArray2 != null && jsonArray2.length() > 0){
                list2 = new ArrayList<AreaOption>();

                // The city entry is prepended with the city id as its area id, and it is selected
                // when no district is set, that is, when the district id is 0.
                if (city.getCityId() != 0) {
                    AreaOption area = new AreaOption();
                    area.setAreaId(city.getCityId());
                    area.setAreaName(city.getCityName());
                    if (city.getAreaId() == 0) {
                        area.setSelected(true);
                    } else {
                        area.setSelected(false);
                    }
                    list2.add(area);
                }

                for(int i = 0; i < jsonArray2.length(); i ++){
                    JSONObject jsonObject1 = jsonArray2.optJSONObject(i);
                    AreaOption model2 = new AreaOption();
                    // A district is selected when its AreaId equals the city's district id; if the
                    // city has no district (0), a district whose AreaId is 0 or missing is also
                    // selected.
                    if (jsonObject1.optInt("AreaId") == city.getAreaId()) {
                        model2.setSelected(true);
                    } else {
                        model2.setSelected(false);
                    }
                    model2.setAreaId(jsonObject1.optInt("AreaId"));
                    model2.setAreaName(jsonObject1.optString("AreaName"));
                    model2.setTitleText(jsonObject1.optString("TitleText"));
                    list2.add(model2);
                }
            }
            // areas stays null when Areas is missing or empty, even if a city is known.
            model.setAreas(list2);

        }
        return model;
    }
}
