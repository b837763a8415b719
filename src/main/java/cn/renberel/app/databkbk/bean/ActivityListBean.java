/*
 * Holds a parsed list reply: a success flag, an error code and message, and BodyBean entries. Each
 * entry has an id, title, content, creation time, banner image and an int show status. There are
 * no setters, so values come only from whatever fills the fields when the reply is parsed.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.userActivityMsgList: the event reminders. */
public class ActivityListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * A reply without a body leaves this at its default null, so callers should check it before
     * iterating.
     */
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int activityId;
        private String title;
        private String content;
        private String createTime;
        private String bannerImg;
        private int showStatus;

        public int getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public int getShowStatus() {
            return showStatus;
        }
    }
}
