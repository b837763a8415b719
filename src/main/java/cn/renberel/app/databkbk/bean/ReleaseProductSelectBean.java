/*
 * Holds the candidates for the two filter lookups named above, behind a status int and an error
 * message. Each entry has a name and a company name.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/** 品名/厂家候选 (/enterprise/getCategoryFilter, /mainProduct/getProducerFilter). */
public class ReleaseProductSelectBean {
    private int isSuccess;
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
        private String name;
        /**
         * Each row carries both strings, and either one reads as null when it is absent.
         */
        private String companyName;

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
