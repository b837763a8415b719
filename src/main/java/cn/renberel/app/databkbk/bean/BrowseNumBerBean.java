/*
 * Holds a parsed list reply: a success flag, an error code and message, an untyped page field, and
 * BodyBean rows. Each row has a head image, user name, title and enterprise name, a member id and
 * an enterprise id, and two int flags. Every field has a setter as well as a getter, so an
 * instance can be filled or changed by hand as well as by parsing.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

public class BrowseNumBerBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * Typed as Object, so its content is kept with no fixed shape; reading it means checking its
     * runtime type first.
     */
    private Object page;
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

    public static class BodyBean {
        private String headImg;
        private String userName;
        private String title;
        private String enterpriseName;
        /**
         * joinFlag and bestFlag stay raw ints; this class does not interpret their values.
         */
        private int joinFlag;
        private int memberId;
        private int bestFlag;
        private int enterpriseId;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getJoinFlag() {
            return joinFlag;
        }

        public void setJoinFlag(int joinFlag) {
            this.joinFlag = joinFlag;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getBestFlag() {
            return bestFlag;
        }

        public void setBestFlag(int bestFlag) {
            this.bestFlag = bestFlag;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

    }
}
