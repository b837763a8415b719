package cn.renberel.app.databkbk.bean.mybean;

/**
 * How complete the user's profile is (the reply envelope; its body).
 */
public class UserInfoPrecentBean {
    private int isSuccess;
    private String errorMsg;
    private BodyBean body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
    }
}
