/*
 * Holds one record of string fields that Gson fills from JSON. Each property is tied by
 * @SerializedName to its snake_case key, so renaming a Kotlin property does not change which key
 * feeds it.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareKnowledgeBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("i_content")
    var iContent: String,
    @SerializedName("i_content_text")
    var iContentText: String,
    @SerializedName("i_id")
    var iId: String,
    @SerializedName("i_image")
    var iImage: String,
    @SerializedName("i_source")
    var iSource: String,
    @SerializedName("i_title")
    var iTitle: String,
    @SerializedName("update_time")
    var updateTime: String
)
