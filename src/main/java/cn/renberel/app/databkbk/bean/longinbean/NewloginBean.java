/*
 * Holds the user-information reply, which matches LoginBean's body except that it lacks the three
 * attention fields and adds isAdminAndUp.
 */
package cn.renberel.app.databkbk.bean.longinbean;

/** Reply of apiUrls.userInformation as LoginGuard.saveLoginInfo reads it. */
public class NewloginBean {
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
         * The ids are ints that read 0 when absent, as in LoginBean.
         */
        private int businessmanId;
        private int companyId;
        private int enterpriseId;
        private int userId;
        private String userLogo;
        private int userType;
        private String name;
        private String phone;
        private String companyName;
        /**
         * A String rather than a boolean, so any check on it must compare text.
         */
        private String isAdminAndUp;

        public int getBusinessmanId() {
            return businessmanId;
        }

        public int getCompanyId() {
            return companyId;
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

        public String getCompanyName() {
            return companyName;
        }

        public String getIsAdminAndUp() {
            return isAdminAndUp;
        }
    }
}
