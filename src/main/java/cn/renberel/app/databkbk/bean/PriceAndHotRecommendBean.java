/*
 * Holds the push reply: a status int, an error code and message, and a list of items. Each item
 * has a title, content, creation time and target page. The list and its fields are only read here,
 * and unset fields read as null.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.topicAndPricePush: the price and hot-topic pushes; goUrl is the page each opens. */
public class PriceAndHotRecommendBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * body is a List, so a reply with no items can arrive as null or empty. Callers must handle
     * both.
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
        private String title;
        private String content;
        /**
         * createTime is kept as a string; any parsing into a date happens outside this class.
         */
        private String createTime;
        private String goUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoUrl() {
            return goUrl;
        }
    }
}
