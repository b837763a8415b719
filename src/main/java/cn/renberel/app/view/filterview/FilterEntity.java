package cn.renberel.app.view.filterview;

import java.io.Serializable;

/**
 * One option of a filter list: the name shown, and what is sent with the request for it (an id,
 * or a value).
 */
public class FilterEntity implements Serializable {
    private int id;
    private String name;
    private String value;

    public FilterEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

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

    public String getValue() {
        return value;
    }
}
