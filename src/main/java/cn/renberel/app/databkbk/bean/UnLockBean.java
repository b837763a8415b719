/*
 * Holds the list of unlocked people behind a status int and an error message. Each row has its own
 * id, the unlocked member's id, name, position, phone and company, a creation-time string, a
 * remark and a bestFlag int. No setters exist, so the rows are read-only through this class.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** Reply of apiUrls.unlockCustomers: the people whose phone numbers the user has unlocked. */
public class UnLockBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * id and unlockedMemberId are two separate ints, and the member id is the one that refers
         * to the person. Swapping them would point at the wrong entry.
         */
        private int id;
        private int unlockedMemberId;
        private String memberName;
        private String memberPosition;
        private String memberPhone;
        private String enterpriseName;
        /**
         * createTimeStr is ready-made text, so no time arithmetic is possible without parsing it.
         */
        private String createTimeStr;
        private String remark;
        /**
         * bestFlag is an int that this class leaves uninterpreted. The field of the same name in
         * FilterMembersBean lists codes 0 to 4, but nothing here ties the two together.
         */
        private int bestFlag;

        public int getId() {
            return id;
        }

        public int getUnlockedMemberId() {
            return unlockedMemberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPosition() {
            return memberPosition;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getRemark() {
            return remark;
        }

        public int getBestFlag() {
            return bestFlag;
        }
    }
}
