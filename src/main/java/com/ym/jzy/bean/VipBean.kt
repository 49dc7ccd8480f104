/*
 * Maps one level entry from JSON. Each snake_case key is bound to a camelCase var by
 * @SerializedName, so renaming a property leaves the mapping intact.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so Gson stores whatever JSON shape arrives. levelMoney stays a String
 * and levelSort is parsed as an Int.
 */
data class VipBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("delete_time")
    var deleteTime: Any,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("level_desc")
    var levelDesc: String,
    @SerializedName("level_id")
    var levelId: String,
    @SerializedName("level_image")
    var levelImage: String,
    @SerializedName("level_money")
    var levelMoney: String,
    @SerializedName("level_name")
    var levelName: String,
    @SerializedName("level_show")
    var levelShow: String,
    @SerializedName("level_sort")
    var levelSort: Int,
    @SerializedName("update_time")
    var updateTime: String
)
