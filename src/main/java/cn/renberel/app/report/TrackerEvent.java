/*
 * Holds one tracking record as 23 mutable string fields. Tracker creates it with the shared device
 * facts and fills the per-call fields through setters. TrackerClient.sendEvent reads it through
 * getters to build the JSON keys.
 */
package cn.renberel.app.report;

public class TrackerEvent {
    private String pageName;
    private String referrerPage; //“来源网页”
    private String deviceId; //  手机序列号
    private String platform; //  平台
    private String androidId; // android 设备id
    private String productKey;
    private String marketing; //营销id
    private String userAgent;
    private String osVersion; // OS版本号
    private String brand;//手机品牌
    private String resolution; //屏幕分辨率
    private String appVersion; //  app的版本
    private String operator; //上网服务商
    private String networkType; // 网络接入方式
    private String location;
    private String userId; // 用户唯一ID
    private String channel;
    private String shopCar;// 购物车
    /**
     * Date-time text in the "yyyy-MM-dd HH:mm:ss" pattern when set by trackPage.
     */
    private String visitTime; //进入时间
    /**
     * Decimal text of a millisecond count; "0" when the session has not ended.
     */
    private String stayTime; //停留时长（毫秒）
    private String eventType; //事件类型
    private String eventMessage; //事件备注信息
    private String campaignChannel;// 渠道号

    /**
     * Every parameter is a String, so swapping two arguments still compiles. Callers must follow
     * this exact order, as buildTrackerData does by position.
     */
    public TrackerEvent(String pageName, String referrerPage, String deviceId, String platform, String androidId,
                        String productKey, String marketing, String userAgent, String osVersion,
                        String brand, String resolution, String appVersion, String operator,
                        String networkType, String location, String userId, String channel, String shopCar,
                        String visitTime, String stayTime, String eventType, String eventMessage,
                        String campaignChannel) {
        this.pageName = pageName;
        this.referrerPage = referrerPage;
        this.deviceId = deviceId;
        this.platform = platform;
        this.androidId = androidId;
        this.productKey = productKey;
        this.marketing = marketing;
        this.userAgent = userAgent;
        this.osVersion = osVersion;
        this.brand = brand;
        this.resolution = resolution;
        this.appVersion = appVersion;
        this.operator = operator;
        this.networkType = networkType;
        this.location = location;
        this.userId = userId;
        this.channel = channel;
        this.shopCar = shopCar;
        this.visitTime = visitTime;
        this.stayTime = stayTime;
        this.eventType = eventType;
        this.eventMessage = eventMessage;
        this.campaignChannel = campaignChannel;
    }

    /**
     * Sent as a_vname. Tracker sets it to the simple class name of a fragment or context.
     */
    public String getPageName() {
        return pageName;
    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Sent as a_vref; it holds the page recorded before the current one.
     */
    public String getReferrerPage() {
        return referrerPage;
    }

    public void setReferrerPage(String referrerPage) {
        this.referrerPage = referrerPage;
    }

    /**
     * Sent as a_guid. Tracker fills it from the TelephonyManager device identifier.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Sent as a_atype; Tracker always sets "ANDROID".
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * sendEvent reads this value for both a_lip and a_rip.
     */
    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }


    /**
     * Sent as a_mktg; null unless Tracker.setMarketing was called.
     */
    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Sent as a_re, in the "height*width" form built by Tracker.init.
     */
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Sent as a_telp; either two IMSI digits, "Unknown", or a short IMSI unchanged.
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Sent as a_gps. trackPage sets it to "(la:…|lon:…)".
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Sent as a_uid. trackEvent sets it only when the session has a user.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sent as a_car.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Sent as a_shopcar, with the cart name taken from the session.
     */
    public String getShopCar() {
        return shopCar;
    }

    public void setShopCar(String shopCar) {
        this.shopCar = shopCar;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    /**
     * Sent as a_eType. Only trackEvent sets it.
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }

    /**
     * Sent as a_chl; buildTrackerData passes the channel that DeviceUtils.getChannel read.
     */
    public String getCampaignChannel() {
        return campaignChannel;
    }

    public void setCampaignChannel(String campaignChannel) {
        this.campaignChannel = campaignChannel;
    }
}
