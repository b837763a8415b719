/*
 * Holds one tab's values, all set once through the constructor; only the name and the page url can
 * be read back.
 */
package cn.renberel.app.databkbk.bean.connectionbean;

/**
 * One channel tab: its id, name, order, page url and type.
 */
public class ChannelExpert {

    private String id;
    private String name;
    private int orderId;
    private String weburl;
    private String type;

    /**
     * The constructor stores its arguments as given, with no null checks. There are no setters, so
     * a tab does not change after it is built.
     */
    public ChannelExpert(String id, String name, int orderId, String weburl, String type) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.weburl = weburl;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getWeburl() {
        return weburl;
    }
}
