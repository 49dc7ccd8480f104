/*
 * Holds one team record that Gson fills from snake_case JSON keys, each mapped by @SerializedName
 * to a camelCase property.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable; t_order and t_type are read as integers, and every other key as
 * text.
 */
data class HomeCareTeamBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("t_demo")
    var tDemo: String,
    @SerializedName("t_id")
    var tId: String,
    @SerializedName("t_logo")
    var tLogo: String,
    @SerializedName("t_name")
    var tName: String,
    @SerializedName("t_order")
    var tOrder: Int,
    @SerializedName("t_title")
    var tTitle: String,
    @SerializedName("t_type")
    var tType: Int,
    @SerializedName("update_time")
    var updateTime: String
)
