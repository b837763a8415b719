package cn.renberel.app.modules.common.model;

/**
 * One choice in an option list (e.g. a shop sort order): id, name, a description, and whether
 * it is the one chosen.
 */
public class OptionEntity {
    private int id;
    private String name;
    private String description;
    private boolean enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
