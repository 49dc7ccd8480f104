/*
 * Gson reads the response's "list" JSON array into HomeCarePriceBean items.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCarePriceResultBean(
    @SerializedName("list")
    val list: List<HomeCarePriceBean>
)
