/*
 * Holds the subscription options, each with a string id and a name, behind a status int and an
 * error message.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 价格订阅：可选订阅项（/home/subscriptionPointList）
 */
public class SubscriptionPointListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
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
        /**
         * id is a string, not an int, so ids are compared as text; "02" and "2" count as
         * different.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
