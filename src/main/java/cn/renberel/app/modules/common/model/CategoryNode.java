package cn.renberel.app.modules.common.model;

/** A row of a grouped list (a car series under its maker): id, name and the level it sits at. */
public class CategoryNode {
    private int id;
    private String name = "";
    private int depth;

    public CategoryNode(int id, String name, int depth) {
        this.id = id;
        this.name = name;
        this.depth = depth;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }
}
