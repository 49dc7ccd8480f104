/*
 * Gson fills one notification record from snake_case JSON keys; every field is text except
 * user_id, which must be a JSON number that fits an Int.
 */
package com.dravivan.bean

import com.google.gson.annotations.SerializedName

data class NoticeBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("has_read")
    var hasRead: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("is_houtai")
    var isHoutai: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("user_id")
    var userId: Int
)
