/*
 * Holds a login reply: a status envelope and the signed-in user's record, with ids, company, logo,
 * user type, name, phone and three followed-interest texts.
 */
package cn.renberel.app.databkbk.bean.longinbean;

/** Reply of the login calls (apiUrls.loginUrl, loginNoPwd). */
public class LoginBean {
    /**
     * Same status envelope as the other replies here; the body is a single object, not a list.
     */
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
         * All four ids are ints, so an id missing from the reply reads 0 and looks the same as an
         * actual 0.
         */
        private int businessmanId;
        private int companyId;
        private String companyName;
        private int enterpriseId;
        private int userId;
        private String userLogo;
        private int userType;
        private String name;
        private String phone;
        /**
         * The three attention values are kept as single strings; this class does not split them.
         */
        private String attentionMaterial;
        private String attentionLines;
        private String attentionLabels;

        public int getBusinessmanId() {
            return businessmanId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public int getUserType() {
            return userType;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAttentionMaterial() {
            return attentionMaterial;
        }

        public String getAttentionLines() {
            return attentionLines;
        }

        public String getAttentionLabels() {
            return attentionLabels;
        }
    }
}
