package cn.renberel.app.databkbk.bean;

/** An id with its name, as the filter lists send them. */
public class IDAndNameBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
