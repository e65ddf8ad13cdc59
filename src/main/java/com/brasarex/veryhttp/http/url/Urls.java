/*
 * Collects server endpoint addresses as string constants. Each is built by appending a file name
 * to one base address read from a system property.
 */
package com.brasarex.veryhttp.http.url;

public class Urls {

    /**
     * These two are mutable and hold bare names, not addresses built on BASE_URL.
     */
    public static String mineMsgPage = "mineMsgPage";
    public static  String orderPage = "orderPage";

    /**
     * Read once at class load from the veryhttp.base_url system property, with a fallback, so
     * changing the property afterwards changes none of the constants. ZUCHE_XIEYI resolves an
     * absolute path against it, so the base's own path is replaced rather than extended.
     */
    public static final String BASE_URL = System.getProperty("veryhttp.base_url", "http://203.0.113.1:81/rest/app/ylcx/");
    //租车协议页 (same scheme, host and port as BASE_URL)
    public static final String ZUCHE_XIEYI = java.net.URI.create(BASE_URL).resolve("/appZucheXieyi.htm").toString();

    /**
     * Endpoints simply append a file name, so BASE_URL must end in a slash: the default base plus
     * is_register.json gives .../ylcx/is_register.json.
     */
    public static final String IS_REGISTER = BASE_URL+"is_register.json";
    public static final String SEND_SMS_CODE = BASE_URL+"send_sms_code.json";
    public static final String CHECK_CODE = BASE_URL+"check_code.json";
    public static final String SAVE_PSW = BASE_URL+"save_psw.json";
    public static final String IS_LOGIN = BASE_URL+"login.json";
    //msg
    public static final String GET_ALARMSMS = BASE_URL+"get_alarmSMS.json";
    public static final String UNREAD_MESSAGE = BASE_URL+"unread_message.json";
    public static final String GET_ALARMSMSLIST = BASE_URL+"get_alarmSMSList.json";
    public static final String READALLSMS = BASE_URL+"readAllSMS.json";

    //网络请求改密码
    public static final String FIND_PASSWORD = BASE_URL+"find_password.json";
    //网络请求开始用车
    public static final String SAVE_YUYUE_CAR = BASE_URL+"save_yuyue_car.json";
    //用车时长
    public static final String GET_RUNNING_STAT = BASE_URL+"get_running_stat.json";
    //保存用车记录
    public static final String SAVE_TRAVEL_RECORD = BASE_URL+"save_travel_record.json";
    //网络请求完成订单
    public static final String FINISH_TRAVEL = BASE_URL+"finish_travel.json";

    //----预约--
    //网络请求获取车型
    public static final String GET_CAR_TYPE = BASE_URL+"get_car_type.json";
    //网络请求获取位置
    public static final String GET_CAR_PLACE = BASE_URL+"get_car_place.json";
    //网络请求获取时间
    public static final String GET_YUYUE_INFO = BASE_URL+"get_yuyue_info.json";
    //网络请求获取车辆信息
    public static final String GET_FREE_CARS = BASE_URL+"get_free_cars.json";
    //取消订单
    public static final String CANCEL_ORDER = BASE_URL+"cancel_order.json";
    //成功后网路获取信息
    public static final String GET_ORDER = BASE_URL+"get_order.json";
    //----行程--
    //未完成订单
    public static final String GET_UNFINISH_ORDERLIST = BASE_URL+"get_unfinish_orderlist.json";
    //已完成订单
    public static final String GET_FINISHED_ORDERLIST = BASE_URL+"get_finished_orderlist.json";
    //获取路线列表
    public static final String GET_ROUTELIST = BASE_URL+"get_routelist.json";
    //获取历史轨迹
    public static final String GET_HISTORY = BASE_URL+"get_history.json";
    //获取当前轨迹
    public static final String GET_ROUTE = BASE_URL+"get_route.json";
    //校验时间和车地址
    public static final String GET_CAR_INFO = BASE_URL+"get_car_info.json";

}
