package cn.renberel.app.databkbk.bean;

/**
 * One row of a BottomDialog: an id the caller tells rows apart by, and its text.
 */
public class BottomDialogBean {
    private int id;
    private String text;

    public BottomDialogBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
