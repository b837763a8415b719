/*
 * Holds one filter option as an integer kind, a display label and a count. All three are plain
 * accessors with no parsing.
 */
package cn.renberel.app.modules.home.model;

/**
 * 详情 : 为筛选实体
 */
public class OptionEntity {
    private int kind;
    private String label;

    private int count;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
