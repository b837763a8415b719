/*
 * Holds one option's numeric id, name, description and enabled flag as plain mutable properties
 * with no validation. Until set, the strings are null, the id is 0 and enabled is false.
 */
package cn.renberel.app.modules.common.model;

public class OptionInfo {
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

    public String getDescription() {
        return description;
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
