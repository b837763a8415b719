package cn.renberel.app.databkbk.bean.foundbean;

/**
 * One event category of the events bar: its id, its name and whether it is the chosen one.
 */
public class ActivitySelectBean {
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
