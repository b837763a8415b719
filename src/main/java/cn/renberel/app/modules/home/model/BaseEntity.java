/*
 * Plain holder of an integer id and a name; GroupEntity extends it so that group nodes share these
 * identity fields.
 */
package cn.renberel.app.modules.home.model;

public class BaseEntity {
    private int id;
    private String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
