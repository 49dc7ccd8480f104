/*
 * Holds the app's constants: relative API paths, full page and file URLs, payment identifiers and
 * a few mutable globals. The paths start with a slash and are joined to the server base URL, while
 * the full URLs are used as they are. Const values are fixed when compiled. The var fields are
 * shared state for the whole process, and any caller can change them.
 */
package com.ym.jzy

object Config {

    /**
     * Media type for JSON request bodies, with the UTF-8 charset parameter included.
     */
    const val APPLICATION_JSON = "application/json; charset=utf-8"
    const val INDEX_PHP = "index.php"
    /**
     * A complete URL rather than a relative path, so no base URL is joined to it.
     */
    const val APPLY_HOME_CARE_IMG_URL = "https://cdn.healthapp.example/jujiafuwu.jpg"

    /**
     * Endpoint paths such as this one are relative and begin with a slash.
     */
    const val LOGIN = "/api/user/telLogin"
    const val SEND_CODE = "/api/user/sendCode"
    const val DOCTOR_LIST = "/api/index/getDoctorList"
    const val DOCTOR_INFO = "/api/index/doctor"
    /**
     * A phone number rather than an API path, stored as a string.
     */
    const val CONSULTATION_TEL = "4001234567"
    const val VIP_BUY = "/api/index/appBuyNow"      //    app支付接口
    const val GET_USER_INFO = "/api/index/edit_user"    //    用户详情
    const val SAVE_USER_INFO = "/api/user/saveInfo"     //    保存用户信息
    const val ADD_BMI = "/api/bmi/create"     //    添加BMI
    const val BMI_LIST = "/api/bmi/list"     //    BMI列表
    const val SPO2_LIST = "/api/blood_oxygen/list"     //    spo2列表
    const val UPLOAD_SPO2 = "/api/blood_oxygen/create"     //    spo2上传
    const val UPLOAD_BP = "/api/blood_pressure/create"     //    血压上传
    const val BP_LIST = "/api/blood_pressure/list"     //    血压列表
    const val UPLOAD_BLOOD_GLUCOSE = "/api/blood/create"     //    血糖上传
    const val BG_LIST = "/api/blood/list"     //    血糖列表
    const val UPLOAD_BF = "/api/blood_lipid/create"     //    血脂上传
    const val BF_LIST = "/api/blood_lipid/list"     //    血脂列表
    const val HOME_BANNER = "/api/index/swiper"     //    首页Banner
    const val CREATE_CONSULTATION = "/api/consultation/create"     //    创建问诊
    const val DEVICE_APP_BUY = "/api/device/appBuy"     //    app购买设备
    const val DEVICE_DETAIL = "/api/device/detail"     //    设备详情
    const val CHECK_PANEL_OPEN = "/api/device/open"     //    检测监控面板是否已开
    const val HEALTH_PANEL_DATA = "/api/panel/index"     //    获取健康面板数据
    const val CHARGING_LIST = "/api/index/koufei_list"     //    扣费列表
    const val CHARGING_DETAIL = "/api/index/koufei_detail"     //    扣费详情
    const val MY_COLLECTION_NEWS = "/api/index/user_shoucang"     //    我的收藏资讯
    const val MY_COLLECTION_DOCTOR = "/api/index/user_shoucang_doctor"     //    我的收藏医生
    const val CHECK_VERSION = "/api/setting/version"     //    获取服务器的版本号
    const val GET_DICT = "/api/setting/dict"     //    获取字典信息
    const val NEWS_LIST = "/api/index/info"     //    资讯列表
    const val NEWS_INFO = "/api/index/info_detail"     //    资讯详情
    const val REFUND_LIST = "/api/refund/list"     //    退款列表
    const val REFUND_DETAIL = "/api/refund/detail"     //    退款详情
    const val COLLECT_DOCTOR = "/api/index/doctor_shoucang"     //    收藏医生
    const val COLLECT_NEWS = "/api/index/info_shoucang"     //    收藏资讯
    /**
     * An integer request code rather than a path; it is matched against the code that comes back
     * with an activity result.
     */
    const val REQUEST_ENABLE_BT = 1     //    开启蓝牙权限
    const val APP_RECHARGE = "/api/index/appChongzhi"     //    app微信充值
    const val RECHARGE_LIST = "/api/index/chongzhi_list"     //    充值记录
    const val RECHARGE_MONEY = "/api/index/chongzhi_money_list"     //    可用充值金额列表
    const val VIP_LIST = "/api/index/levelList"     //    VIP等级列表
    const val VIP_CONTENT = "/api/index/memberNotice"     //    VIP权益
    const val DELETE_USER = "/api/user/delete"     //    注销账户
    const val RECHARGE = "/api/index/chongzhi"     //    钱包充值
    const val GET_SLEEP_DEVICE_SN = "/api/sleep/sn"     //    获取睡眠设备sn
    const val BIND_SLEEP_DEVICE = "/api/sleep/bind"     //    绑定睡眠设备
    const val GET_SLEEP_LIST = "/api/sleep/list"     //    获取睡眠列表
    const val GET_SLEEP_DETAIL = "/api/sleep/detail"     //    获取睡眠详情
    const val UPLOAD_FILE = "/api/upload/image"     //    上传图片
    const val HOME_INDEX = "/api/index/index"     //    App首页
    const val ONLINE_CONSULTATION_RECORDS = "/api/consultation/myList"     //    在线问诊记录
    const val ONLINE_CONSULTATION_INFO = "/api/consultation/detail"     //    在线问诊详情
    const val DEPARTMENT_INFO = "/api/index/department"     //    科室详情
    const val HOME_CARE_BANNER = "/api/knowledge/swiper"     //    居家护理Banner图
    const val HOME_CARE_LIST = "/api/knowledge/index"     //    详情筛选列表
    const val HOME_CARE_TYPE_LIST = "/api/knowledge/typeList"     //    居家护理类型列表
    const val HOME_CARE_INFO = "/api/knowledge/detail"     //    居家护理详情
    const val HOME_CARE_TEAM_TYPE = "/api/team/typeList"     //    获取居家护理类型列表
    const val HOME_CARE_TEAM_PRICE_LIST = "/api/team/priceList"     //    居家护理上门照护费用
    const val HOME_CARE_TEAM_LIST = "/api/team/teamList"     //    居家护理团队列表
    const val HOME_CARE_TEAM_MEMBER_LIST = "/api/team/staffList"     //    成员列表
    const val HOME_CARE_TEAM_MEMBER_INFO = "/api/team/staffDetail"     //    成员详情
    const val HOME_CARE_TEAM_BUY = "/api/team/appBuy"     //    创建居家护理订单
    const val CONSULTATION_PAY = "/api/consultation/appBuy"     //    问诊支付
    /**
     * Payment merchant and app identifiers, stored as plain string constants.
     */
    const val WX_PARTNER_ID = "YOUR_WX_PARTNER_ID"     //    商户号
    const val WX_APP_ID = "YOUR_WX_APP_ID"     //    微信appId
    /**
     * A key name rather than an endpoint path.
     */
    const val KEY_DATA = "key_data"     //    数据
    const val CUSTOMER_SERVICE_COUNT = "/api/consultation/total"     //    客服消息数量
    const val CUSTOMER_SERVICE_HOME_LIST = "/api/consultation/getList"     //    找客服频道列表
    const val CUSTOMER_SERVICE_RECEIVE_PATIENT =
        "/api/consultation/edit"     //    找客服接诊或者转接相关操作
    /**
     * Its host is written into the constant, so replacing the base URL through the jzy.base_url
     * property does not change this page.
     */
    const val PRIVATE_POLICY = "https://api.healthapp.example/policy.html"     //    隐私政策url

    const val NOTICE_LIST = "/api/index/notice_list"     //    消息通知列表
    const val SET_NOTICE_READ = "/api/index/notice_set_read"     //    设置消息已读
    const val QUERY_RESULT_LIST = "/api/index/jieguo_list"     //    查询结果列表


    /**
     * 需要完善信息的测试手机号
     */
    val FORCE_COMPLETE_INFO = arrayOf("13800000001", "13800000002")
    /**
     * Session token kept in memory. It starts empty, and because it is a public var, any code can
     * replace it.
     */
    var token = ""
    /**
     * Full download URL for the release APK; it does not depend on BaseUrl.
     */
    const val DOWNLOAD_APK = "https://cdn.healthapp.example/app_release.apk"
    const val ABOUT_US = "/api/index/aboutus"
    /**
     * The version name is nullable and starts empty, and the version code starts at 0, until some
     * code assigns them.
     */
    var VERSION_NAME: String? = ""
    var VERSION_CODE = 0
    /**
     * Shared flag for the whole process; it starts false.
     */
    var isOpened = false
    const val QUERY_RESULT_INFO = "/api/index/jieguo_detail"     //    查询结果详情
    /**
     * Unlike the constant WX_APP_ID, this app id is a var, so it can change at runtime; it starts
     * as "10001".
     */
    var wxAppId: String = "10001"
    /**
     * Like PRIVATE_POLICY, this is a full URL tied to a fixed host.
     */
    const val USER_AGREEMENT = "https://api.healthapp.example/user_agreement.html"     //    用户服务协议
}
