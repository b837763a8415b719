/*
 * Holds the list of sort rules, each an int id and a name, behind a status int. The rules are only
 * read here.
 */
package cn.renberel.app.databkbk.bean.connectionbean;

import java.util.List;

/**
 * 人脉排序规则 (/dict/memberOrderRule).
 */
public class MemberOrderRuleBean {
    private int isSuccess;
    private String errorCode;
    private String errorMsg;
    private List<BodyBean> body;

    public int getIsSuccess() {
        return isSuccess;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * id is the value that stands for a rule and name is its label; an absent id reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
