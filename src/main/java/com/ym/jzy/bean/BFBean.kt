/*
 * Gson data model for one BF record: four string values, its own id, the owning user id and
 * create, update and delete timestamps, each mapped from a snake_case JSON key.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so Gson accepts whatever JSON shape arrives there, such as null or a
 * string.
 */
data class BFBean(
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
