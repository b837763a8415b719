/*
 * Holds the parsed recommendation reply: a success flag, an error code and message, and BodyBean
 * entries. Each entry has an enterprise id, a title, text content and a creation time string. All
 * fields are read-only from outside.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.enterprisePushList: enterprises recommended to the user. */
public class FirmRecommendBean {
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
        private int enterpriseId;
        private String title;
        private String content;
        /**
         * Kept as the string sent in the reply; no date parsing or time zone is applied here.
         */
        private String createTime;

        public int getEnterpriseId() {
            return enterpriseId;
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
    }
}
