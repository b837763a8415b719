package cn.renberel.app.view.filterview;

import java.io.Serializable;

/** One option of a filter list: its id and the name shown. */
public class FilterEntity implements Serializable {
    private int id;
    private String name;

    public FilterEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
