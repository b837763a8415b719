/*
 * Holds one parsed page of reviews: a success flag, an error code and message, and a body with a
 * total number and the page's DataBean entries. Each entry has the reviewer's head image, name,
 * title and enterprise name, plus the review text.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.expertComments: one page of an expert's reviews. */
public class EvaluateBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private BodyBean body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Kept separately from the size of data; nothing in this class checks that the two agree.
         */
        private int total;
        private java.util.List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public java.util.List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String headImg;
            private String userName;
            private String title;
            private String enterpriseName;
            private String commentContent;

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

            public String getCommentContent() {
                return commentContent;
            }
        }
    }
}
