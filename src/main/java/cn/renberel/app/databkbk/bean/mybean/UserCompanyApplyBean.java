/*
 * Carries the company verification reply: a success flag, an error code and message, and a body
 * with user type, status, apply type, two photo addresses and a reject reason. The fields have
 * getters only.
 */
package cn.renberel.app.databkbk.bean.mybean;

/** Reply of apiUrls.queryJoinCompanyStatus: the user's company verification application. */
public class UserCompanyApplyBean {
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
        private int userType;
        /**
         * status and applyType are int codes set by the server. An omitted field reads as 0, which
         * cannot be told apart from a 0 that was sent.
         */
        private int status;
        private int applyType;
        private String nameCardPhoto;
        private String businessLicencePhoto;
        private String rejectReason;

        public int getUserType() {
            return userType;
        }

        public int getStatus() {
            return status;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getNameCardPhoto() {
            return nameCardPhoto;
        }

        public String getBusinessLicencePhoto() {
            return businessLicencePhoto;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
