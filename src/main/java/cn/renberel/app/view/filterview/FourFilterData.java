/*
 * Carries the four option lists that FourFilterView shows in its drop-down, one for each header:
 * tags, whole, time and intelligent recommendation. Each list stays null until its setter runs,
 * and the getters return the stored list itself, so edits made to a returned list change this
 * object.
 */
package cn.renberel.app.view.filterview;

import java.io.Serializable;
import java.util.List;

public class FourFilterData implements Serializable {
    private List<FilterEntity> tagList;//标签
    private List<FilterEntity> wholeList;//全部
    private List<FilterEntity> timeList;//时间
    private List<FilterEntity> intelligentList;//智能推荐

    public List<FilterEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<FilterEntity> tagList) {
        this.tagList = tagList;
    }

    public List<FilterEntity> getWholeList() {
        return wholeList;
    }

    public void setWholeList(List<FilterEntity> wholeList) {
        this.wholeList = wholeList;
    }

    public List<FilterEntity> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<FilterEntity> timeList) {
        this.timeList = timeList;
    }

    public List<FilterEntity> getIntelligentList() {
        return intelligentList;
    }

    public void setIntelligentList(List<FilterEntity> intelligentList) {
        this.intelligentList = intelligentList;
    }
}
