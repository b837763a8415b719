/*
 * Holds the remaining-count reply: a status int, an error code and message, and a body whose only
 * value is surplusCount.
 */
package cn.renberel.app.databkbk.bean;

/** Reply of apiUrls.lockSurplusCount: the points (unlocks) the user has left. */
public class UnLockCountBean {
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
         * If body is absent, getBody() returns null. If only the count is absent, it reads as 0,
         * the same as none left.
         */
        private int surplusCount;

        public int getSurplusCount() {
            return surplusCount;
        }
    }
}
