/*
 * Maps a JSON object whose single "price" key Gson reads into a PriceBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class DictBean(
    @SerializedName("price")
    var price: PriceBean
)
