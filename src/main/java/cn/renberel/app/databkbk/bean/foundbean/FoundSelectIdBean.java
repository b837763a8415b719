package cn.renberel.app.databkbk.bean.foundbean;

/**
 * One choice of a filter section: its id, its name and whether it is chosen.
 */
public class FoundSelectIdBean {
    private String contentId;
    private String contentName;
    private boolean isSeleact;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public boolean getIsSeleact() {
        return isSeleact;
    }

    public void setSeleact(boolean seleact) {
        isSeleact = seleact;
    }
}
