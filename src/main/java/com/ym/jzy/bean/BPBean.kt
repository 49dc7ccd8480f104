/*
 * Gson maps one pressure record from snake_case JSON keys; the systolic, diastolic and bp_pr
 * readings stay strings rather than numbers.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so Gson takes whatever JSON value arrives there.
 */
data class BPBean(
    @SerializedName("bp_diastolic_pressure")
    val bpDiastolicPressure: String,
    @SerializedName("bp_id")
    val bpId: Int,
    @SerializedName("bp_systolic_pressure")
    val bpSystolicPressure: String,
    @SerializedName("bp_pr")
    val bpPr: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int
)
