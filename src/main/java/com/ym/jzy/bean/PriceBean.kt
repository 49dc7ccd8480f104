package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 价格类型
 */
data class PriceBean(
    @SerializedName("type0")
    var type0: String,
    @SerializedName("type1")
    var type1: String,
    @SerializedName("type2")
    var type2: String
)
