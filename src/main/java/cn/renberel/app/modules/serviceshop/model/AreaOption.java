/*
 * Plain holder for one area choice in a shop filter: id, name, a selected flag and an explanatory
 * title text. ShopFilter.parseFilter builds these and may put the current city at the front, using
 * its city id as the area id.
 */
package cn.renberel.app.modules.serviceshop.model;

public class AreaOption {

    private int areaId;

    private String areaName;

    // true表示选中
    private boolean selected;

    // 所在地区说明 || 所在地区文字说明
    private String titleText;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
