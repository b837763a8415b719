/*
 * Mutable tree node holding an id, a title, a summary text and an expanded flag, with children
 * forming nested CategoryNode subtrees; it only stores values and contains no logic of its own.
 */
package cn.renberel.app.modules.order.model;

import java.util.List;

public class CategoryNode {
    private int id;
    private String title;
    private String summary;
    private boolean expanded;
    /**
     * Child nodes of the same type; null until setChildren is called, so callers must check before
     * iterating.
     */
    private List<CategoryNode> children;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<CategoryNode> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryNode> children) {
        this.children = children;
    }
}
