/*
 * One blood sugar and uric acid record as Gson reads it, with numeric ids and all timestamps left
 * as strings.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class GlucoseBean(
    @SerializedName("b_blood_sugar")
    val bBloodSugar: String,
    @SerializedName("b_id")
    val bId: Int,
    @SerializedName("b_uric_acid")
    val bUricAcid: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int
)
