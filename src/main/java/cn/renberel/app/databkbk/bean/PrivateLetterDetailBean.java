/*
 * Holds the reply for one private-letter thread: a status int, an error code and message, and a
 * list of letters. Each letter has a user id, the sender's name, company and position, the text
 * and a creation time. The class only reads its fields and does no sorting of the list.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.twoUserPrivateMsgList: the letters between two users, oldest first; currentUserId is the sender. */
public class PrivateLetterDetailBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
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
        /**
         * currentUserId is an int, so a letter that has no id reads as 0.
         */
        private int currentUserId;
        private String userName;
        private String enterpriseName;
        private String position;
        /**
         * content is the letter text as one string, with no markup handling here.
         */
        private String content;
        /**
         * createTime is text; any date parsing or formatting is left to callers.
         */
        private String createTime;

        public int getCurrentUserId() {
            return currentUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getPosition() {
            return position;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
