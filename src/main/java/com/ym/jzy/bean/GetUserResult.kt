/*
 * Gson maps the response's four JSON keys onto these mutable properties.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class GetUserResult(
    @SerializedName("userInfo")
    var userBean: UserBean,
    @SerializedName("vip")
    var vip: Vip,
    @SerializedName("is_review")
    var isReview: String,
    @SerializedName("new_info_num")
    var newInfoNumBean: NewInfoNumBean
)
