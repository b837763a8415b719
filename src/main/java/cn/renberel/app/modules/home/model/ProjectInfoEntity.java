/*
 * Maps a JSON array of project entries into ProjectInfoEntity objects, one for each element, in
 * input order. parseList fills only the parts, name, image, tire flag, URL, rights count and arrow
 * image. total, visible, sortOrder, enabled, subtitle, expanded and badge keep their defaults of
 * 0, false or null until callers set them.
 */
package cn.renberel.app.modules.home.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectInfoEntity {
    private int total;
    private String projectParts;//项目部位
    private String projectUrl;//项目的URL链接
    private String projectName;//项目名字
    private String imageUrl;//项目图片路径
    private boolean visible;
    private int sortOrder ;
    private boolean enabled;
    private String subtitle;
    private boolean expanded;
    private String badge;
    private boolean tire;
    private String arrowImageUrl;//箭头链接
    private int rightsCount;//项目权益数量

    public int getRightsCount() {
        return rightsCount;
    }

    public void setRightsCount(int rightsCount) {
        this.rightsCount = rightsCount;
    }

    public String getArrowImageUrl() {
        return arrowImageUrl;
    }

    public void setArrowImageUrl(String arrowImageUrl) {
        this.arrowImageUrl = arrowImageUrl;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isTire() {
        return tire;
    }

    public void setTire(boolean tire) {
        this.tire = tire;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getProjectParts() {
        return projectParts;
    }

    public void setProjectParts(String projectParts) {
        this.projectParts = projectParts;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns a new list, never null. If StringUtils.isEmpty reports the input as empty, the list
     * comes back empty and no parsing is attempted.
     */
    public static List<ProjectInfoEntity> parseList(String jsonStr) throws JSONException {
        List<ProjectInfoEntity> orderList = null;
        if (StringUtils.isEmpty(jsonStr))
            orderList = new ArrayList<ProjectInfoEntity>();
        else {
            orderList = new ArrayList<ProjectInfoEntity>();
            JSONArray jsonList = NBSJSONArrayInstrumentation.init(jsonStr);
            if (jsonList != null) {
                for (int i = 0; i < jsonList.length(); i++) {
                    // The fields use opt getters, but getJSONObject throws JSONException when an
                    // element is not an object. One bad element therefore ends the whole parse,
                    // and the caller receives no partial list.
                    JSONObject temp = jsonList.getJSONObject(i);
                    ProjectInfoEntity entity = new ProjectInfoEntity();
                    // A missing string key becomes an empty string, and a missing isTire becomes
                    // false.
                    entity.setProjectParts(temp.optString("projectParts"));
                    entity.setProjectName(temp.optString("projectName"));
                    entity.setImageUrl(temp.optString("imageUrl"));
                    entity.setTire(temp.optBoolean("isTire"));
                    entity.setProjectUrl(temp.optString("projectUrl"));
                    // The count is read as text and converted with StringUtils.toInt. optString
                    // renders a number as its text, so the value is accepted whether it arrives as
                    // a JSON number or as a quoted string.
                    entity.setRightsCount(StringUtils.toInt(temp.optString("projectRightyuandianCount")));
                    // The arrow image URL is read from its own key, separately from the project
                    // image URL.
                    entity.setArrowImageUrl(temp.optString("projectRightsanjiaoimgUrl"));
                    orderList.add(entity);
                }
            }
        }
        return orderList;
    }
}
