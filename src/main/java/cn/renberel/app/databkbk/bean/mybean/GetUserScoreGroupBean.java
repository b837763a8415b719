/*
 * Wraps an int status, an untyped error code, error message and page, and a nested BodyBean of
 * score figures. All fields are private, and each has a getter and setter pair.
 */
package cn.renberel.app.databkbk.bean.mybean;

/**
 * 用户积分模块
 */
public class GetUserScoreGroupBean {

    private BodyBean body;
    /**
     * This is the success flag as an int, and it is 0 if never set.
     */
    private int isSuccess;
    /**
     * These three are typed as Object, so callers must check the runtime type before using a
     * value, and each is null when never set.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object page;

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The class is static nested, so it can be created without an outer GetUserScoreGroupBean.
     * Each of its int fields defaults to 0.
     */
    public static class BodyBean {

        /**
         * Because the field name starts with get, its accessors are named getGetTotalScore and
         * setGetTotalScore.
         */
        private int getTotalScore;
        private int score;
        private int consumeTotalScore;
        private int userId;

        public int getGetTotalScore() {
            return getTotalScore;
        }

        public void setGetTotalScore(int getTotalScore) {
            this.getTotalScore = getTotalScore;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getConsumeTotalScore() {
            return consumeTotalScore;
        }

        public void setConsumeTotalScore(int consumeTotalScore) {
            this.consumeTotalScore = consumeTotalScore;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
