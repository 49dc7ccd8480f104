/*
 * Gson reads a JSON object of five integer counts into this, one per key, as read-only properties.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class NewInfoNumBean(
    @SerializedName("chongzhi")
    val chongzhi: Int,
    @SerializedName("jieguo")
    val jieguo: Int,
    @SerializedName("koufei")
    val koufei: Int,
    @SerializedName("refund")
    val refund: Int,
    @SerializedName("systeminfo")
    val systeminfo: Int
)
