/*
 * Holds the comment notice list. Each row pairs the acting user's side (headImg, userName, title,
 * enterpriseName, content) with the addressed user's side (the to-prefixed fields), plus the
 * topic's image and title, a reply text, a time text, a category and a page address. The type and
 * ids are ints, and every other field is a string read through its getter.
 */
package cn.renberel.app.databkbk.bean.mybean;

import java.util.List;

/** Reply of apiUrls.commentList: the comment notices, type 1 a comment on the user's topic talk, 2 and 3 replies. */
public class MessageCentionBean {
    /**
     * Same status envelope as the other replies here; body is a list that can be null or empty.
     */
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
         * An absent type reads 0, which is none of the kinds the class comment lists, so a switch
         * on it needs a default branch.
         */
        private int type;
        /**
         * topicId and replyId are ints and read 0 when the reply omits them.
         */
        private int topicId;
        private int replyId;
        private int bestFlag;
        private String headImg;
        private String userName;
        private String title;
        private String enterpriseName;
        private String content;
        /**
         * The to-prefixed fields mirror headImg, userName, title and enterpriseName for the other
         * party of the notice.
         */
        private String toUserHeadImg;
        private String toUserName;
        private String toTitle;
        private String toEnterpriseName;
        /**
         * Kept apart from content, so a row can carry both the new text and the text it answers.
         */
        private String replyContent;
        private String topicImage;
        private String topicTitle;
        /**
         * A text time, shown as sent; nothing here parses it.
         */
        private String createTime;
        private String category;
        private String h5Url;

        public int getType() {
            return type;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getReplyId() {
            return replyId;
        }

        public int getBestFlag() {
            return bestFlag;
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

        public String getToUserHeadImg() {
            return toUserHeadImg;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToTitle() {
            return toTitle;
        }

        public String getToEnterpriseName() {
            return toEnterpriseName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getTopicImage() {
            return topicImage;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCategory() {
            return category;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
