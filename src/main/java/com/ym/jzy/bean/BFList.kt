/*
 * Gson wrapper holding the BFBean list found under JSON key "data".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BFList(
    @SerializedName("data")
    val `data`: List<BFBean>
)
