/*
 * Holds a comment-list reply: a status int, an error code and message, an untyped page field, and
 * a list of rows. Each row has an avatar, user name, relation type, title and content. Every field
 * has a getter and a setter that store values with no checks, so the object can be built or
 * altered in code. body is null until it is set, so callers must check it before looping.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

public class RemarkOnListBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * page is Object, so its shape is not fixed here and callers must cast it.
     */
    private Object page;
    /**
     * setBody stores the list reference as given, so later changes made through that list show up
     * in getBody().
     */
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * BodyBean is static, so rows can be made without an outer instance and put in with setBody.
     */
    public static class BodyBean {
        private String headImg;
        private String userName;
        /**
         * relationType is a string, not a number or enum; any mapping to a label is done outside
         * this class.
         */
        private String relationType;
        private String title;
        private String content;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
