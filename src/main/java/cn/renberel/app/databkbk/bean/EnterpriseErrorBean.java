package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * 企业纠错类型: the error kinds a user can report on an enterprise.
 */
public class EnterpriseErrorBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private List<String> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<String> getBody() {
        return body;
    }
}
