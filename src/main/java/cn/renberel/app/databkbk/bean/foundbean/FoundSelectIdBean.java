/*
 * Holds a label and its id for a selectable list, with a selected flag that can change after
 * construction.
 */
package cn.renberel.app.databkbk.bean.foundbean;

/**
 * A display name with its id and selected flag.
 */
public class FoundSelectIdBean {
    private String contentName;
    private String contentId;
    private boolean isSeleact;

    public FoundSelectIdBean(String contentName, String contentId, boolean isSeleact) {
        this.contentName = contentName;
        this.contentId = contentId;
        this.isSeleact = isSeleact;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean getIsSeleact() {
        return isSeleact;
    }

    /**
     * The only mutable field; name and id are fixed once constructed.
     */
    public void setSeleact(boolean seleact) {
        isSeleact = seleact;
    }
}
