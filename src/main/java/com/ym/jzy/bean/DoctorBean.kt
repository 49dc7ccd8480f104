/*
 * Holds one doctor record as Gson reads it from JSON. @SerializedName binds each snake_case key to
 * a camelCase property, so renaming a property leaves the JSON mapping unchanged. The class
 * implements Serializable, so instances can go through Java serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is typed non-null, but Gson sets fields by reflection, so a key missing from the
 * JSON can leave a String property null and an Int property 0.
 */
data class DoctorBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("d_id")
    var dId: Int,
    @SerializedName("d_name")
    var dName: String,
    @SerializedName("doc_demo")
    var docDemo: String,
    @SerializedName("doc_id")
    var docId: String,
    @SerializedName("doc_image")
    var docImage: String,
    @SerializedName("doc_name")
    var docName: String,
    @SerializedName("doc_position")
    var docPosition: String,
    @SerializedName("doc_skill")
    var docSkill: String,
    @SerializedName("doc_sort")
    var docSort: Int,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("h_id")
    var hId: Int,
    @SerializedName("h_guahao_text")
    var hGuahaoText: String,
    @SerializedName("h_guahao")
    var hGuahao: String,
    @SerializedName("index_show")
    var indexShow: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("visit_time")
    var visitTime: String,
    @SerializedName("shoucang")
    var shoucang:String
) : Serializable
