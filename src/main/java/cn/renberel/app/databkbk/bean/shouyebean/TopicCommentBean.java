/*
 * Holds one page of topic comments or replies. It has a success flag and message, paging info
 * borrowed from TopiceListBean.PageBean, and comment rows with author, text, time, reply count and
 * a best flag.
 */
package cn.renberel.app.databkbk.bean.shouyebean;

import java.util.List;

/**
 * 选题评论与回复（/comment/topic、/comment/replys）
 */
public class TopicCommentBean {
    private int isSuccess;
    private String errorMsg;
    /**
     * Reusing TopiceListBean.PageBean ties this reply's paging shape to the topic list, so
     * changing that class changes both.
     */
    private TopiceListBean.PageBean page;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public TopiceListBean.PageBean getPage() {
        return page;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int commentId;
        private String headImg;
        private String userName;
        private String title;
        private String enterpriseName;
        private String content;
        /**
         * createTime is only a string as sent, unlike TopiceListBean.BodyBean, which also carries
         * createTimeLong.
         */
        private String createTime;
        private int replyCount;
        private int bestFlag;

        public int getCommentId() {
            return commentId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getTitle() {
            return title;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getBestFlag() {
            return bestFlag;
        }
    }
}
