/*
 * Holds one organisation record that Gson reads from snake_case JSON keys, including a nested list
 * of DepartmentBean entries. Every field is a var, so a parsed object can be changed in place. The
 * class implements java.io.Serializable, so it can go through Java object serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrgBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("department")
    var department: List<DepartmentBean>,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("h_address")
    var hAddress: String,
    @SerializedName("h_demo")
    var hDemo: String,
    @SerializedName("h_guahao")
    var hGuahao: String,
    @SerializedName("h_guahao_text")
    var hGuahaoText: String,
    @SerializedName("h_id")
    var hId: String,
    @SerializedName("h_level")
    var hLevel: String,
    @SerializedName("h_lianxi")
    var hLianxi: String,
    @SerializedName("h_lianxi_text")
    var hLianxiText: String,
    @SerializedName("h_logo")
    var hLogo: String,
    @SerializedName("h_name")
    var hName: String,
    @SerializedName("h_order")
    var hOrder: Int,
    @SerializedName("update_time")
    var updateTime: String,
    var selected: Boolean
) : Serializable
