/*
 * Holds the reply listing private-letter partners: a status int, an error code and message, and a
 * list of rows. Each row has the other person's id, name, company and position, plus the text and
 * time of one message. Nothing here changes the rows once they are filled.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.myPrivateMsgGroupList: one row per person the user exchanged private letters with. */
public class PrivateLetterListBean {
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
         * otherUserId is an int and reads as 0 when it is absent.
         */
        private int otherUserId;
        private String userName;
        private String enterpriseName;
        private String position;
        /**
         * content and createTime hold one message per row as plain strings; no parsing is done
         * here.
         */
        private String content;
        private String createTime;

        public int getOtherUserId() {
            return otherUserId;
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
