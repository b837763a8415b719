/*
 * Mutable holder that pairs a name and an id with a selection flag, all kept in public fields.
 */
package cn.renberel.app.databkbk.bean.connectionbean;

public class ConnWZPositonBean {

    public boolean isSelect;
    public String Name;
    public String Id;

    public ConnWZPositonBean(boolean isSelect, String name, String id) {
        this.isSelect = isSelect;
        Name = name;
        Id = id;
    }
}
