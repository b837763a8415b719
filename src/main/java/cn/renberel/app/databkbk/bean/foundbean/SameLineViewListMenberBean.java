/*
 * Holds a list of people, each with ids, name, city, type, job, enterprise name, a flag, a logo
 * address and main lines, all exposed through getters only.
 */
package cn.renberel.app.databkbk.bean.foundbean;

import java.util.List;

/**
 * People of the same line (apiUrls.memberSameLineView).
 */
public class SameLineViewListMenberBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * Null when the key is absent and empty for an empty array, so callers that loop over it must
     * handle both.
     */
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
        private int id;
        private int enterpriseId;
        private String name;
        private String city;
        private String type;
        private String job;
        private String enterpriseName;
        /**
         * The ids and bestFlag are ints, so an absent key reads 0 rather than null.
         */
        private int bestFlag;
        private String userLogo;
        private String mainLines;

        public int getId() {
            return id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getType() {
            return type;
        }

        public String getJob() {
            return job;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getBestFlag() {
            return bestFlag;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getMainLines() {
            return mainLines;
        }
    }
}
