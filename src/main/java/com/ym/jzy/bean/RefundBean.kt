/*
 * Holds one refund record that Gson fills from snake_case JSON keys; money and times stay raw
 * strings, and Serializable allows Java serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefundBean(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("r_desc")
    val rDesc: String,
    @SerializedName("r_money")
    val rMoney: String,
    @SerializedName("r_read")
    val rRead: String,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("user_id")
    val userId: Int
) : Serializable
