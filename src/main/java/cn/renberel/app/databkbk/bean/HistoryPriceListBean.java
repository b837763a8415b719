/*
 * Holds one parsed page of historical prices: a success flag, an error code and message, a
 * PageBean with pageNum and pages, and the page's price rows. Each row has a publish date, a price
 * and a change range as strings, an int change direction and a topic id.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 历史价格分页列表（/materials/historyPricePageInfo）
 */
public class HistoryPriceListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private PageBean page;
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

    public PageBean getPage() {
        return page;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class PageBean {
        private int pageNum;
        /**
         * If the reply has no page object, getPage() returns null, so check it before reading
         * these two numbers.
         */
        private int pages;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class BodyBean {
        private String publishDate;
        /**
         * Price and change range stay strings, so no rounding happens here; arithmetic on them
         * needs parsing first.
         */
        private String price;
        private String changeRange;
        /** 0：持平；1：上升；-1：下降 */
        private int change;
        private int topicId;

        public String getPublishDate() {
            return publishDate;
        }

        public String getPrice() {
            return price;
        }

        public String getChangeRange() {
            return changeRange;
        }

        public int getChange() {
            return change;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
