/*
 * Holds the parsed reply listing contact requests: a success flag, an error code and message, and
 * a list of BodyBean records. Each record pairs its own id with a memberId and that member's name,
 * head image, enterprise, title, phone and mail. It also carries the question, a city, three
 * category levels, main lines and three long time values. Fields are read-only from outside;
 * whatever parses the reply fills them.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.questionsList: the user's contact requests to people, by state (101 waiting, 102 agreed, 103 refused). */
public class ApplyForRecordBean {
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
         * Two separate ids: id belongs to the record, and memberId to the member shown in it. They
         * should not be swapped.
         */
        private int id;
        private int memberId;
        private String headImg;
        private String memberName;
        private String enterpriseName;
        private String title;
        private String question;
        private String city;
        private String firstCategory;
        private String secondCategory;
        private String thirdCategory;
        /**
         * These three are long, not int, because millisecond-sized timestamps pass the int limit
         * of about 2.1 billion. A current epoch time in milliseconds is around 1.7 trillion.
         */
        private long replyTimeNumber;
        private long invalidTime;
        private long sysTime;
        private String memberPhone;
        private String memberMail;
        private String mainLines;

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMemberName() {
            return memberName;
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

        public long getReplyTimeNumber() {
            return replyTimeNumber;
        }

        public long getInvalidTime() {
            return invalidTime;
        }

        public long getSysTime() {
            return sysTime;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getMemberMail() {
            return memberMail;
        }

        public String getMainLines() {
            return mainLines;
        }
    }
}
