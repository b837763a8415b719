/*
 * Holds the reply for one member's details: a status int, an error code and message, an untyped
 * page field, and a body with the member's profile. Every field has a getter and a setter, so the
 * object can be built in code as well as filled from data. The setters store what they get with no
 * checks. The body holds strings for the profile text and contact details, plus an int view count.
 */
package cn.renberel.app.databkbk.bean;

public class MemberDetailBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * page is typed Object, so whatever structure is put there is kept as it is. Callers must cast
     * or inspect it before use.
     */
    private Object page;
    /**
     * body is null until it is set. getBody() returns it unchecked, so callers must null-check it
     * before they read profile fields.
     */
    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * BodyBean is static, so a body can be created on its own and attached to a reply with
     * setBody.
     */
    public static class BodyBean {
        private String headImg;
        private String name;
        private String job;
        private String enterpriseName;
        /**
         * browseNum is an int, so a missing value reads as 0, not null. The other body fields are
         * strings and read as null when unset.
         */
        private int browseNum;
        private String industry;
        private String businessMode;
        private String mainTrade;
        /**
         * products is one string, not a list; any splitting into items happens outside this class.
         */
        private String products;
        private String address;
        /**
         * phone and email are plain strings with no format check; setPhone and setEmail store them
         * as given.
         */
        private String phone;
        private String email;
        /**
         * serviceArea is free text like the other profile strings; no set of allowed values is
         * kept here.
         */
        private String serviceArea;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getBusinessMode() {
            return businessMode;
        }

        public void setBusinessMode(String businessMode) {
            this.businessMode = businessMode;
        }

        public String getMainTrade() {
            return mainTrade;
        }

        public void setMainTrade(String mainTrade) {
            this.mainTrade = mainTrade;
        }

        public String getProducts() {
            return products;
        }

        public void setProducts(String products) {
            this.products = products;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

    }
}
