/*
 * Result holder with an error message and an int success flag. Until they are set, isSuccess is 0
 * and errorMsg is null.
 */
package cn.renberel.app.databkbk.bean.longinbean;

public class PerfectInformationBean {

    private String errorMsg;
    private int isSuccess;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
