/*
 * Turns a JSON array of navigation categories into one flat list in which each parent row is
 * followed by its child rows. The type field tells the two levels apart, so a single list can show
 * both. Child rows copy the parent's categoryId and name, so a child identifies its parent without
 * a back reference. The selected and remark fields are never set by the parser and are left for
 * callers to fill.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryEntity {
    /**
     * Values for type: parseList gives PARENT_TYPE to rows built from the top-level array and
     * CHILD_TYPE to rows built from each childs array.
     */
    public static final int PARENT_TYPE = 0;
    public static final int CHILD_TYPE = 1;
    private int type;//0 是父目录，1是子目录
    private  int categoryId;//一级类目ID
    private int childId;//二级类目ID
    private String name;
    private String childName;

    private boolean tire;//是否是轮胎
    private boolean needCar;//是否需要车身资料

    private int advId;//活动ID
    private String logoPath;//二级类目Logo

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public boolean isTire() {
        return tire;
    }

    public void setTire(boolean tire) {
        this.tire = tire;
    }

    public boolean isNeedCar() {
        return needCar;
    }

    public void setNeedCar(boolean needCar) {
        this.needCar = needCar;
    }

    /**
     * Builds the flattened list in input order, so input [{A, childs:[a1,a2]},{B}] yields A, a1,
     * a2, B. A new list is returned in both branches, so input that StringUtils.isEmpty reports as
     * empty gives an empty list rather than null.
     */
    public static List<CategoryEntity> parseList(String jsonStr) throws JSONException {
        List<CategoryEntity> categoryList = null;
        if (StringUtils.isEmpty(jsonStr))
            categoryList = new ArrayList<CategoryEntity>();
        else {
            categoryList = new ArrayList<CategoryEntity>();
            JSONArray jsonList = NBSJSONArrayInstrumentation.init(jsonStr);
            if (jsonList != null) {
                for (int i = 0; i < jsonList.length(); i++) {
                    // temp is used without a null check, and optJSONObject gives null for a
                    // non-object element, so every element of the array must be an object.
                    JSONObject temp = jsonList.optJSONObject(i);
                    CategoryEntity entity = new CategoryEntity();
                    entity.setType(PARENT_TYPE);
                    // The opt getters fall back to 0, an empty string or false when a key is
                    // absent, so a missing field leaves a default instead of stopping the parse.
                    int tempCategoryId = temp.optInt("navCategoryId");
                    String name = temp.optString("navCategoryName");

                    entity.setCategoryId(tempCategoryId);
                    entity.setName(name);
                    entity.setAdvId(temp.optInt("advId"));
                    entity.setTire(false);/*默认父类是不带参数（例如轮胎规格）*/
                    categoryList.add(entity);
                    // If childs is missing or is not an array, optJSONArray gives null and the
                    // parent row is added alone.
                    JSONArray childList = temp.optJSONArray("childs");
                    if (childList != null) {
                        for (int x = 0; x < childList.length(); x++) {
                            JSONObject childTemp = childList.optJSONObject(x);
                            CategoryEntity childData = new CategoryEntity();
                            childData.setType(CHILD_TYPE);
                            // A child holds its parent's id and name in categoryId and name and
                            // its own in childId and childName, so callers must read a child's
                            // identity from the child fields.
                            childData.setCategoryId(tempCategoryId);
                            childData.setName(name);
                            childData.setChildId(childTemp.optInt("navCategoryId"));
                            childData.setChildName(childTemp.optString("navCategoryName"));
                            childData.setTire(childTemp.optBoolean("isTire"));
                            childData.setNeedCar(childTemp.optBoolean("isNeedCar"));
                            childData.setLogoPath(childTemp.optString("logoPath"));
                            categoryList.add(childData);
                        }
                    }

                }
            }
        }
        return categoryList;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getAdvId() {
        return advId;
    }

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    /**
     * Selection state for the UI; parseList never sets it, so every parsed row starts unselected.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * parseList does not fill this field; it stays null until a caller sets it.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
