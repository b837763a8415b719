/*
 * Holds the app's server addresses: fixed host constants, many host-less endpoint paths, and two
 * URL holder objects, ApiUrls and H5Urls, built during class initialization. Static fields
 * initialize top to bottom, so defaultHost is already set when initApiUrls copies it into apiBase
 * and builds the first ApiUrls. Each ApiUrls field joins apiBase with a path at that moment.
 * setHost hands a host to PreferenceUtils and then calls applyHost. applyHost reads the stored
 * value back, points apiBase, activeHost and sppHost at it, and calls resetUrls so fresh holders
 * pick up the new base. Code that kept an older ApiUrls object still sees the old strings.
 */
package cn.renberel.app.common;

/**
 * Every member is static. The non-final host fields (apiBase, activeHost, sppHost, activeH5Host,
 * defaultHost, defaultH5Host) are plain shared fields, so one write is seen by every reader in the
 * process.
 */
public class AppUrls {
  /* ---- 主域名 ---- */
  public static final String hostApp121 = "http://app121.autoshop.example:83";
  public static final String hostApp150 = "http://app150.autoshop.example:85";
  public static final String hostAppNew82 = "http://appnew.autoshop.example:82";
  /**
   * ApiUrls.versionUrl reads this host directly instead of apiBase, so the version check stays on
   * it whatever applyHost sets.
   */
  public static final String hostApp81 = "http://app.autoshop.example:81";
  /**
   * These are local-network development hosts. Unlike the public ones, they end in the
   * /autoshopApp context path, so an appended path lands under that prefix. For example, hostDev57
   * + "/user/login" ends in ":8080/autoshopApp/user/login".
   */
  public static final String hostDev57 = "http://192.168.1.57:8080/autoshopApp";
  public static final String hostDev133 = "http://192.168.1.133:8080/autoshopApp";
  public static final String hostDev8 = "http://192.168.1.8:8080/autoshopApp";
  public static final String hostDev23 = "http://192.168.1.23:8080/autoshopApp";

  /**
   * Every ApiUrls field except versionUrl is prefixed with this value. It has no initializer, so
   * it is null until initApiUrls fills it during static init, and applyHost may replace it later.
   * It is read only when an ApiUrls is constructed, so changing it alone leaves the current
   * apiUrls strings as they were.
   */
  public static String apiBase;

    /*H5主域名*/
    public static final String h5Host = "http://h5.autoshop.example";
    /**
     * This is a bare host name without a scheme, unlike h5Host, and nothing in this class reads
     * it.
     */
    public static final String wwwHost = "www.autoshop.example";
    /**
     * initH5Urls sets this to h5Host. applyHost never touches it, so switching hosts moves the API
     * base but not this H5 host.
     */
    public static String activeH5Host;

  /* ---- 其他H5 ---- */
  public static final String stationHome = "/servicestation/home_1_0.ashx";
  /**
   * Like the other static final String literals here, this is a compile-time constant. Java
   * inlines such values into the classes that use them, so changing a path means recompiling those
   * callers too; the non-final host fields are not affected by this rule. The value has no host,
   * so a host must be prefixed before it forms a full URL.
   */
  public static final String guideMaintenance = "/guide/maintenance.aspx";

  /**
   * 获取快速保养的项目
   */
  public static final String otherShortcutProject = "/maintenance/othergetshortcutproject_1_0.ashx";
  /**
   * The trailing _2_0 is part of the path. This field, otherShortcutProject (_1_0) and
   * shortcutProject (_1_1) therefore name three different handlers, and renaming the suffix points
   * a caller at a different one.
   */
  public static final String newShortcutProject = "/maintenance/newgetshortcutproject_2_0.ashx";

  public static final String weather = "/system/getWeather_1_0.ashx";
  /**
   * provinceListByOrder and provinceList differ only in the handler file name. Callers that care
   * about ordering must choose the ByOrder one, since nothing here sorts.
   */
  public static final String provinceListByOrder = "/system/getprovincelistbyorder_1_0.ashx";
  public static final String provinceList = "/system/getprovincelist_1_0.ashx";
  public static final String cityList = "/system/getcitylist_1_0.ashx";
  /**
   * This must stay above the apiUrls initializer. Static fields run in textual order, and
   * initApiUrls copies defaultHost into apiBase. If this line moved below that initializer,
   * defaultHost would still be null there, and loginUrl would become "null/user/login", because
   * Java string concatenation prints null as "null".
   */
  public static String defaultHost = hostApp150;
  /**
   * This starts equal to defaultHost, and applyHost replaces it with a stored host. defaultHost
   * itself is assigned only here in this class, so it keeps pointing at hostApp150.
   */
  public static String activeHost = defaultHost;

  /**
   * This is copied from h5Host once at class init; no method in this class writes it again.
   */
  public static String defaultH5Host = h5Host;
  /**
   * Api集
   */
  public static ApiUrls apiUrls = initApiUrls();


  /**
   * H5基本地址
   */
  public static H5Urls h5Urls = initH5Urls();

    /**
     * This is declared after apiUrls and h5Urls, which works because neither holder reads it.
     * applyHost overwrites it with the stored API host, so after a host switch sppHost and apiBase
     * hold the same string.
     */
    public static String sppHost = "http://spp.infohub.example";
  /* ---- 其他url ---- */
  public static final String areaList = "/system/getarealist_1_0.ashx";
  /**
   * This is a template with a numbered $1 slot for the sID value, so "$1" must be replaced before
   * the URL is requested. With sID 42 the path becomes "/system/proimglist_1_1.aspx?sID=42".
   */
  public static final String proImageList = "/system/proimglist_1_1.aspx?sID=$1";

    /*轮播图*/
  public static final String proImageListV1 = "/system/proimglist_1_0.ashx";
    /**
     * V1 and V2 differ only in the _1_0 and _2_0 suffixes. Both are separate handlers from the
     * .aspx page in proImageList.
     */
    public static final String proImageListV2 = "/system/proimglist_2_0.ashx";
    /* ---- 其他url 需要根据主域名改变的 ---- */
  public static final String currentCity = "/system/getcurrentcity_1_0.ashx";
  /**
   * This is an absolute URL, unlike the paths around it, so no host is prefixed. Its slots are
   * {0}, {1} and {2}, in java.text.MessageFormat style rather than $n: {0} fills ak and {1},{2}
   * fill the location pair. If filled with MessageFormat and double arguments, the locale number
   * format keeps at most three decimals, so 31.230456 becomes 31.23. Passing the coordinates as
   * Strings keeps them whole.
   */
  public static final String baiduGeocoder = "http://api.map.baidu.com/geocoder/v2/?ak={0}&location={1},{2}&output=json&pois=0";

  /**
   * Like the paths around it, this is relative, so the full upload address depends on whichever
   * host a caller joins it with.
   */
  public static final String uploadFile = "/system/uploadFile_1_0.ashx";
  /* ---- search ---- */
  public static final String hotWords = "/item/getHotWords_1_0.ashx";
  /* ---- cars ---- */
  public static final String autoBrandList = "/car/picker/getautobrandlist_2_0.ashx";
  /**
   * autoBrandList, autoSeriesList and selectAutoList sit under /car/picker/, while the model, year
   * and car handlers sit directly under /car/. Moving a path between these folders changes which
   * handler answers.
   */
  public static final String autoSeriesList = "/car/picker/getAutoSeriesList_1_0.ashx";
  public static final String autoModelSubList = "/car/getautomodelsublist_1_0.ashx";
  public static final String yearList = "/car/getyearlist_1_0.ashx";
  public static final String autoModelList = "/car/getautomodellist_1_0.ashx";
  public static final String car = "/car/getcar_1_0.ashx";
  public static final String syncCar = "/car/syncar_1_0.ashx";
  public static final String saveCar = "/car/savecar_1_0.ashx";
  public static final String neededAutoParams = "/car/getneedautoparams_1_0.ashx";
  /**
   * The three /car/mycar/ paths below share one folder. deleteMyCar and myCarParamOptions act on
   * the same per-user car list that myCarList returns.
   */
  public static final String myCarList = "/car/mycar/getlistbyuserid_1_0.ashx";
  public static final String myCarDetail = "/car/mycar/getdetailbyautomodelsubid_1_0.ashx";
  public static final String deleteMyCar = "/car/mycar/delete_1_0.ashx";
  public static final String myCarParamOptions = "/car/mycar/getautoparamsoptions_1_0.ashx";
  public static final String carMileage = "/car/getcarmileage_1_0.ashx";
  public static final String selectAutoList = "/car/picker/getSelectAutoList_1_0.ashx";
  /* ---- maintenance ---- */
  public static final String shortcutProject = "/maintenance/getshortcutproject_1_1.ashx";
  public static final String maintenanceProjects = "/maintenance/getProjects_2_0.ashx";
  public static final String maintenanceItems = "/maintenance/getItems_1_0.ashx";
  public static final String deleteMaintenanceItem = "/maintenance/deleteitem_1_0.ashx";
  public static final String addMaintenanceItem = "/maintenance/additem_1_0.ashx";
  public static final String updateMaintenanceItem = "/maintenance/updateitem_1_0.ashx";
  public static final String readyItemList = "/maintenance/getreadyitemlist_2_0.ashx";

  /**
   * setFirstMileage and setLastMileage sit in the /maintenancereminder/ folder with
   * maintenanceReminder, not under /car/ where carMileage lives.
   */
  public static final String setFirstMileage = "/maintenancereminder/setfirsttimecurmileage_1_0.ashx";
  public static final String setLastMileage = "/maintenancereminder/setlasttimemileage_1_0.ashx";
  public static final String maintenanceReminder = "/maintenancereminder/maintenancereminder_1_0.ashx";

  public static final String saveReminderTime = "/maintenancereminder/saveremindtime_1_0.ashx";
  public static final String moreReminderProjects = "/maintenancereminder/getmoreprojects_1_0.ashx";
  public static final String updateReminderProject = "/maintenancereminder/updateproject_1_0.ashx";


  /**
   * The /maintenancerecords/ group runs from here to deleteMaintenanceRecord; each path carries
   * its own _1_0 suffix.
   */
  public static final String maintenanceRecords = "/maintenancerecords/getrecords_1_0.ashx";
  public static final String maintenanceRecordDetail = "/maintenancerecords/getrecorddetail_1_0.ashx";
  public static final String addMaintenanceRecord = "/maintenancerecords/addrecord_1_0.ashx";
  public static final String chooseItemFromOrder = "/maintenancerecords/chooseitemfromorder_1_0.ashx";
  public static final String recordProjects = "/maintenancerecords/getprojects_1_0.ashx";

  /**
   * chooseItemFromOrderAlt holds the same string as chooseItemFromOrder, and recordProjectsAlt the
   * same as recordProjects. Switching a caller between the paired names reaches the same handler.
   * Editing one string does not change its twin, so both must be kept in step.
   */
  public static final String chooseItemFromOrderAlt = "/maintenancerecords/chooseitemfromorder_1_0.ashx";
  public static final String recordProjectsAlt = "/maintenancerecords/getprojects_1_0.ashx";
  public static final String rmaOrder = "/maintenancerecords/getrmaorder_1_0.ashx";
  public static final String deleteMaintenanceRecord = "/maintenancerecords/deleterecord_1_0.ashx";
  /* ---- item ---- */
  public static final String navCategoryList = "/item/navcategory/list_2_0.ashx";
  public static final String tireFilter = "/item/gettirefilter_1_0.ashx";
  /**
   * The suffixes differ within this group: itemList uses _3_1 and searchItemList uses _2_1. Each
   * version is a distinct path, not a parameter.
   */
  public static final String itemList = "/item/getitemlist_3_1.ashx";
  public static final String searchItemList = "/item/searchitemlist_2_1.ashx";

  /**
   * The placeholders map by position to itemid ($1), autoModel ($2) and userid ($3). With 5, 9 and
   * 0 the query becomes "itemid=5&autoModel=9&userid=0".
   */
  public static final String itemDetailPage = "/item/itemdetail_1_0.aspx?itemid=$1&autoModel=$2&userid=$3";
  public static final String itemDetail = "/item/getitemdetail_1_1.ashx";
  public static final String arrivalNotice = "/item/arrivalnotice_1_0.ashx";
  /**
   * This starts with /Item/, capital I, while arrivalNotice uses /item/. The strings differ, and
   * whether the server treats them alike is not decided here.
   */
  public static final String itemArrivalNotice = "/Item/getitemarrivalnotice_1_0.ashx";
  /* ------ station ----------- */
  public static final String hotServiceStations = "/ServiceStation/HotServiceStation.aspx?cityId=$1&areaId=$2&Lng=$3&Lat=$4&Keywords=$5&Sort=$6&sortType=$7&Top=$8";

  /**
   * This takes the same eight query slots as hotServiceStations, in the same order: $1 cityId, $2
   * areaId, $3 Lng, $4 Lat, $5 Keywords, $6 Sort, $7 sortType, $8 Top. Only the page differs, so
   * one fill routine serves both.
   */
  public static final String serviceStationList = "/ServiceStation/ServiceStationList.aspx?cityId=$1&areaId=$2&Lng=$3&Lat=$4&Keywords=$5&Sort=$6&sortType=$7&Top=$8";

  public static final String stationList = "/station/getstationlist_1_1.ashx";
  public static final String stationArea = "/station/getstationarea_1_0.ashx";

  /**
   * The four slots fill stationid, autoModelSubId, ItemIds and rmasheetID in that order. ItemIds
   * is a single $3 slot, so any list of ids must already be joined into one string.
   */
  public static final String serviceStationDetail = "/ServiceStation/ServiceStation.aspx?stationid=$1&autoModelSubId=$2&ItemIds=$3&rmasheetID=$4";
  public static final String serviceStationImages = "/ServiceStation/ImgServiceStation.aspx?stationId=$1";


  /**
   * Here userId is fixed to 0 inside the template, and only serviceId is a slot.
   * serviceDescription below does the same.
   */
  public static final String serviceComments = "/serviceorder/2_0/servicecomment.aspx?serviceId=$1&userId=0";
  public static final String serviceDescription = "/serviceorder/2_0/servicedesc.aspx?serviceId=$1&userId=0";
  /**
   * This takes two slots, serviceId ($1) and categoryId ($2), unlike serviceComments and
   * serviceDescription, which take only serviceId.
   */
  public static final String serviceItems = "/serviceorder/2_0/serviceitem_2_0.aspx?serviceId=$1&categoryId=$2";
  public static final String viewPhone = "/ServiceStation/viewphone_1_0.ashx";
  public static final String serviceCareInstall = "/serviceorder/2_0/servicecareinstall.aspx?serviceId=$1";
  /*服务门店项目*/
  public static final String serviceProjects = "/serviceorder/2_0/serviceproject.aspx?serviceId=$1";
  /*服务门店服务项目详情*/
  public static final String serviceItemDetail = "/serviceorder/2_0/serviceitemdetail.aspx?servcieItemId=$1&serviceId=$2";
  /* ---- shop ---- */
    public static final String addShoppingItems = "/shopping/ShoppingCart/AddItems_3_0.ashx";
    /**
     * The /shopping/ShoppingCart/ handlers here mostly use _3_0. cartCheckOut (_2_0) and checkOut
     * (_1_1, under /shopping/) are different handlers despite similar names.
     */
    public static final String shoppingCart = "/shopping/ShoppingCart/shoppingcart_3_0.ashx";
    public static final String promotionInfo = "/shopping/ShoppingCart/GetPromotionInfo_3_0.ashx";

    public static final String deletedItems = "/shopping/ShoppingCart/deleteditems_3_0.ashx";
    public static final String updateCartCount = "/shopping/ShoppingCart/UpdateShopCartCount_3_0.ashx";
    public static final String cartCount = "/shopping/ShoppingCart/GetShoppingCartCount_3_0.ashx";
    public static final String updateShopServiceStation = "/shopping/updateServiceStation_1_0.ashx";
    public static final String updateShopCity = "/shopping/updateCity_1_0.ashx";
    /**
     * This is the cart's checkout handler under /ShoppingCart/. checkOut below is a separate path
     * directly under /shopping/.
     */
    public static final String cartCheckOut = "/shopping/ShoppingCart/CheckOut_2_0.ashx";
    public static final String checkOut = "/shopping/checkOut_1_1.ashx";//下单页面接口

    public static final String submitOrder = "/shopping/submitOrder_1_0.ashx";//确定下单接口
    public static final String chooseTax = "/shopping/choosetax_2_0.ashx";
    public static final String saveVatTax = "/usercenter/saveVATTax_1_0.ashx";
    public static final String orderSuccess = "/shopping/ordersuccess_1_0.ashx";

    /**
     * couponList is the /shopping/Coupon/ handler. couponUserList further down lives under
     * /usercenter/coupon/, and the two are not interchangeable.
     */
    public static final String couponList = "/shopping/Coupon/GetCouponList_2_0.ashx";
   /* ----- userCenter ------*/

    public static final String checkLogin = "/usercenter/checklogin_1_1.ashx";
    /**
     * login and loginPage differ by the extra /login/ folder. Both carry _1_1 but name different
     * handlers.
     */
    public static final String login = "/usercenter/login_1_1.ashx";
    public static final String loginPage = "/usercenter/login/login_1_1.ashx";
    public static final String logout = "/usercenter/logout_1_0.ashx";
    public static final String regist = "/usercenter/regist_1_0.ashx";
    /**
     * postSmsCode, checkSmsCode, savePassword and register share the /usercenter/regist/ folder,
     * while regist above sits one level up as its own handler.
     */
    public static final String postSmsCode = "/usercenter/regist/postsmscode_1_0.ashx";
    public static final String checkSmsCode = "/usercenter/regist/checksmscode_1_0.ashx";
    public static final String savePassword = "/usercenter/regist/savepwd_1_0.ashx";
    public static final String register = "/usercenter/regist/register_1_0.ashx";

    public static final String completeInfo = "/usercenter/completeinfo_1_0.ashx";
    public static final String userMenu = "/usercenter/getusermenu_2_0.ashx";
    public static final String myScoreIndex = "/usercenter/score/myscoreindex_1_0.ashx";
    public static final String scoreList = "/usercenter/score/scorelist_1_0.ashx";
    /**
     * The address read path is under /shopping/Address/, but saveAddress writes through
     * /usercenter/address/. Editing one folder does not move the other.
     */
    public static final String addressInfo = "/shopping/Address/AddressInfo_2_0.ashx";//地址接口
    public static final String saveAddress = "/usercenter/address/save_1_0.ashx";

    public static final String sysMessageList = "/usercenter/sysmessage/getsysmsglist_1_0.ashx";

    public static final String couponUserList = "/usercenter/coupon/getlist_1_1.ashx";
    public static final String userInfo = "/usercenter/getuserinfo_1_0.ashx";
    public static final String saveUserInfo = "/usercenter/saveuserinfo_1_0.ashx";
    public static final String createPassword = "/usercenter/createpassword_1_0.ashx";
    public static final String verifyPassword = "/usercenter/verifypassword_1_0.ashx";
    public static final String setNewPassword = "/usercenter/setnewpassword_1_0.ashx";
    /**
     * The order list and detail use /usercenter/order/, while orderPackage and the review handlers
     * at the end of the constants use /usercenter/order_2/.
     */
    public static final String orderList = "/usercenter/order/getorderlist_1_0.ashx";
    public static final String orderDetail = "/usercenter/order/getorderdetail_1_0.ashx";

    public static final String cancelOrder = "/usercenter/order/cancelorder_1_0.ashx";
    public static final String submitCancelOrder = "/usercenter/order/submitcancelorder_1_0.ashx";
    public static final String orderReview = "/usercenter/order/getorderreview_1_0.ashx";
    public static final String rmaReview = "/usercenter/order/rmareview_1_0.ashx";
    public static final String submitItemReview = "/usercenter/order/submititemreview_1_0.ashx";
    public static final String submitServiceReview = "/usercenter/order/submitservicereview_1_0.ashx";

    public static final String updateOrderService = "/usercenter/order/updateorderservice_1_0.ashx";

    public static final String rmaSheetDetail = "/usercenter/order/getrmasheetdetail_1_0.ashx";
    /**
     * myReviewListAlt further down holds this exact string, so both names reach one handler.
     */
    public static final String myReviewList = "/usercenter/myreviewlist_1_0.ashx";
    /**
     * Unlike most paths, this one and ridersOrderDetail carry no version suffix, so they read as a
     * plain .ashx name.
     */
    public static final String myArticleList = "/riderscircle/getmyarticallist.ashx";
    public static final String deleteExperience = "/daren/delexperience.ashx";
    public static final String rmaSheetInfo = "/usercenter/order/rmasheetdetail_1_0.ashx";
    public static final String serviceProtocol = "/usercenter/serviceProtocol.aspx";
    public static final String serviceHelper = "/serviceorder/servciehelper.aspx";
    public static final String feedbackList = "/usercenter/sysmessage/getfeedback_1_0.ashx";
    public static final String setPayPassword = "/usercenter/setpaypassword_1_0.ashx";
    public static final String serviceOrderList = "/usercenter/serviceorder/list_2_0.ashx";
    /**
     * serviceOrderDetail uses _3_0 while serviceOrderList uses _2_0. Each version is fixed per
     * path.
     */
    public static final String serviceOrderDetail = "/usercenter/serviceorder/detail_3_0.ashx";
    public static final String myBalance = "/usercenter/mybalance_1_1.ashx";
    /**
     * fillAccountV2 further down is the /payment/fillaccount_2_0 handler. Both constants exist
     * side by side, and each caller picks one by name.
     */
    public static final String fillAccount = "/payment/fillaccount_1_0.ashx";

    public static final String prepaidAgreement = "/usercenter/prepaidaccount/agreement.aspx";
    public static final String activatePrepaid = "/usercenter/prepaidaccount/activate_1_0.ashx";

    public static final String reviewRelease = "/usercenter/serviceorder/reviewrelease_1_0.ashx";
    public static final String rmaReviewRelease = "/usercenter/serviceorder/rmareviewrelease_1_0.ashx";

    public static final String cancelServiceOrder = "/usercenter/serviceorder/cancelorder_1_0.ashx";
    /* ----- rider's circle ----- */
    public static final String deleteQa = "/riderscircle/deleteQA_1_0.ashx";
    public static final String manageCarFriend = "/riderscircle/mymanagecarfriend_1_0.ashx";
    /**
     * This is a template with two slots: $1 userId and $2 mIds. mIds is one slot, so several ids
     * must already be joined.
     */
    public static final String manageDate = "/riderscircle/managedate.aspx?userId=$1&mIds=$2";
    public static final String recoverArticle = "/riderscircle/recoverArticle_1_0.ashx";
    public static final String recoverQa = "/riderscircle/recoverQA_1_0.ashx";
    public static final String ridersHelp = "/riderscircle/help.aspx";
    /*-----------station-----------*/
    public static final String stationServiceList = "/servicestation/list_1_0.ashx";
    public static final String stationServiceDetail = "/servicestation/detail_1_0.ashx";
    public static final String stationPhotoList = "/servicestation/photolist_1_0.ashx";
    public static final String stationIntro = "/servicestation/intro_1_0.ashx";
    public static final String stationProjectList = "/servicestation/projectlist_1_0.ashx";
    public static final String stationProjectDetail = "/servicestation/projectdetail_1_0.ashx";
    public static final String stationSubmitReview = "/servicestation/submitreview_1_0.ashx";
    public static final String stationReviewList = "/servicestation/reviewlist_1_0.ashx";
    /*---------daren---------*/
    public static final String darenDefault = "/daren/default_1_0.ashx";
    public static final String darenDetail = "/daren/detail_2_0.ashx";
    public static final String addExperience = "/daren/addexperience_2_0.ashx";
    public static final String darenChooseStation = "/daren/chooseservicestation_1_0.ashx";
    public static final String darenOrderList = "/daren/getorderlist_1_0.ashx";
    public static final String ridersOrderDetail = "/riderscircle/getorderdetail.ashx";

    public static final String afterSharing = "/daren/aftersharing_1_0.ashx";

    /**
     * This is the _2_0 handler next to fillAccount's _1_0, in the same /payment/ folder as pay and
     * payCompanies.
     */
    public static final String fillAccountV2 = "/payment/fillaccount_2_0.ashx";
    public static final String payCompanies = "/payment/getpaycompany_6_0.ashx";
    public static final String serviceOrderSuccess = "/usercenter/serviceorder/OrderSuccess_2_0.ashx";
    public static final String cancelPay = "/usercenter/serviceorder/cancelpay_1_0.ashx";
    public static final String pay = "/payment/pay_1_0.ashx";
    public static final String myInfoManage = "/usercenter/myinfomanage_1_0.ashx";
    public static final String forgetPwdPostCode = "/usercenter/forgetpwd/postcode_1_0.ashx";
    public static final String forgetPwdSetPassword = "/usercenter/forgetpwd/setnewpassword_1_0.ashx";

    public static final String myManage = "/usercenter/getmymanage_3_1.ashx";
    public static final String orderPackage = "/usercenter/order_2/getorderpackage_1_0.ashx";
    /* ----- news ----- */
    public static final String newsDefault = "/news/default_1_0.ashx";
    public static final String newsDetailList = "/news/detaillist_1_0.ashx";
    public static final String newsDetail = "/news/detail_1_0.ashx";
    /*riderCircle*/
    public static final String ridersCircleDefault = "/riderscircle/default_1_0.ashx";
    /*brandList*/
    public static final String autoBrandListV1 = "/car/getautobrandlist_1_0.ashx";
    /*mainModelList*/
    public static final String mainAutoModelList = "/car/getmainautomodellist_1_0.ashx";
    /*articleList*/
    public static final String articleList = "/riderscircle/articlelist_3_0.ashx";
    /*ridersDetail*/
    public static final String ridersCircleDetail = "/riderscircle/detail_1_0.ashx";

    /**
     * This has the same string as myReviewList.
     */
    public static final String myReviewListAlt = "/usercenter/myreviewlist_1_0.ashx";

    public static final String reviewArticle = "/riderscircle/reviewarticle_1_0.ashx";
    public static final String releaseArticle = "/riderscircle/release_1_0.ashx";
    public static final String sendFlower = "/riderscircle/sendflower_1_0.ashx";
    /**
     * manageQaAlt below holds the same string.
     */
    public static final String manageQa = "/riderscircle/manageQA_1_0.ashx";
    public static final String manageArticleList = "/riderscircle/managearticlelist_1_0.ashx";
    public static final String deleteArticle = "/riderscircle/deleteArticle_1_0.ashx";
    public static final String marrowArticle = "/riderscircle/MarrowArticle_1_0.ashx";
    public static final String ignoreArticle = "/riderscircle/IgnoreArticle_1_0.ashx";
    public static final String blackUser = "/riderscircle/blackuser_1_0.ashx";
    public static final String manageDetail = "/riderscircle/managedetail_1_0.ashx";
    public static final String manageTradeUser = "/riderscircle/manageTradeUser_1_0.ashx";
    /**
     * This has the same string as manageQa, so an edit to one path must be repeated here.
     */
    public static final String manageQaAlt = "/riderscircle/manageQA_1_0.ashx";
    public static final String articleRewardList = "/riderscircle/articleRewardlist_1_0.ashx";
    public static final String rewardTime = "/riderscircle/rewardTime_1_0.ashx";

    public static final String applyWebmaster = "/riderscircle/applywebmaster_1_0.ashx";
    public static final String reportArticle = "/riderscircle/reportarticle_1_0.ashx";
    public static final String cancelFollow = "/riderscircle/cancelFollow_1_0.ashx";

    /*快修服务门店*/
    public static final String serviceShopFilter = "/ServiceShop/GetServiceShopFilter_2_0.ashx";
    public static final String serviceShopList = "/ServiceShop/GetServiceShopList_2_0.ashx";
    public static final String serviceShopListMatch = "/ServiceShop/GetServiceShopListMatch_2_0.ashx";

    /**
     * serviceShopInfo has no version suffix, while serviceShopInfoV2 adds _2_0. They are two
     * separate handler files.
     */
    public static final String serviceShopInfo = "/ServiceShop/GetServiceShopInfo.ashx";
    public static final String serviceShopImages = "/ServiceShop/GetServiceShopImages.ashx";
    public static final String serviceShopProject = "/ServiceProject/GetServiceShopProject.ashx";
    public static final String serviceShopInfoV2 = "/ServiceShop/GetServiceShopInfo_2_0.ashx";

    public static final String appendFavShop = "/ServiceShop/AppendFavShop_2_0.ashx";
    public static final String removeFavShop = "/ServiceShop/RemoveFavShop_2_0.ashx";

    public static final String questionType = "/qa/GetQuestionType.ashx";
    public static final String frontShowQuestionPaging = "/qa/GetFrontShowQuestion_Paging.ashx";
    public static final String questionListByType = "/qa/GetQuestionListByType.ashx";
    public static final String questionDetailById = "/qa/GetQuestionDetailByID.ashx";
    public static final String itemComment = "/Item/getitemcomment_2_1.ashx";
    public static final String rechargePage = "/usercenter/Recharge.ashx";
    public static final String maintainProject = "/maintenance/getMaintainProject_3_0.ashx";
    /**
     * The trailing comment belongs to this line only; maintainProjectRemarks and modifyProjectItem
     * below are separate /maintenance/ handlers.
     */
    public static final String alternativeItem = "/maintenance/getalternativeitem_2_1.ashx";//获取替代商品接口
    public static final String maintainProjectRemarks = "/maintenance/getMaintainProjectRemarks_2_0.ashx";
    public static final String modifyProjectItem = "/maintenance/modifyProjectItem_2_0.ashx";
    public static final String favItemList = "/usercenter/favourite/getfavitemlist_1_0.ashx";
    public static final String appendFavItem = "/usercenter/favourite/appendfavitem_1_0.ashx";

    public static final String paySuccess = "/payment/paysuccess_1_0.ashx";
    public static final String serviceShopFilterMenu = "/serviceorder/ServiceShopFilterMenu.ashx";

    /**
     * stationShopListAlt holds this same string.
     */
    public static final String stationShopList = "/Station/ServiceShopList.ashx";
    public static final String stationShopListAlt = "/Station/ServiceShopList.ashx";
    public static final String categoryList = "/serviceorder/categorylist_2_2.ashx";
    public static final String cityArea = "/serviceorder/getcityarea_1_0.ashx";

    public static final String filterMenu = "/serviceorder/filtermeun_3_0.ashx";
    public static final String merchantList = "/serviceorder/merchantlist_1_0.ashx";

    /**
     * This takes $1 serviceId and $2 categoryId, and lives outside the /2_0/ folder used by
     * serviceItems.
     */
    public static final String serviceStationByCategory = "/serviceorder/servicestation_1_0.aspx?serviceId=$1&categoryId=$2";
    public static final String serviceItemDetailPage = "/serviceorder/serviceItemDetail.aspx?servcieItemId=$1";
    public static final String allServiceStations = "/serviceorder/servicestationall_1_0.aspx?serviceId=$1";
    /**
     * This is the same page as allServiceStations, with isTop=1 fixed in the template. Only
     * serviceId is filled, so the list differs by that constant flag alone.
     */
    public static final String topServiceStations = "/serviceorder/servicestationall_1_0.aspx?serviceId=$1&isTop=1";
    /*维修预约*/
    public static final String reservationService = "/serviceorder/reservationservice_1_0.ashx";
    public static final String reservationServiceOnit = "/serviceorder/reservationserviceOnit_1_0.ashx";
    public static final String submitReservation = "/serviceorder/submitreservationservice_2_0.ashx";
    /* ----- online pay ----- */
    public static final String submitServicePay = "/usercenter/serviceorder/submitservicepay_4_0.ashx";

    public static final String scoreSpecialTopic = "/serviceorder/scorespecialtopic.aspx";

    public static final String serviceCategoryList = "/serviceorder/servicecategorylist_1_0.ashx";
    public static final String submitError = "/serviceorder/submiterror_1_0.ashx";
    public static final String servicesInfo = "/servicestation/getservicesinfo.ashx";

    public static final String serviceProjectPage = "/serviceorder/2_0/serviceproject.aspx?serviceId=$1";
    public static final String serviceItemEnter = "/serviceorder/2_0/serviceitementer.aspx?serviceId=$1";
    /**
     * The slots appear out of textual order, so filling must go by number and not by position.
     * With serviceId 7 as $1 and categoryId 3 as $2, the query becomes "categoryId=3&serviceId=7".
     */
    public static final String jumpToService = "/serviceorder/2_0/JumpToService.aspx?categoryId=$2&serviceId=$1";
    public static final String serviceOrderSuccessPage = "/serviceorder/2_0/serviceordersuccess2_0.aspx?serviceId=$1";
    /**
     * This uses nine slots, with $2 (isscorefirst) placed at the end and $1 as categoryId. Every
     * slot number is a single digit, so replacing "$1" as plain text cannot clip a longer one such
     * as "$10".
     */
    public static final String serviceList = "/serviceorder/2_0/servicelist.aspx?categoryId=$1&Sort=$3&cityId=$4&areaId=$5&lng=$6&lat=$7&width=$8&height=$9&isscorefirst=$2";

    public static final String versionCheck = "/versionupdate/getversion_1_0.ashx";

    public static final String removeFavItem = "/usercenter/favourite/removefavitem_1_0.ashx";

    /**
     * This is the _2_0 version of scoreList, next to it in /usercenter/score/. Both remain
     * available.
     */
    public static final String scoreListV2 = "/usercenter/score/scorelist_2_0.ashx";

    public static final String myBalanceV2 = "/usercenter/mybalance_2_0.ashx";

    /**
     * The three /staticpages/ handlers return fixed notices and are relative like the rest, so
     * they follow whatever host a caller joins them with.
     */
    public static final String invoiceNotice = "/staticpages/InvoiceNotice_1_0.ashx";
    public static final String freightChargeTip = "/staticpages/FreightChargeTip_1_0.ashx";
    public static final String distributionNotice = "/staticpages/DistributionNotice_1_0.ashx";
    /**
     * The /usercenter/order_2/ review paths run in the order their names suggest: fetch the order
     * for review, submit the review, then the success handler.
     */
    public static final String orderForReview = "/usercenter/order_2/getorderforreview_1_0.ashx";
    public static final String submitOrderReview = "/usercenter/order_2/submitorderreviewinfo_1_1.ashx";
    public static final String orderReviewSucceed = "/usercenter/order_2/orderreviewsucceed_1_0.ashx";

    /**
     * This builds fresh holders so their field initializers read apiBase again. It must run after
     * apiBase is set, as applyHost does. It replaces both objects without checking, unlike the
     * null-guarded init methods.
     */
    public static void resetUrls() {
        // The new ApiUrls copies the current apiBase into every field except versionUrl.
        apiUrls = new ApiUrls();
        // None of H5Urls' fields read a host, so the new object holds the same paths as before.
        h5Urls = new H5Urls();
    }

    /** The host setting (ModificationHostURLActivity): keeps the chosen host and points the API URLs at it. */
    public static void setHost(android.content.Context context, String host) {
        // This passes the host to PreferenceUtils.putPref under name "host_url" and key
        // "activeHost", the same pair applyHost reads. That way the choice applies now and again
        // at the next start.
        PreferenceUtils.putPref(context, "host_url", "activeHost", host);
        // If the value read back is empty, applyHost returns early and the current URLs stay on
        // their previous host.
        applyHost(context);
    }

    /** Applies the stored host, if one was chosen; called at the app's start. */
    public static void applyHost(android.content.Context context) {
        // This uses "" as the fallback when nothing was stored. The cast expects the stored value
        // under this key to be a String.
        String host = (String) PreferenceUtils.getPref(context, "host_url", "activeHost", "");
        // An empty value means no host was chosen. The early return leaves apiBase as it stands,
        // which on a fresh start is defaultHost (hostApp150) from static init.
        if (host.isEmpty()) return;
        apiBase = host;
        // activeHost and sppHost get the same value. activeH5Host and the hostApp81 used by
        // versionUrl are not touched.
        activeHost = host;
        sppHost = host;
        // This replaces both holders. Code that cached the old apiUrls object keeps the previous
        // host's strings.
        resetUrls();
    }

  /**
   * This runs from the static apiUrls initializer, while apiUrls still holds its default null, so
   * the guard passes and one ApiUrls is built.
   */
  static private ApiUrls initApiUrls() {

    if (apiUrls == null) {
      // apiBase has no initializer of its own, so without this line it would still be null here,
      // and each URL would start with "null".
      apiBase = defaultHost;
      apiUrls = new ApiUrls();
    }

    // The caller's field initializer stores this return value into apiUrls again. The guard branch
    // already assigned it, so both writes hold the same object.
    return apiUrls;
  }

  /**
   * This mirrors initApiUrls. During static init h5Urls is still null, so activeH5Host is set and
   * one H5Urls is built.
   */
  static private H5Urls initH5Urls() {
    if (h5Urls == null) {
      // H5Urls' initializers do not read activeH5Host, so this order is not needed for the paths
      // to come out right.
      activeH5Host = h5Host;
      h5Urls = new H5Urls();
    }
    return h5Urls;
  }

  /**
   * Each field is a String built once per instance from the apiBase value at construction time
   * plus a fixed path. No field recomputes later, so a host change shows only through a new
   * instance made by resetUrls. Every field here uses apiBase except versionUrl.
   */
  static public class ApiUrls {
    public String loginUrl = apiBase + "/user/login";
    public String userExists = apiBase + "/user/userIsExist";
    public String registerValidateCode = apiBase + "/user/registerValidatecode";
    public String changePassword = apiBase + "/user/changePassword";
    public String updatePassword = apiBase + "/user/updatePassword";
    public String registerUrl = apiBase + "/user/register";
    public String filterPerfectInfo = apiBase + "/user/filterPerfectInfo";
    public String perfectInformation = apiBase + "/user/perfectInformation";
    public String recommendEnterpriseListInfo = apiBase + "/enterprise/recommendEnterpriseListInfo";
    public String districtInfo = apiBase + "/enterprise/districtInfo";
    public String districtAreaInfo = apiBase + "/enterprise/districtAreaInfo";
    public String advertisementList = apiBase + "/advertisement/getAdvertisementList";
    public String enterpriseListInfo = apiBase + "/enterprise/enterpriseListInfo";
    public String searchEnterprise = apiBase + "/enterprise/searchEnterprise";
    public String enterpriseFilterInfo = apiBase + "/enterprise/filterInfo";
    public String enterpriseCondition = apiBase + "/dict/enterpriseCondition";
    public String industryCommerceInfo = apiBase + "/enterprise/industryCommerceInfo";
    public String enterpriseBaseInfo = apiBase + "/enterprise/baseInfo";
    public String peripheryEnterpriseList = apiBase + "/enterprise/peripheryEnterpriseListInfo";
    public String memberListInfo = apiBase + "/member/memberListInfo";
    public String mapDistributedEnterprises = apiBase + "/map/mapDistributedEnterprises";
    public String mapEnterpriseDetails = apiBase + "/map/mapEnterpriseDetails";
    public String topicSearch = apiBase + "/topic/appTopicSearch";
    public String userInformation = apiBase + "/user/userInformation";
    public String userLogoUpdate = apiBase + "/user/userLogoUpdate";
    public String userInfoUpdate = apiBase + "/user/userInfoUpdate";
    /**
     * filterCategoryAlt further down holds this same string.
     */
    public String filterCategory = apiBase + "/user/filterCategory";
    public String filterPosition = apiBase + "/user/filterPosition";
    public String activityTypeList = apiBase + "/activity/getActivityTypeList";
    public String queryActivityList = apiBase + "/activity/queryActivityList";
    public String queryActivityBannerList = apiBase + "/activity/queryActivityBannerList";
    public String queryActivitySubscibeInfo = apiBase + "/activity/queryActivitySubscibeInfo";
    public String subscibeActivity = apiBase + "/activity/subscibeActivity";
    public String cancelSubscibeActivity = apiBase + "/activity/cancelSubscibeActivity";
    public String publishActivity = apiBase + "/activity/publishActivity";
    public String publishMessage = apiBase + "/activity/publishMessage";
    public String settleApply = apiBase + "/company/settleApply";
    public String saveProductInfo = apiBase + "/businessman/saveBusinessmanProductInfo";
    /**
     * This has the same string as filterCategory.
     */
    public String filterCategoryAlt = apiBase + "/user/filterCategory";
    public String businessmanLinesInfo = apiBase + "/businessman/businessmanApplicationLinesInfo";
    public String addCollection = apiBase + "/user/addCollection";
    public String cancelCollection = apiBase + "/user/cancelCollection";
    public String attention = apiBase + "/user/attention";
    public String attentionFilter = apiBase + "/enterprise/attentionFilter";
    public String isCollectionEnterprise = apiBase + "/user/isCollectionEnterprise";
    /**
     * This is built from hostApp81 rather than apiBase, so applyHost and resetUrls leave it on
     * hostApp81 + "/system/getversion" whatever host is stored.
     */
    public String versionUrl = hostApp81 + "/system/getversion";
    public String shareIndex = apiBase + "/share/index";
    public String shareIndex2 = apiBase + "/share/index2";
    public String shareImage = apiBase + "/share/shareImg";
        /*个人中心*/
    public String recentVisitors = apiBase + "/user/recentVisitorsList";
    public String collectionList = apiBase + "/user/collectionList";
    public String fotoplaceList = apiBase + "/user/fotoplaceList";
    public String recommendedCompanyName = apiBase + "/enterprise/recommendedCompanyName";
    public String backAdvice = apiBase + "/enterprise/backAdvice";
    /**
     * This has the same string as enterpriseBaseInfo.
     */
    public String enterpriseBaseInfo2 = apiBase + "/enterprise/baseInfo";
    public String productList = apiBase + "/mainProduct/productList";
    public String typeFilter = apiBase + "/enterprise/getTypeFilter";
    public String mainLinesFilter = apiBase + "/enterprise/getMainLinesFilter";
    public String businessModeFilter = apiBase + "/enterprise/getBusinessModeFilter";
    public String serviceAreaFilter = apiBase + "/enterprise/getServiceAreaFilter";
    public String updateEnterprise = apiBase + "/enterprise/updateEnterprise";
    public String joinCompanyBroadcast = apiBase + "/user/joinCompanyBroadcast";
    public String categoryFilter = apiBase + "/enterprise/getCategoryFilter";
    public String userRuleInfo = apiBase + "/user/userRuleInfo";
    public String userInfoPercent = apiBase + "/user/userInfoPercent";

        /*企查查*/
    public String qccEnterpriseInfo = apiBase + "/qccEnterprise/qccEnterpriseInfo";
        /*大客户*/
    public String updateAgencyProduct = apiBase + "/member/updateAgencyProduct";

        /*编辑好友*/
    public String memberBaseDetail = apiBase + "/member/memberBaseDetailInfo";
    public String updateMemberInfo = apiBase + "/member/updateOrSaveMemberInfo";
    public String deleteMemberInfo = apiBase + "/member/deleteMemberInfo";

        /*编辑公司*/
    public String enterpriseLogoUpdate = apiBase + "/enterprise/enterpriseLogoUpdate";

        /*完善认证*/
    public String cardOrBusinessLicenceSave = apiBase + "/user/cardOrBusinessLicenceSave";

        /*产品管理*/
    public String producerDefault = apiBase + "/mainProduct/producerDefault";
    public String addProduct = apiBase + "/mainProduct/addProduct";
    public String producerFilter = apiBase + "/mainProduct/getProducerFilter";
    public String deleteProduct = apiBase + "/mainProduct/deleteProduct";

        /*当前用户未加入公司时,查询其所在企业是否已有管理员*/
    public String queryJoinCompanyHasAdmin = apiBase + "/user/queryjoinCompanyIsHaveAdmin";
    public String queryJoinCompanyStatus = apiBase + "/user/queryjoinCompanyStatusInfo";

    public String enterpriseRecentVisitors = apiBase + "/user/enterpriseRrecentVisitorsList";

        /*产品图片排序*/
    public String updateProductIndex = apiBase + "/mainProduct/updateProductIndex";

    public String updateProduct = apiBase + "/mainProduct/updateProduct";

    public String collectionRemark = apiBase + "/user/collectionRemark";
    public String fotoplaceRemark = apiBase + "/user/fotoplaceRemark";

    public String updateLockScore = apiBase + "/lockTask/updateLockScore";

    public String saveCompanyMemberRemark = apiBase + "/user/saveOrmodifyCompanyMemberRemark";
        /*查询好友详细信息*/
    public String memberDetailInfo = apiBase + "/member/memberDetailInfo";

    public String factoryActivityList = apiBase + "/factoryActivity/factoryActivityList";

    /**
     * This has the same string as shareIndex2.
     */
    public String shareIndex2Alt = apiBase + "/share/index2";

    public String userAutoAwaySave = apiBase + "/user/userAutoAwaySave";
    public String enterpriseNameAutoComplete = apiBase + "/user/EnterpriseNameAutoComplete";
    /*活动报名*/
    public String searchSolutionList = apiBase + "/factoryActivityEnroll/searchSolutionList";
    public String searchAdvantageList = apiBase + "/factoryActivityEnroll/searchAdvantageList";
    public String addEnroll = apiBase + "/factoryActivityEnroll/addEnroll";
    public String enrollDetail = apiBase + "/factoryActivityEnroll/enrollDetail";
        /*抢单大厅*/
    public String lockSurplusCount = apiBase + "/lockTask/surplusCount";/*余量*/
    public String unlock = apiBase + "/lockTask/unlock";/*待领取数据通知*/
    public String unlockCustomers = apiBase + "/lockTask/unlockcustomers";/*未锁定切抢单数据*/
    public String unReceivePackage = apiBase + "/lockTask/unReceivePackage";/*用户在未领取数据包至数量*/
    public String initTask = apiBase + "/lockTask/initTask";/*初始化任务包*/
    public String receivePackage = apiBase + "/lockTask/receivePackage";/*领取大礼包数量*/
    /**
     * The handler name in the path differs from the field name, so a search by path text will not
     * find this field by its name.
     */
    public String updateRequestCount = apiBase + "/lockTask/updateRequestFCountByUserId";
        /*是否公开手机号*/
    public String setIsPublicTel = apiBase + "/user/setIsPublicTel";
        /*消息*/
    public String myPrivateMsgList = apiBase + "/appSysMsg/myPrivateMsgList";
    public String myPrivateMsgGroupList = apiBase + "/appSysMsg/myPrivateMsgGroupList";
    public String twoUserPrivateMsgList = apiBase + "/appSysMsg/twoUserPrivateMsgList";
    public String userInfoByMemberId = apiBase + "/user/getUserInfoByMemberId";
    public String msgTypeGroupList = apiBase + "/appSysMsg/msgTypeGroupList";
    public String sendPrivateMsg = apiBase + "/appSysMsg/sendPrivateMsg";
    public String unReadMsgTotalCount = apiBase + "/appSysMsg/selectUserUnReadMsgTotalCount";
    public String userActivityMsgList = apiBase + "/appSysMsg/userActivityMsgList";
    public String msgCenterList = apiBase + "/appSysMsg/msgCenterList";
    public String topicAndPricePush = apiBase + "/appSysMsg/topicAndPricePush";
    public String deleteMsgById = apiBase + "/appSysMsg/deleteMsgById";
        /*最近上线企业*/
    public String recentOnlineEnterprise = apiBase + "/enterprise/selectRecentOnlineEnterprise";
        /*会员礼包*/
    public String userVipGiftTip = apiBase + "/vip/userVipGiftTip";
    public String updateLabels = apiBase + "/member/updateLabels";
    public String vipInit = apiBase + "/vip/vipInit";
        /*积分*/
    public String userScoreList = apiBase + "/user/userScoreList";
    public String userScoreGroup = apiBase + "/user/getUserScoreGroup";
    public String appUserPushRecordList = apiBase + "/user/appUserPushRecordList";
    public String appUserTopicPushRecordList = apiBase + "/user/appUserTopicPushRecordList";
        /*邀请*/
    public String vipInviteInit = apiBase + "/vip/vipInviteInit";
        /*大礼包*/
    public String userVipGiftList = apiBase + "/vip/userVipGiftList";
    public String pickGift = apiBase + "/vip/pickGift";
    public String userLabelAutoComplete = apiBase + "/user/userLabelAutoComplete";
    public String orderInit = apiBase + "/pay/orderInit";
    public String vipLevelList = apiBase + "/vip/vipLevelList";
    public String paymentTypeList = apiBase + "/pay/paymentTypeList";
    public String enterprisePushList = apiBase + "/appSysMsg/enterprisePushList";
    public String updateAttentionLabels = apiBase + "/user/updateAttentionLabels";
    public String setTypeReaded = apiBase + "/appSysMsg/setTypeReaded";
    public String memberList = apiBase + "/appSysMsg/memberList";


    public String appHotCities = apiBase + "/enterprise/appHotCities";
    public String enterpriseListFilter = apiBase + "/enterprise/enterpriseListFilter";
    public String enterpriseModel = apiBase + "/dict/enterpriseModel";
    
    public String memberDistances = apiBase + "/dict/memberDistances";
    public String enterpriseSize = apiBase + "/dict/enterpriseSize";
    public String enterpriseCategory = apiBase + "/dict/enterpriseCategory";
    public String memberPosition = apiBase + "/dict/memberPosition";
    public String commentList = apiBase + "/appSysMsg/commentList";
    public String filterCountMembers = apiBase + "/member/filterCountMembers";
    public String loginNoPwd = apiBase + "/user/loginNoPwd";

    public String expertList = apiBase + "/expert/list";
    public String expertDetail = apiBase + "/expert/detail";
    public String expertSendMsg = apiBase + "/expert/sendMsg";
    public String expertItalk = apiBase + "/expert/italk";

    public String startAdvertisement = apiBase + "/advertisement/startAdvertisement";
    public String mayKnowMembers = apiBase + "/member/mayKnowMembers";
    public String enterpriseCategoryPinyin = apiBase + "/dict/enterpriseCategoryPinyin";
    /**
     * memberPositionAlt, memberDistancesAlt and filterCountMembersAlt hold the same strings as
     * memberPosition, memberDistances and filterCountMembers above.
     */
    public String memberPositionAlt = apiBase + "/dict/memberPosition";
    public String memberDistancesAlt = apiBase + "/dict/memberDistances";
    public String filterCountMembersAlt = apiBase + "/member/filterCountMembers";
    public String memberOrderRule = apiBase + "/dict/memberOrderRule";
    public String filterMembers = apiBase + "/member/filterMembers";
    public String uploadContact = apiBase + "/contact/uploadContact";
    public String uploadWholeContact = apiBase + "/contact/uploadWholeContact";
    public String expertCount = apiBase + "/expert/count";
    public String filterWord = apiBase + "/contact/filterWord";
    public String enterpriseError = apiBase + "/dict/enterpriseError";
    public String errorSubmit = apiBase + "/enterprise/errorSubmit";
    public String enterpriseComments = apiBase + "/enterprise/comments";
    public String commentType = apiBase + "/dict/commentType";
    public String addComment = apiBase + "/enterprise/addComment";

    public String enterpriseViews = apiBase + "/enterprise/views";
    public String findRadar = apiBase + "/search/findRadar";
    public String topicList = apiBase + "/topic/list";
    public String expertUserOrders = apiBase + "/expert/userOrders";
    public String vipLevelPayList = apiBase + "/vip/vipLevelPayList";
    public String rechargeTips = apiBase + "/dict/rechargeTips";
    public String saveTechnicalQuestion = apiBase + "/technicalQuestion/saveTechnicalQuestion";
    public String expertFavorite = apiBase + "/expert/favorite";
    public String cancelFavorite = apiBase + "/expert/cancelFavorite";
    public String homeExponents = apiBase + "/home/exponents";
    public String homeMaterials = apiBase + "/home/materials";
    public String talkOrder = apiBase + "/expert/talkOrder";
    public String orderComments = apiBase + "/expert/orderComments";
    public String readOrders = apiBase + "/expert/readOrders";
    /*专家的评价 (our own path: no caller names one)*/
    public String expertComments = apiBase + "/expert/comments";

    public String firstCategory = apiBase + "/dict/firstCategory";
    public String homeTopNew = apiBase + "/home/topNew";
    public String saveMemberQuestion = apiBase + "/memberQuestion/saveMemberQuestion";
    public String questionsList = apiBase + "/memberQuestion/questionsList";
    public String memberSearch = apiBase + "/member/memberSearch";
    public String memberShowList = apiBase + "/member/memberShowList";
    public String topicBest = apiBase + "/banner/topicBest";
    public String topicSubjects = apiBase + "/topic/subjects";
    public String subjectDetail = apiBase + "/topic/subjectDetail";
    /**
     * This has the same string as topicList.
     */
    public String topicListAlt = apiBase + "/topic/list";
    public String topicDetail = apiBase + "/topic/detail";
    public String commentTopic = apiBase + "/comment/topic";
    public String commentAdd = apiBase + "/comment/add";
    public String commentReplys = apiBase + "/comment/replys";
    public String topicUserOpt = apiBase + "/topic/userOpt";
    public String topHot = apiBase + "/topic/topHot";
    /**
     * These three differ only in the final path segment, 1, 2 or 3. The choice is fixed by which
     * field a caller reads, not by a query parameter.
     */
    public String topicConditionOne = apiBase + "/dict/topicCondition/1";
    public String topicConditionTwo = apiBase + "/dict/topicCondition/2";
    public String topicConditionThree = apiBase + "/dict/topicCondition/3";
    public String subjectFavorite = apiBase + "/topic/subjectFavorite";

    public String recentNewGroupList = apiBase + "/enterprise/recentNewGroupList";
    public String enterpriseTopHotList = apiBase + "/enterprise/topHotList";
    public String enterpriseSameLineView = apiBase + "/enterprise/sameLineViewList";
    public String memberSameLineView = apiBase + "/member/sameLineViewList";
    public String materialsHistoryPrice = apiBase + "/materials/historyPrice";
    public String pricePeriod = apiBase + "/dict/pricePeriod";
    public String newMaterialPrice = apiBase + "/home/NewMaterialPrice";
    public String materialsHistoryPricePage = apiBase + "/materials/historyPricePageInfo";
    public String subscriptionPointList = apiBase + "/home/subscriptionPointList";
    public String subscription = apiBase + "/home/subscription";
    public String attentionMaterial = apiBase + "/user/appUserAttentionMaterial";
    public String materialPriceParam = apiBase + "/appSysMsg/MaterialPriceParam";
    public String cardPositionChange = apiBase + "/user/cardPositionChange";
    public String enterpriseInfoByName = apiBase + "/enterprise/enterpriseInfoByName";
    public String memberInfoError = apiBase + "/member/menberInfoError";
    public String memberErrorSubmit = apiBase + "/member/errorSubmit";
    public String nameCardQuery = apiBase + "/user/nameCardQuery";
    public String cardRecognition = apiBase + "/card/recognition";
    public String exponentSayPriceBaseInfo = apiBase + "/home/exponentSayPriceBaseInfo";
    public String allExponentList = apiBase + "/home/allExponentList";

    public String signPriceDetailParam = apiBase + "/home/queryParamForSignPriceDetail";
    public String signPriceDetailInfo = apiBase + "/home/querySignPriceDetailInfo";
    public String addDeviceLocation = apiBase + "/system/addDeviceLocation";
    public String signAreaBySignId = apiBase + "/home/querySignAreaBySignId";
    public String activityFirstCategoryList = apiBase + "/factoryActivity/queryActivityFirstCategoryList";
    public String activityBannerList = apiBase + "/factoryActivity/queryActivityBannerList";
    public String activityFilterInfo = apiBase + "/factoryActivity/querySomeActivityFiterInfo";
    public String activitySubscribeInfo = apiBase + "/factoryActivity/queryActivitySubscibeInfo";
    public String delUserSubscribe = apiBase + "/factoryActivity/delUserSubscibe";
    public String addUserSubscribe = apiBase + "/factoryActivity/addUserSubscibe";
    public String activityList = apiBase + "/factoryActivity/queryActivityList";
    public String addActivityBrowseQty = apiBase + "/factoryActivity/addActivityBrowseQty";
    public String addActivityFavorite = apiBase + "/factoryActivity/addActivityFavorite";
    public String cancelActivityFavorite = apiBase + "/factoryActivity/cancelActivityFavorite";
    public String marketingInfo = apiBase + "/marketing/getMarketingInfo";
    /**
     * This is the last field. A new endpoint added here follows host switches only if it is
     * written as apiBase + path and not against a fixed host as versionUrl is.
     */
    public String addDownloadPdfQty = apiBase + "/topic/addDownloadPdfQty";
  }

  /**
   * Unlike ApiUrls, these are host-less paths under /app/. No field reads h5Host or activeH5Host,
   * so a host must be prefixed before use, and rebuilding the object in resetUrls yields the same
   * values.
   */
  static public class H5Urls {
    public String privacyPage = "/app/privacy.html";
    public String inviteCheckDetail = "/app/invite_checkDetail.html";
    public String indexPage = "/app/index.html";

    public String myInfoPage = "/app/myInfo.html";

    public String myCollectionPage = "/app/myCollection.html";


    public String aboutUsPage = "/app/aboutUs.html";

    /**
     * This is the page path under /app/. ApiUrls.topicDetail is the matching data endpoint on
     * apiBase, and the two are separate strings.
     */
    public String topicDetailPage = "/app/topicDetail.html";

    public String invitePage = "/app/invite.html";

    /**
     * This is the page path under /app/, separate from prepaidAgreement, which is a relative .aspx
     * page under /usercenter/.
     */
    public String agreementPage = "/app/agreement.html";

  }
}
