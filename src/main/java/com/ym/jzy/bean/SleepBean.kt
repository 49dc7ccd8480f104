/*
 * Holds one sleep record that Gson fills from JSON: each @SerializedName maps a snake_case key
 * from the payload onto a camelCase property, and Gson matches keys by those names rather than by
 * the Kotlin names. Nothing here converts or checks the values, so any parsing or validation falls
 * to the code that reads the record.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * Almost every property is a String, including values that look numeric (durations, counts,
 * scores) and the series named with _arr, so readers must parse them before doing arithmetic or
 * plotting. Only userId is an Int, and deleteTime is Any, so its runtime type depends on what the
 * JSON holds there. Many metrics come as a desc, state and value triple that share a prefix. Gson
 * sets fields by reflection, so a key missing from the JSON can leave a property null despite its
 * non-null Kotlin type.
 */
data class SleepBean(
    @SerializedName("avg_hx_desc")
    val avgHxDesc: String,
    @SerializedName("avg_hx_state")
    val avgHxState: String,
    @SerializedName("avg_hx_value")
    val avgHxValue: String,
    @SerializedName("avg_rh_desc")
    val avgRhDesc: String,
    @SerializedName("avg_rh_state")
    val avgRhState: String,
    @SerializedName("avg_rh_value")
    val avgRhValue: String,
    @SerializedName("awake_duration")
    val awakeDuration: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("deep_duration")
    val deepDuration: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("did")
    val did: String,
    @SerializedName("dt_arr")
    val dtArr: String,
    @SerializedName("gobed_time")
    val gobedTime: String,
    @SerializedName("hx_arr")
    val hxArr: String,
    @SerializedName("hxstop_arr")
    val hxstopArr: String,
    @SerializedName("in_duration")
    val inDuration: String,
    @SerializedName("inbed_duration")
    val inbedDuration: String,
    @SerializedName("light_duration")
    val lightDuration: String,
    @SerializedName("move_arr")
    val moveArr: String,
    @SerializedName("move_count_desc")
    val moveCountDesc: String,
    @SerializedName("move_count_state")
    val moveCountState: String,
    @SerializedName("move_count_value")
    val moveCountValue: String,
    @SerializedName("outbed_arr")
    val outbedArr: String,
    @SerializedName("outbed_count_desc")
    val outbedCountDesc: String,
    @SerializedName("outbed_count_state")
    val outbedCountState: String,
    @SerializedName("outbed_count_value")
    val outbedCountValue: String,
    @SerializedName("outbed_time")
    val outbedTime: String,
    @SerializedName("rem_duration")
    val remDuration: String,
    @SerializedName("rh_arr")
    val rhArr: String,
    @SerializedName("rs_duration")
    val rsDuration: String,
    @SerializedName("s_id")
    val sId: String,
    @SerializedName("score_desc")
    val scoreDesc: String,
    @SerializedName("score_state")
    val scoreState: String,
    @SerializedName("score_value")
    val scoreValue: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("sleep_arr")
    val sleepArr: String,
    @SerializedName("sleep_eff_desc")
    val sleepEffDesc: String,
    @SerializedName("sleep_eff_state")
    val sleepEffState: String,
    @SerializedName("sleep_eff_value")
    val sleepEffValue: String,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("snoring_arr")
    val snoringArr: String,
    @SerializedName("snoring_count_desc")
    val snoringCountDesc: String,
    @SerializedName("snoring_count_state")
    val snoringCountState: String,
    @SerializedName("snoring_count_value")
    val snoringCountValue: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("total_duration")
    val totalDuration: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int
)
