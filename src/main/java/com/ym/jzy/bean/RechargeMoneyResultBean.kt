/*
 * Gson maps the recharge money list response into this class.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key xieyi fills protocol.
 */
data class RechargeMoneyResultBean(
    @SerializedName("money_list")
    var moneyList: List<String>,
    @SerializedName("xieyi")
    var protocol: String
)
