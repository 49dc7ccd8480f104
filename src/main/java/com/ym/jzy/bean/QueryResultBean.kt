/*
 * Maps one query result record from JSON through Gson; snake_case keys become camelCase
 * properties, and "image" becomes a list of ImageBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * Every scalar, including ids, times and isConsultation, is kept as a String, so callers convert
 * values before numeric or boolean use.
 */
data class QueryResultBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("d_id")
    var dId: String,
    @SerializedName("h_id")
    var hId: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("jg_content")
    var jgContent: String,
    @SerializedName("jg_read")
    var jgRead: String,
    @SerializedName("jg_title")
    var jgTitle: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("is_consultation")
    var isConsultation: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("image")
    val image: List<ImageBean>
)
