/*
 * Gson fills this department record, binding each property to the snake_case JSON key named in its
 * @SerializedName; the doctor array becomes doctorList.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because the class implements Serializable, serializing an instance also serializes each
 * DoctorBean in doctorList, so those must be serializable too.
 */
data class DepartmentBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("d_demo")
    var dDemo: String,
    @SerializedName("d_id")
    var dId: String,
    @SerializedName("d_image")
    var dImage: String,
    @SerializedName("d_name")
    var dName: String,
    @SerializedName("d_order")
    var dOrder: Int,
    @SerializedName("h_id")
    var hId: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("doctor")
    var doctorList: List<DoctorBean>
) : Serializable
