/*
 * Holds a list reply of the user's questions to experts. Each row joins the question with the
 * expert's name, photo, company, categories and contacts. The row type has no field for the state
 * codes named above. Its time fields are a reply-time string and two longs.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.expertUserOrders: the user's technical questions to experts, by state (101 waiting, 102 answered, 103 refused). */
public class TechnologyAdvisoryBean {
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
         * entityId and expertId are two separate ints; both read as 0 when absent.
         */
        private int entityId;
        private int expertId;
        private String headImg;
        private String expertName;
        private String enterpriseName;
        private String title;
        /**
         * question is the full text and title a separate string; neither is shortened here.
         */
        private String question;
        private String city;
        private String firstCategory;
        private String secondCategory;
        private String thirdCategory;
        /**
         * readTip is an int whose values this class does not interpret.
         */
        private int readTip;
        private String replyTime;
        /**
         * invalidTime and sysTime are longs side by side, so a caller can subtract one from the
         * other. For example, 5000 minus 2000 leaves 3000, in whatever unit both use.
         */
        private long invalidTime;
        private long sysTime;
        /**
         * expertPhone and expertMail are plain strings with no format check.
         */
        private String expertPhone;
        private String expertMail;
        /**
         * mainLines is a single string, not a list.
         */
        private String mainLines;

        public int getEntityId() {
            return entityId;
        }

        public int getExpertId() {
            return expertId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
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

        public int getReadTip() {
            return readTip;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public long getInvalidTime() {
            return invalidTime;
        }

        public long getSysTime() {
            return sysTime;
        }

        public String getExpertPhone() {
            return expertPhone;
        }

        public String getExpertMail() {
            return expertMail;
        }

        public String getMainLines() {
            return mainLines;
        }
    }
}
