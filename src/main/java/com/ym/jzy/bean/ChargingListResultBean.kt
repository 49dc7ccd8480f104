package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * Describe : 收费列表
 *
 */
data class ChargingListResultBean(
    @SerializedName("list")
    var list: List<ChargingBean>
)
