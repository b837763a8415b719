/*
 * Holds the parsed member list reply: a success flag, an error message and a body wrapping the
 * company member list. Each member has an id, name, title, phone number, position, remark and a
 * bestFlag int. A member is reached through getBody() and then getCompanyMemberList(); either one
 * stays null when the reply leaves it out.
 */
package cn.renberel.app.databkbk.bean.AmbitusBean;

import java.util.List;

/** 企业人员列表 (/member/memberListInfo). */
public class MemberListBean {
    private int isSuccess;
    /**
     * errorCode is filled when parsed, but it has no getter, so only isSuccess and errorMsg can be
     * read.
     */
    private String errorCode;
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
        private List<CompanyMemberListBean> companyMemberList;

        public List<CompanyMemberListBean> getCompanyMemberList() {
            return companyMemberList;
        }

        public static class CompanyMemberListBean {
            private int memberId;
            private String memberName;
            private String title;
            private String phoneNo;
            private String position;
            private String remark;
            /**
             * Kept as the raw int from the reply; its values are given no meaning in this class.
             */
            private int bestFlag;

            public int getMemberId() {
                return memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getTitle() {
                return title;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getPosition() {
                return position;
            }

            public String getRemark() {
                return remark;
            }

            public int getBestFlag() {
                return bestFlag;
            }
        }
    }
}
