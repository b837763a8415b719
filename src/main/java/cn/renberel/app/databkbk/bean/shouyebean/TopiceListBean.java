/*
 * Holds one page of topics: success and error fields, a PageBean with the current page, page count
 * and total, and a list of topic rows. TopicCommentBean reuses PageBean. Only favoriteFlag and
 * topFlag have setters, so they are the row values the app may change locally after parsing.
 */
package cn.renberel.app.databkbk.bean.shouyebean;

import java.util.List;

/**
 * 选题列表（/topic/list、/topic/subjectDetail 的 topics）
 */
public class TopiceListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private PageBean page;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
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

    /**
     * All three are ints that read 0 when the reply omits them. page itself is then null, so check
     * it before calling these getters.
     */
    public static class PageBean {
        private int pageNum;
        private int pages;
        private int total;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class BodyBean {
        private int entityId;
        private String name;
        private String image;
        private String h5Url;
        private String category;
        private String content;
        private String tags;
        private int talkCount;
        private int viewCount;
        /**
         * The creation time comes twice, as a long and as text. Nothing here checks that the two
         * agree.
         */
        private long createTimeLong;
        private String createTime;
        /** 1：已收藏 */
        private int favoriteFlag;
        /** 1：已点赞 */
        private int topFlag;

        public int getEntityId() {
            return entityId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public String getTags() {
            return tags;
        }

        public int getTalkCount() {
            return talkCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public long getCreateTimeLong() {
            return createTimeLong;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        /**
         * Stores any int without a check. Only 1 carries the meaning noted on the field, and every
         * other value reads as not 1.
         */
        public void setFavoriteFlag(int favoriteFlag) {
            this.favoriteFlag = favoriteFlag;
        }

        public int getTopFlag() {
            return topFlag;
        }

        /**
         * Like setFavoriteFlag, this stores the value unchecked and changes only this in-memory
         * row.
         */
        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }
    }
}
