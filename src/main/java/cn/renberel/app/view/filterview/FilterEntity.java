package cn.renberel.app.view.filterview;

/**
 * One option of a filter list: the name shown and the value sent with the request.
 */
public class FilterEntity {
    private String name;
    private String value;

    public FilterEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
