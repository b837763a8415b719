/*
 * Data holder for one reply, filled through setters. The read side uses getReply-prefixed names
 * (getReplyContent, getReplyUserName) next to getReplyType, and the time has a setter but no
 * getter.
 */
package cn.renberel.app.modules.serviceshop.model;

/**
 * One reply under a shop comment: a user's (type 1) or the merchant's.
 */
public class CommentReply {
    private String content;
    private String time;
    private int replyType;
    private String userName;

    public String getReplyContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getReplyUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
