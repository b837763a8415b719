/*
 * Groups a list of PayChannel entries under a title and one of three type values; it only stores
 * what callers set and does no parsing.
 */
package cn.renberel.app.modules.order.model;

import java.util.List;

public class PayGroup {
    /**
     * Type values 0 to 2; setType accepts any int without checking it against them.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    private String title;
    private int type;
    private List<PayChannel> channels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PayChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<PayChannel> channels) {
        this.channels = channels;
    }
}
