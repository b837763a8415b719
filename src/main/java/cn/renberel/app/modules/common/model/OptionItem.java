package cn.renberel.app.modules.common.model;

/**
 * 选项
 * <p>
 * A generic option row. What each field means depends on the list it comes from; for example the
 * user's conflict params keep the server value in level/description and the client value in
 * sortOrder/title.
 */
public class OptionItem {
    private int id;
    private String name;
    private int sortOrder;
    private String title;
    private int level;
    private String description;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
