/*
 * Adds a code, a count, a title and a list of BaseEntity children to BaseEntity's id and name, so
 * a group can hold plain entities or other groups. count is stored on its own and is not worked
 * out from the children list.
 */
package cn.renberel.app.modules.home.model;

import java.util.List;

public class GroupEntity extends BaseEntity {
    private int code;
    private int count;
    private String title;
    private List<BaseEntity> children;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseEntity> getChildren() {
        return children;
    }

    public void setChildren(List<BaseEntity> children) {
        this.children = children;
    }
}
