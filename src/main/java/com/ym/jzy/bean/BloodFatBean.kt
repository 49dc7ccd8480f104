package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * Describe : 血脂值
 *
 */
data class BloodFatBean(
    @SerializedName("bl_hdl_c")
    val blHdlC: String,
    @SerializedName("bl_id")
    val blId: Int,
    @SerializedName("bl_ldl_c")
    val blLdlC: String,
    @SerializedName("bl_tc")
    val blTc: String,
    @SerializedName("bl_tg")
    val blTg: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int
)
