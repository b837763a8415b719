/*
 * Holds a list reply of expert rows behind a status int and an error code and message. One row
 * type serves both replies named above, so any field a reply leaves out reads as null, or 0 for
 * the ints.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.expertList (the experts) and apiUrls.expertItalk (the experts the user asked to meet offline, with the time and the need sent). */
public class SpecialistListBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private java.util.List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public java.util.List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * id is the expert and enterpriseId the company, both ints that read as 0 when absent.
         */
        private int id;
        private String headImg;
        private String name;
        private int enterpriseId;
        private String city;
        /**
         * The three category strings are separate levels; joining them for display is left to
         * callers.
         */
        private String firstCategory;
        private String secondCategory;
        private String thirdCategory;
        private String enterpriseName;
        private String nameCardPositon;
        /**
         * talkTime and content carry the meeting time and the need as plain strings, with no
         * parsing here.
         */
        private String talkTime;
        private String content;

        public int getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getCity() {
            return city;
        }

        public String getFirstCategory() {
            return firstCategory;
        }

        public String getSecondCategory() {
            return secondCategory;
        }

        public String getThirdCategory() {
            return thirdCategory;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getNameCardPositon() {
            return nameCardPositon;
        }

        public String getTalkTime() {
            return talkTime;
        }

        public String getContent() {
            return content;
        }
    }
}
