package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * Describe : 收费
 *
 */
data class ChargingBean(
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("d_id")
    var dId: Int,
    @SerializedName("h_id")
    var hId: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("kf_desc")
    var kfDesc: String,
    @SerializedName("kf_money")
    var kfMoney: String,
    @SerializedName("kf_read")
    var kfRead: String,
    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("user_id")
    var userId: Int
)
