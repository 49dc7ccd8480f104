/*
 * Shared key names and integer codes: string keys for the token, user info and group id, request
 * codes 0 to 3, result codes, and role identifiers stored as strings.
 */
package com.ym.jzy

object Keys {
    //token
    const val TOKEN = "token"
    //用户信息
    const val USER_INFO = "user_info"
    //请求人脸图片
    const val REQUEST_HEAD_CODE = 0
    //国徽面
    const val REQUEST_ID_CARD_FRONT_CODE = 1
    //人像面
    const val REQUEST_ID_CARD_BACK_CODE = 2
    //选择照片
    const val REQUEST_SELECT_IMAGE = 3
    /**
     * The result codes lie in a separate numeric range from request codes 0 to 3.
     */
    const val RESULT_CODE10001 = 10001
    const val RESULT_CODE10002 = 10002
    const val RESULT_CODE10003 = 10003
    const val RESULT_CODE10004 = 10004
    const val RESULT_CODE10010 = 10010
    const val GROUP_ID = "group_id"
    //销售角色
    const val SALES_ROLE = "1"
    //车管角色
    const val VEHICLE_MANAGEMENT_ROLE = "2"
    //调度角色
    const val DISPATCHER_ROLE = "3"
    //司机角色
    const val DRIVER_ROLE = "4"
}
