/*
 * Holds one blood-oxygen reading that Gson decodes from snake_case keys; boSpo2 and boPr stay
 * strings.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SpO2Bean(
    @SerializedName("bo_id")
    val boId: Int,

    @SerializedName("bo_pr")
    val boPr: String,

    @SerializedName("bo_spo2")
    val boSpo2: String,

    @SerializedName("create_time")
    val createTime: String,

    @SerializedName("delete_time")
    val deleteTime: Any,

    @SerializedName("update_time")
    val updateTime: String,

    @SerializedName("user_id")
    val userId: Int
)
