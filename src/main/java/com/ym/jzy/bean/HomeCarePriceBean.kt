/*
 * Gson maps one priced option from JSON, and isSelected holds local selection state.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any, so any JSON value fits; isSelected has no annotation and stays false
 * unless the JSON carries "isSelected".
 */
data class HomeCarePriceBean(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("delete_time")
    val deleteTime: Any,
    @SerializedName("tp_id")
    val tpId: String,
    @SerializedName("tp_money")
    val tpMoney: String,
    @SerializedName("tp_name")
    val tpName: String,
    @SerializedName("tp_show")
    val tpShow: String,
    @SerializedName("tp_sort")
    val tpSort: Int,
    @SerializedName("update_time")
    val updateTime: String,
    var isSelected: Boolean
)
