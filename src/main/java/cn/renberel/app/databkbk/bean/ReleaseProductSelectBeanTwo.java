/*
 * Holds one result set as plain data: an outer object carrying a page value, an int success flag,
 * an error code and message, and a list of nested BodyBean records. Each BodyBean keeps a few
 * fields as int or String and stores every other attribute as an untyped Object. Every method is a
 * plain getter or setter with no validation, conversion or shared state, so the values read back
 * are exactly the ones last assigned. Nothing needs to be called in any order, and fields never
 * set read back as null, or as 0 for the int fields.
 */
package cn.renberel.app.databkbk.bean;

import java.util.List;

/**
 * The outer holder; its only structure is the list of BodyBean entries, and the other fields
 * describe the result as a whole.
 */
public class ReleaseProductSelectBeanTwo {

    /**
     * Untyped, so any object can be stored here; callers must know the runtime type before
     * casting, and it is null until set.
     */
    private Object page;
    /**
     * A primitive int, so an unset flag reads as 0 and cannot be told apart from an explicit 0.
     */
    private int isSuccess;
    /**
     * Both error fields are Object rather than String, so the code places no limit on what they
     * hold; reading either one needs a cast or toString().
     */
    private Object errorCode;
    private Object errorMsg;
    /**
     * Starts as null, not an empty list, so callers must check for null before iterating.
     */
    private List<BodyBean> body;

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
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
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here;
     * passing null clears the body.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static nested, so instances can be created without an outer ReleaseProductSelectBeanTwo;
     * each one is an independent record with no link back to its container.
     */
    public static class BodyBean {

        /**
         * Primitive int defaulting to 0, so a record whose id was never set reads back as id 0.
         */
        private int id;
        private String name;
        /**
         * This and most of the later attributes are plain Object, so the class enforces no type,
         * format or range on them.
         */
        private Object tel;
        private Object email;
        private Object webSite;
        private Object englishName;
        /**
         * One of the few attributes typed as String here, along with name, address and the three
         * region names.
         */
        private String type;
        private Object createTime;
        private Object companyId;
        /**
         * Coordinates are stored as Object, not numbers, so any distance or map math needs a cast
         * or a parse first.
         */
        private Object longitude;
        private Object latitude;
        /**
         * A second coordinate pair kept apart from longitude and latitude; nothing here converts
         * between the two pairs or keeps them in step.
         */
        private Object gdlongitude;
        private Object gdlatitude;
        private String address;
        private Object baseFirstCategory;
        private Object baseSecondCategory;
        private Object baseThirdCategory;
        private Object mainLines;
        private Object businessMode;
        private Object profile;
        /**
         * The province, city and district names are three independent Strings; nothing here checks
         * that they agree with address.
         */
        private String provinceName;
        private String cityName;
        private String districtName;
        /**
         * Primitive int like id, so it defaults to 0 when unset.
         */
        private int businessmanId;
        private Object isFavorite;
        private Object distance;
        /**
         * registerDate and registerDateStr are stored separately, and setting one never updates
         * the other.
         */
        private Object registerDate;
        private Object registerDateStr;
        private Object serviceArea;
        private Object employeeNum;
        private Object plantArea;
        private Object customerGroup;
        private Object processingMethod;
        private Object craft;
        private Object mainProduct;
        /**
         * The counters are Object, so incrementing one means reading it, casting it, computing the
         * new value and setting it back.
         */
        private Object favoriteQty;
        private Object browseQty;
        private Object shareQty;
        private Object isProcess;
        private Object managementSystemCertification;
        private Object productQualityCertification;
        private Object monthlyOutput;
        private Object yearSalesVolume;
        private Object yearExportVolume;
        private Object brandsName;
        private Object qualityControl;
        private Object depositBank;
        private Object accountCode;
        private Object warehouse1;
        private Object warehouse2;
        private Object rangeServices;
        private Object resellerLevel;
        private Object contacts;
        private Object fax;
        private Object postcode;
        private Object putIntoProductionTime;
        private Object yearCapacity;
        private Object baseType;
        private Object productionBase;
        private Object zjcFlag;
        /**
         * width and height are the only ints besides id and businessmanId, and both read as 0
         * until set.
         */
        private int width;
        private int height;
        /**
         * The last attribute and, like the others, untyped, so it can hold a single value or a
         * collection.
         */
        private Object deptMembers;

        /**
         * Returns the primitive directly, so there is no null case, only the default 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getTel() {
            return tel;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getWebSite() {
            return webSite;
        }

        public void setWebSite(Object webSite) {
            this.webSite = webSite;
        }

        public Object getEnglishName() {
            return englishName;
        }

        public void setEnglishName(Object englishName) {
            this.englishName = englishName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        /**
         * Returns whatever object was stored, or null; a cast to a numeric type fails at runtime
         * if something else was stored.
         */
        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getGdlongitude() {
            return gdlongitude;
        }

        public void setGdlongitude(Object gdlongitude) {
            this.gdlongitude = gdlongitude;
        }

        public Object getGdlatitude() {
            return gdlatitude;
        }

        public void setGdlatitude(Object gdlatitude) {
            this.gdlatitude = gdlatitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getBaseFirstCategory() {
            return baseFirstCategory;
        }

        public void setBaseFirstCategory(Object baseFirstCategory) {
            this.baseFirstCategory = baseFirstCategory;
        }

        public Object getBaseSecondCategory() {
            return baseSecondCategory;
        }

        public void setBaseSecondCategory(Object baseSecondCategory) {
            this.baseSecondCategory = baseSecondCategory;
        }

        public Object getBaseThirdCategory() {
            return baseThirdCategory;
        }

        public void setBaseThirdCategory(Object baseThirdCategory) {
            this.baseThirdCategory = baseThirdCategory;
        }

        public Object getMainLines() {
            return mainLines;
        }

        public void setMainLines(Object mainLines) {
            this.mainLines = mainLines;
        }

        public Object getBusinessMode() {
            return businessMode;
        }

        public void setBusinessMode(Object businessMode) {
            this.businessMode = businessMode;
        }

        public Object getProfile() {
            return profile;
        }

        public void setProfile(Object profile) {
            this.profile = profile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        /**
         * Like getId, never null, and 0 when unset.
         */
        public int getBusinessmanId() {
            return businessmanId;
        }

        public void setBusinessmanId(int businessmanId) {
            this.businessmanId = businessmanId;
        }

        /**
         * An Object, not a boolean, so a check such as Boolean.TRUE.equals(getIsFavorite()) avoids
         * a cast failure on other types or null.
         */
        public Object getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(Object isFavorite) {
            this.isFavorite = isFavorite;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getRegisterDate() {
            return registerDate;
        }

        /**
         * Only replaces registerDate; registerDateStr keeps its old value unless it is set too.
         */
        public void setRegisterDate(Object registerDate) {
            this.registerDate = registerDate;
        }

        public Object getRegisterDateStr() {
            return registerDateStr;
        }

        public void setRegisterDateStr(Object registerDateStr) {
            this.registerDateStr = registerDateStr;
        }

        public Object getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(Object serviceArea) {
            this.serviceArea = serviceArea;
        }

        public Object getEmployeeNum() {
            return employeeNum;
        }

        public void setEmployeeNum(Object employeeNum) {
            this.employeeNum = employeeNum;
        }

        public Object getPlantArea() {
            return plantArea;
        }

        public void setPlantArea(Object plantArea) {
            this.plantArea = plantArea;
        }

        public Object getCustomerGroup() {
            return customerGroup;
        }

        public void setCustomerGroup(Object customerGroup) {
            this.customerGroup = customerGroup;
        }

        public Object getProcessingMethod() {
            return processingMethod;
        }

        public void setProcessingMethod(Object processingMethod) {
            this.processingMethod = processingMethod;
        }

        public Object getCraft() {
            return craft;
        }

        public void setCraft(Object craft) {
            this.craft = craft;
        }

        public Object getMainProduct() {
            return mainProduct;
        }

        public void setMainProduct(Object mainProduct) {
            this.mainProduct = mainProduct;
        }

        public Object getFavoriteQty() {
            return favoriteQty;
        }

        public void setFavoriteQty(Object favoriteQty) {
            this.favoriteQty = favoriteQty;
        }

        public Object getBrowseQty() {
            return browseQty;
        }

        public void setBrowseQty(Object browseQty) {
            this.browseQty = browseQty;
        }

        public Object getShareQty() {
            return shareQty;
        }

        public void setShareQty(Object shareQty) {
            this.shareQty = shareQty;
        }

        public Object getIsProcess() {
            return isProcess;
        }

        public void setIsProcess(Object isProcess) {
            this.isProcess = isProcess;
        }

        public Object getManagementSystemCertification() {
            return managementSystemCertification;
        }

        public void setManagementSystemCertification(Object managementSystemCertification) {
            this.managementSystemCertification = managementSystemCertification;
        }

        public Object getProductQualityCertification() {
            return productQualityCertification;
        }

        public void setProductQualityCertification(Object productQualityCertification) {
            this.productQualityCertification = productQualityCertification;
        }

        public Object getMonthlyOutput() {
            return monthlyOutput;
        }

        public void setMonthlyOutput(Object monthlyOutput) {
            this.monthlyOutput = monthlyOutput;
        }

        public Object getYearSalesVolume() {
            return yearSalesVolume;
        }

        public void setYearSalesVolume(Object yearSalesVolume) {
            this.yearSalesVolume = yearSalesVolume;
        }

        public Object getYearExportVolume() {
            return yearExportVolume;
        }

        public void setYearExportVolume(Object yearExportVolume) {
            this.yearExportVolume = yearExportVolume;
        }

        public Object getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(Object brandsName) {
            this.brandsName = brandsName;
        }

        public Object getQualityControl() {
            return qualityControl;
        }

        public void setQualityControl(Object qualityControl) {
            this.qualityControl = qualityControl;
        }

        public Object getDepositBank() {
            return depositBank;
        }

        public void setDepositBank(Object depositBank) {
            this.depositBank = depositBank;
        }

        public Object getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(Object accountCode) {
            this.accountCode = accountCode;
        }

        public Object getWarehouse1() {
            return warehouse1;
        }

        public void setWarehouse1(Object warehouse1) {
            this.warehouse1 = warehouse1;
        }

        public Object getWarehouse2() {
            return warehouse2;
        }

        public void setWarehouse2(Object warehouse2) {
            this.warehouse2 = warehouse2;
        }

        public Object getRangeServices() {
            return rangeServices;
        }

        public void setRangeServices(Object rangeServices) {
            this.rangeServices = rangeServices;
        }

        public Object getResellerLevel() {
            return resellerLevel;
        }

        public void setResellerLevel(Object resellerLevel) {
            this.resellerLevel = resellerLevel;
        }

        public Object getContacts() {
            return contacts;
        }

        public void setContacts(Object contacts) {
            this.contacts = contacts;
        }

        public Object getFax() {
            return fax;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public Object getPostcode() {
            return postcode;
        }

        public void setPostcode(Object postcode) {
            this.postcode = postcode;
        }

        public Object getPutIntoProductionTime() {
            return putIntoProductionTime;
        }

        public void setPutIntoProductionTime(Object putIntoProductionTime) {
            this.putIntoProductionTime = putIntoProductionTime;
        }

        public Object getYearCapacity() {
            return yearCapacity;
        }

        public void setYearCapacity(Object yearCapacity) {
            this.yearCapacity = yearCapacity;
        }

        public Object getBaseType() {
            return baseType;
        }

        public void setBaseType(Object baseType) {
            this.baseType = baseType;
        }

        public Object getProductionBase() {
            return productionBase;
        }

        public void setProductionBase(Object productionBase) {
            this.productionBase = productionBase;
        }

        public Object getZjcFlag() {
            return zjcFlag;
        }

        public void setZjcFlag(Object zjcFlag) {
            this.zjcFlag = zjcFlag;
        }

        /**
         * Returns the stored int; 0 means either unset or set to 0.
         */
        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public Object getDeptMembers() {
            return deptMembers;
        }

        /**
         * Stores the reference as given; if a mutable object is passed, later changes to it are
         * seen through getDeptMembers.
         */
        public void setDeptMembers(Object deptMembers) {
            this.deptMembers = deptMembers;
        }
    }
}
