/*
 * Holds the response for one enterprise detail page as plain mutable objects. A top-level envelope
 * carries a success flag, an error code and message, a page value and a body. The body groups one
 * commerce-registration record, one pandect record and one tax record, plus two lists of
 * shareholder rows and outbound-investment rows. No method computes, validates or converts
 * anything: each setter stores the reference it is given and each getter returns that same
 * reference. Every field starts as null, or 0 for the int flag, until its setter runs, so callers
 * must expect any part to be missing.
 */
package cn.renberel.app.databkbk.bean.shouyebean;

import java.util.List;

/**
 * Top-level envelope around the body. The class does not tie isSuccess to errorCode or errorMsg,
 * so deciding which of them signals a failure, and when the body can be trusted, is left entirely
 * to the reading code.
 */
public class DetailPageBccBean {

    /**
     * Stays null until setBody is called, so a chain such as getBody().getQccEnterpriseTaxInfo()
     * throws a NullPointerException unless the body is checked first.
     */
    private BodyBean body;
    /**
     * A primitive int, so it reads 0 when never set and an unset flag cannot be told apart from an
     * explicit 0.
     */
    private int isSuccess;
    /**
     * Typed Object, so it can hold a number, a string or null. Compare it with equals or check its
     * type with instanceof before casting, since a direct cast to the wrong type throws
     * ClassCastException.
     */
    private Object errorCode;
    private String errorMsg;
    /**
     * Typed Object with no shape enforced. getPage returns whatever was stored, including null,
     * and readers must check the runtime type themselves.
     */
    private Object page;

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    /**
     * Returns the stored instance itself, so changing fields on the returned body changes this
     * response for every other holder of it.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The class gives no meaning to particular values of this flag. It only returns the int last
     * stored, or 0 if none was.
     */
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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Static nested class, so it holds no reference to an outer envelope and can be built, stored
     * or passed on alone. Its five parts are independent, and any of them may be null when the
     * body itself is present.
     */
    public static class BodyBean {

        private QccEnterpriseIndustryCommerceInfoBean qccEnterpriseIndustryCommerceInfo;
        private QccEnterprisePandectBean qccEnterprisePandect;
        private QccEnterpriseTaxInfoBean qccEnterpriseTaxInfo;
        /**
         * For both list fields, null and an empty list are different states: a missing list leaves
         * null, and iterating it without a check throws. The setter keeps the caller's list rather
         * than a copy.
         */
        private List<QccEnterpriseStockInfoListBean> qccEnterpriseStockInfoList;
        private List<QccEnterpriseInvestmentAbroadListBean> qccEnterpriseInvestmentAbroadList;

        public QccEnterpriseIndustryCommerceInfoBean getQccEnterpriseIndustryCommerceInfo() {
            return qccEnterpriseIndustryCommerceInfo;
        }

        public void setQccEnterpriseIndustryCommerceInfo(QccEnterpriseIndustryCommerceInfoBean qccEnterpriseIndustryCommerceInfo) {
            this.qccEnterpriseIndustryCommerceInfo = qccEnterpriseIndustryCommerceInfo;
        }

        public QccEnterprisePandectBean getQccEnterprisePandect() {
            return qccEnterprisePandect;
        }

        public void setQccEnterprisePandect(QccEnterprisePandectBean qccEnterprisePandect) {
            this.qccEnterprisePandect = qccEnterprisePandect;
        }

        public QccEnterpriseTaxInfoBean getQccEnterpriseTaxInfo() {
            return qccEnterpriseTaxInfo;
        }

        public void setQccEnterpriseTaxInfo(QccEnterpriseTaxInfoBean qccEnterpriseTaxInfo) {
            this.qccEnterpriseTaxInfo = qccEnterpriseTaxInfo;
        }

        /**
         * Returns the live list. Sorting it or removing rows in place alters what every other
         * holder of this body sees.
         */
        public List<QccEnterpriseStockInfoListBean> getQccEnterpriseStockInfoList() {
            return qccEnterpriseStockInfoList;
        }

        public void setQccEnterpriseStockInfoList(List<QccEnterpriseStockInfoListBean> qccEnterpriseStockInfoList) {
            this.qccEnterpriseStockInfoList = qccEnterpriseStockInfoList;
        }

        public List<QccEnterpriseInvestmentAbroadListBean> getQccEnterpriseInvestmentAbroadList() {
            return qccEnterpriseInvestmentAbroadList;
        }

        public void setQccEnterpriseInvestmentAbroadList(List<QccEnterpriseInvestmentAbroadListBean> qccEnterpriseInvestmentAbroadList) {
            this.qccEnterpriseInvestmentAbroadList = qccEnterpriseInvestmentAbroadList;
        }

        /**
         * Commerce-registration record, mixing String fields with Object fields. Each getter
         * returns exactly what was stored, with no defaults filled in.
         */
        public static class QccEnterpriseIndustryCommerceInfoBean {

            /**
             * Typed Object here, as in the other nested records. Turning it into text needs
             * String.valueOf or an instanceof check, since a cast fails on a non-string value.
             */
            private Object enterpriseName;
            private String legalPerson;
            /**
             * Stored as text, so any arithmetic needs parsing first. For example, "100" + "50"
             * with the Java + operator yields "10050", not 150, and text that is not a number
             * makes Double.parseDouble throw NumberFormatException.
             */
            private String registeredCapital;
            /**
             * No date format is enforced. Comparing these strings as text can mis-order them:
             * "2019-10-01" sorts before "2019-9-01" because '1' is less than '9'.
             */
            private String establishmentDate;
            private String managementForms;
            private String creditCode;
            private Object taxpayerIdentificationNo;
            private Object registrationMark;
            private Object organizationCode;
            private String companyType;
            /**
             * Typed Object, so a reader cannot assume it is a count. Check the runtime type before
             * treating it as a number or as text.
             */
            private Object staffSize;
            private String businessTerm;
            private String registrationAuthority;
            private String issueDate;
            private Object englishName;
            private Object beforeUsedName;
            private Object area;
            private Object industry;
            private Object enterpriseAddress;
            /**
             * Plain String with no length limit or trimming applied by the bean.
             */
            private String businessScope;

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public String getEstablishmentDate() {
                return establishmentDate;
            }

            public void setEstablishmentDate(String establishmentDate) {
                this.establishmentDate = establishmentDate;
            }

            public String getManagementForms() {
                return managementForms;
            }

            public void setManagementForms(String managementForms) {
                this.managementForms = managementForms;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public Object getTaxpayerIdentificationNo() {
                return taxpayerIdentificationNo;
            }

            public void setTaxpayerIdentificationNo(Object taxpayerIdentificationNo) {
                this.taxpayerIdentificationNo = taxpayerIdentificationNo;
            }

            public Object getRegistrationMark() {
                return registrationMark;
            }

            public void setRegistrationMark(Object registrationMark) {
                this.registrationMark = registrationMark;
            }

            public Object getOrganizationCode() {
                return organizationCode;
            }

            public void setOrganizationCode(Object organizationCode) {
                this.organizationCode = organizationCode;
            }

            public String getCompanyType() {
                return companyType;
            }

            public void setCompanyType(String companyType) {
                this.companyType = companyType;
            }

            public Object getStaffSize() {
                return staffSize;
            }

            public void setStaffSize(Object staffSize) {
                this.staffSize = staffSize;
            }

            public String getBusinessTerm() {
                return businessTerm;
            }

            public void setBusinessTerm(String businessTerm) {
                this.businessTerm = businessTerm;
            }

            public String getRegistrationAuthority() {
                return registrationAuthority;
            }

            public void setRegistrationAuthority(String registrationAuthority) {
                this.registrationAuthority = registrationAuthority;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public Object getEnglishName() {
                return englishName;
            }

            public void setEnglishName(Object englishName) {
                this.englishName = englishName;
            }

            public Object getBeforeUsedName() {
                return beforeUsedName;
            }

            public void setBeforeUsedName(Object beforeUsedName) {
                this.beforeUsedName = beforeUsedName;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public Object getIndustry() {
                return industry;
            }

            public void setIndustry(Object industry) {
                this.industry = industry;
            }

            public Object getEnterpriseAddress() {
                return enterpriseAddress;
            }

            public void setEnterpriseAddress(Object enterpriseAddress) {
                this.enterpriseAddress = enterpriseAddress;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }
        }

        /**
         * Repeats id and enterpriseName as Object fields. Nothing in the bean checks that this
         * name matches the one in the commerce-registration record.
         */
        public static class QccEnterprisePandectBean {

            private Object id;
            private Object enterpriseName;
            private String enterpriseStrengthRank;
            private String payDutySection;
            /**
             * Both margins are text. Comparing them as strings gives wrong orderings, for example
             * "10.2" sorts before "9.5", so parse each value to a number before ranking or
             * comparing.
             */
            private String netProfitMargin;
            private String grossProfitMargin;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getEnterpriseStrengthRank() {
                return enterpriseStrengthRank;
            }

            public void setEnterpriseStrengthRank(String enterpriseStrengthRank) {
                this.enterpriseStrengthRank = enterpriseStrengthRank;
            }

            public String getPayDutySection() {
                return payDutySection;
            }

            public void setPayDutySection(String payDutySection) {
                this.payDutySection = payDutySection;
            }

            public String getNetProfitMargin() {
                return netProfitMargin;
            }

            public void setNetProfitMargin(String netProfitMargin) {
                this.netProfitMargin = netProfitMargin;
            }

            public String getGrossProfitMargin() {
                return grossProfitMargin;
            }

            public void setGrossProfitMargin(String grossProfitMargin) {
                this.grossProfitMargin = grossProfitMargin;
            }
        }

        /**
         * Although this record carries year and seq, the body holds only one instance of it rather
         * than a list, so a single year's values fit here at a time.
         */
        public static class QccEnterpriseTaxInfoBean {

            private Object id;
            private Object enterpriseName;
            private Object seq;
            private String year;
            private String taxpayerIdentificationNumber;
            private String taxPayingCredit;
            private Object evaluationUnit;
            /**
             * payDuty, owingTaxes and owingTaxesBalance are independent strings. No relation
             * between owingTaxes and owingTaxesBalance is computed or checked, and any totals must
             * be derived by parsing each one.
             */
            private String payDuty;
            private String owingTaxes;
            private String owingTaxesBalance;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public Object getSeq() {
                return seq;
            }

            public void setSeq(Object seq) {
                this.seq = seq;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getTaxpayerIdentificationNumber() {
                return taxpayerIdentificationNumber;
            }

            public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
                this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
            }

            public String getTaxPayingCredit() {
                return taxPayingCredit;
            }

            public void setTaxPayingCredit(String taxPayingCredit) {
                this.taxPayingCredit = taxPayingCredit;
            }

            public Object getEvaluationUnit() {
                return evaluationUnit;
            }

            public void setEvaluationUnit(Object evaluationUnit) {
                this.evaluationUnit = evaluationUnit;
            }

            public String getPayDuty() {
                return payDuty;
            }

            public void setPayDuty(String payDuty) {
                this.payDuty = payDuty;
            }

            public String getOwingTaxes() {
                return owingTaxes;
            }

            public void setOwingTaxes(String owingTaxes) {
                this.owingTaxes = owingTaxes;
            }

            public String getOwingTaxesBalance() {
                return owingTaxesBalance;
            }

            public void setOwingTaxesBalance(String owingTaxesBalance) {
                this.owingTaxesBalance = owingTaxesBalance;
            }
        }

        /**
         * One shareholder row, held in the body's list. The class does not override equals or
         * hashCode, so two rows with identical field values still count as different in contains,
         * indexOf or a HashSet.
         */
        public static class QccEnterpriseStockInfoListBean {

            private Object id;
            private Object enterpriseName;
            private String stockholderName;
            /**
             * Text, so summing ratios across the list requires parsing each row. The bean does not
             * guarantee that the rows add up to any total.
             */
            private String shareholdingRatio;
            private String subscribedCapital;
            private String subscribedDate;
            private String stockholderType;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getStockholderName() {
                return stockholderName;
            }

            public void setStockholderName(String stockholderName) {
                this.stockholderName = stockholderName;
            }

            public String getShareholdingRatio() {
                return shareholdingRatio;
            }

            public void setShareholdingRatio(String shareholdingRatio) {
                this.shareholdingRatio = shareholdingRatio;
            }

            public String getSubscribedCapital() {
                return subscribedCapital;
            }

            public void setSubscribedCapital(String subscribedCapital) {
                this.subscribedCapital = subscribedCapital;
            }

            public String getSubscribedDate() {
                return subscribedDate;
            }

            public void setSubscribedDate(String subscribedDate) {
                this.subscribedDate = subscribedDate;
            }

            public String getStockholderType() {
                return stockholderType;
            }

            public void setStockholderType(String stockholderType) {
                this.stockholderType = stockholderType;
            }
        }

        /**
         * One outbound-investment row. As with shareholder rows, equality is object identity, so
         * duplicates with the same values are not merged or detected.
         */
        public static class QccEnterpriseInvestmentAbroadListBean {

            private Object id;
            private Object enterpriseName;
            private String investedEnterpriseName;
            private String investedLegal;
            private String registeredCapital;
            /**
             * Stored as text like the shareholder ratio. Any numeric use, such as sorting rows by
             * rate, needs parsing and handling of entries that are not numbers.
             */
            private String investmentRate;
            /**
             * Typed Object while the other date fields in this body are String, so a reader must
             * check the runtime type before formatting it.
             */
            private Object foundDate;
            /**
             * Free text with no allowed set of values enforced. Compare it with equals rather than
             * ==, since two equal strings may be different instances.
             */
            private String status;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getInvestedEnterpriseName() {
                return investedEnterpriseName;
            }

            public void setInvestedEnterpriseName(String investedEnterpriseName) {
                this.investedEnterpriseName = investedEnterpriseName;
            }

            public String getInvestedLegal() {
                return investedLegal;
            }

            public void setInvestedLegal(String investedLegal) {
                this.investedLegal = investedLegal;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public String getInvestmentRate() {
                return investmentRate;
            }

            public void setInvestmentRate(String investmentRate) {
                this.investmentRate = investmentRate;
            }

            public Object getFoundDate() {
                return foundDate;
            }

            public void setFoundDate(Object foundDate) {
                this.foundDate = foundDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
