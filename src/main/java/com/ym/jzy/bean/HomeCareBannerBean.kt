package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

//Banner 广告
data class HomeCareBannerBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("file_path")
    var filePath: String,
    @SerializedName("file_url")
    var fileUrl: String,
    @SerializedName("gd_id")
    var gdId: Int,
    @SerializedName("gd_image")
    var gdImage: String,
    @SerializedName("gd_sort")
    var gdSort: Int,
    @SerializedName("gd_type")
    var gdType: Int,
    @SerializedName("i_id")
    var iId: Int,
    @SerializedName("update_time")
    var updateTime: String,
)
