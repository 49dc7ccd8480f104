/*
 * Gson maps one stored BMI entry from snake_case JSON keys; bmi, height and weight stay strings,
 * and deleteTime is typed Any so it accepts any JSON value.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BMIBean(
    @SerializedName("bmi")
    val bmi: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("height")
    val height: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("weight")
    val weight: String
)
