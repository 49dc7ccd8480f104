/*
 * Holds one image record that Gson reads from JSON, mapping each snake_case key to a camelCase
 * property.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can go through Java object serialization.
 */
data class ImageBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("file_id")
    var fileId: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image_id")
    var imageId: Int,
    @SerializedName("j_id")
    var jId: Int
) : Serializable
