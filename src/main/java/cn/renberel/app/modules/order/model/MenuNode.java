/*
 * Mutable tree node for a menu entry carrying an id, a title, an expanded flag and a numeric
 * level, with nested MenuNode children; it only holds state and has no behaviour.
 */
package cn.renberel.app.modules.order.model;

import java.util.List;

public class MenuNode {
    private int id;
    private String title;
    private boolean expanded;
    /**
     * Depth value kept exactly as callers set it; nothing here derives it from where the node sits
     * in the children tree.
     */
    private int level;
    private List<MenuNode> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<MenuNode> getChildren() {
        return children;
    }

    public void setChildren(List<MenuNode> children) {
        this.children = children;
    }
}
