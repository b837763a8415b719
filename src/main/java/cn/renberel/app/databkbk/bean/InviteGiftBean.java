/*
 * Holds the parsed gift list reply: a success flag, an error message, an untyped page field, and
 * gifts. Each gift has an id, a title, a time string and an int status.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 会员礼包 (/vip/userVipGiftList): the user's gifts, each with its claim status.
 */
public class InviteGiftBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private Object page;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int id;
        private String giftTitle;
        private String getTime;
        private int status;

        public int getId() {
            return id;
        }

        public String getGiftTitle() {
            return giftTitle;
        }

        public String getGetTime() {
            return getTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a caller can change one gift's status on the
         * held list without parsing a new reply.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
