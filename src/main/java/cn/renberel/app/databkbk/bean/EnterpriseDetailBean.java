/*
 * Holds the parsed reply for a single enterprise: a success flag, an error code and message, an
 * untyped page field and one BodyBean rather than a list. The body holds the name and logo, view,
 * collection and comment counts, a collection flag and contact details. It also holds industry and
 * business text, an introduction, and two pairs of map coordinates. Text fields, counts and the
 * flag have setters, so a caller can change them on the held instance. The four coordinates have
 * getters only.
 */
package cn.renberel.app.databkbk.bean;

public class EnterpriseDetailBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private Object page;
    /**
     * A single object rather than a list, so callers read getBody() directly with no index.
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

    public static class BodyBean {
        private String enterpriseName;
        private String logo;
        /**
         * The counts and the isCollection flag are independent fields. Calling setIsCollection
         * does not change collectionNum, so a caller that changes one must adjust the other
         * itself.
         */
        private int browseNum;
        private int collectionNum;
        private int commentNum;
        /**
         * A number used as a flag rather than a boolean; this class does not decode its values.
         */
        private int isCollection;
        private String phone;
        private String address;
        private String industry;
        private String mainLines;
        private String productService;
        private String productSeries;
        private String businessMode;
        /**
         * longitude with latitude forms one pair, and gdlongitude with gdlatitude forms another.
         * Nothing here converts one pair into the other, so a caller must read the pair that fits
         * the coordinate system it works in.
         */
        private double longitude;
        private double latitude;
        private double gdlongitude;
        private double gdlatitude;
        private String email;
        private String website;
        private String introduction;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getMainLines() {
            return mainLines;
        }

        public void setMainLines(String mainLines) {
            this.mainLines = mainLines;
        }

        public String getProductService() {
            return productService;
        }

        public void setProductService(String productService) {
            this.productService = productService;
        }

        public String getProductSeries() {
            return productSeries;
        }

        public void setProductSeries(String productSeries) {
            this.productSeries = productSeries;
        }

        public String getBusinessMode() {
            return businessMode;
        }

        public void setBusinessMode(String businessMode) {
            this.businessMode = businessMode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * The coordinates have getters but no setters, so after parsing they cannot be changed
         * through this class.
         */
        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getGdlongitude() {
            return gdlongitude;
        }

        public double getGdlatitude() {
            return gdlatitude;
        }

    }
}
