/*
 * Holds a list of member rows behind a status int and an error message. Each row has ids for the
 * person and the company, an avatar, name, city, category, job, company name, a friends count, a
 * bestFlag code and main lines. Fields can only be read, and absent ones read as 0 or null.
 */
package cn.renberel.app.databkbk.bean.connectionbean;

import java.util.List;

/**
 * 人脉 (/member/filterMembers): the people matching the chosen filters and sort.
 */
public class FilterMembersBean {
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
         * id is the member and enterpriseId the company; both are ints that read as 0 when absent.
         */
        private int id;
        private int enterpriseId;
        private String userLogo;
        private String name;
        private String city;
        private String firstCategory;
        private String job;
        private String companyName;
        /**
         * friends is an int count, so an absent value reads as 0 rather than null.
         */
        private int friends;
        /** 0 none, 1/2 card not verified/verified, 3/4 authenticated/not */
        private int bestFlag;
        /**
         * mainLines is one string, not a list; any splitting into lines happens outside.
         */
        private String mainLines;

        public int getId() {
            return id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getFirstCategory() {
            return firstCategory;
        }

        public String getJob() {
            return job;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getFriends() {
            return friends;
        }

        public int getBestFlag() {
            return bestFlag;
        }

        public String getMainLines() {
            return mainLines;
        }
    }
}
