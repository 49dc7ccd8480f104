package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 充值记录列表
 */
data class RechargeListResultBean(
    @SerializedName("list")
    var list: List<RechargeBean>
)
