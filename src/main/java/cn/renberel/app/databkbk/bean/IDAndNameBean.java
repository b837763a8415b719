package cn.renberel.app.databkbk.bean;

/** An id with its name, as the filter lists send them. */
public class IDAndNameBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
