/*
 * Gson builds this device record from JSON, matching each property to the snake_case key in its
 * @SerializedName; DeviceInfoResultBean reaches it under the device key.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are val, so Kotlin code cannot reassign them after parsing; unlike
 * DepartmentBean, this class is not Serializable.
 */
data class DeviceInfoBean(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("d_base_number")
    val dBaseNumber: Int,
    @SerializedName("d_content")
    val dContent: String,
    @SerializedName("d_id")
    val dId: String,
    @SerializedName("d_image")
    val dImage: String,
    @SerializedName("d_money")
    val dMoney: String,
    @SerializedName("d_number")
    val dNumber: Int,
    @SerializedName("d_title")
    val dTitle: String,
    @SerializedName("d_top")
    val dTop: Int,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("update_time")
    val updateTime: String
)
