/*
 * Gson reads one info JSON object into this, mapping each i_-prefixed or snake_case key to a
 * camelCase property.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as the raw JSON strings; nothing is parsed here.
 */
data class InfoData(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("i_content")
    var iContent: String,
    @SerializedName("i_id")
    var iId: Int,
    @SerializedName("i_image")
    var iImage: String,
    @SerializedName("i_source")
    var iSource: String,
    @SerializedName("i_title")
    var iTitle: String,
    @SerializedName("shoucang")
    var shoucang: String,
    @SerializedName("update_time")
    var updateTime: String
)
