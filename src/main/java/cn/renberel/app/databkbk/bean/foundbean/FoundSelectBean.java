/*
 * Holds a display string and whether it is selected. The flag starts from the constructor and
 * changes only through setSeleact.
 */
package cn.renberel.app.databkbk.bean.foundbean;

public class FoundSelectBean {
    private String contentName;
    private boolean isSeleact;//false:未被选中 true：被选中

    public FoundSelectBean(String contentName, boolean isSeleact) {
        this.contentName = contentName;
        this.isSeleact = isSeleact;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public boolean getIsSeleact() {
        return isSeleact;
    }

    public void setSeleact(boolean seleact) {
        isSeleact = seleact;
    }
}
