package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 充值记录
 */
data class RechargeBean(
    @SerializedName("contract_status")
    var contractStatus: String,

    @SerializedName("create_time")
    var createTime: String,

    @SerializedName("feilv")
    var feilv: Int,

    @SerializedName("order_id")
    var orderId: Int,

    @SerializedName("order_no")
    var orderNo: String,

    @SerializedName("order_type")
    var orderType: String,

    @SerializedName("pay_money")
    var payMoney: String,

    @SerializedName("pay_remark")
    var payRemark: String,

    @SerializedName("pay_status")
    var payStatus: PayStatus,

    @SerializedName("pay_time")
    var payTime: String,

    @SerializedName("read")
    var read: String,

    @SerializedName("rmb")
    var rmb: String,

    @SerializedName("transaction_id")
    var transactionId: String,

    @SerializedName("update_time")
    var updateTime: String,

    @SerializedName("user_id")
    var userId: Int,

    @SerializedName("wxapp_id")
    var wxappId: Int
)
