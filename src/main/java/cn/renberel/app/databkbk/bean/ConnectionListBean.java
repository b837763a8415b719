/*
 * Holds a parsed list reply: a success flag, an error code and message, an untyped page field, and
 * BodyBean rows of people. Each row has an id, a logo image, a name, a city, three category
 * levels, a job, a company name, an enterprise id and a friends int. Every field has both a getter
 * and a setter, so callers can read parsed values or fill an instance themselves.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

public class ConnectionListBean {

    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    /**
     * Object-typed, so whatever the reply sends is kept as parsed; this class promises no
     * structure for it.
     */
    private Object page;
    private List<BodyBean> body;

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

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        private int id;
        private String userLogo;
        private String name;
        private String city;
        /**
         * Three separate strings, one per category level; any one of them can be null on its own
         * when the reply omits it.
         */
        private String firstCategory;
        private String secondCategory;
        private String thirdCategory;
        private String job;
        private String companyName;
        /**
         * An int, not a boolean, so it holds whatever number the reply sends; its values carry no
         * meaning here.
         */
        private int friends;
        /**
         * id and enterpriseId are separate numbers; the row's own id is not the enterprise's id.
         */
        private int enterpriseId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFirstCategory() {
            return firstCategory;
        }

        public void setFirstCategory(String firstCategory) {
            this.firstCategory = firstCategory;
        }

        public String getSecondCategory() {
            return secondCategory;
        }

        public void setSecondCategory(String secondCategory) {
            this.secondCategory = secondCategory;
        }

        public String getThirdCategory() {
            return thirdCategory;
        }

        public void setThirdCategory(String thirdCategory) {
            this.thirdCategory = thirdCategory;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getFriends() {
            return friends;
        }

        public void setFriends(int friends) {
            this.friends = friends;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

    }
}
