package com.renberel.supplier.dto;

/**
 * A message to show the user: a title and its content (icon and flag are not shown here).
 */
public class SimpleMsg {
    private final String title;
    private final String content;

    public SimpleMsg(String title, String content, int icon, int flag) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
