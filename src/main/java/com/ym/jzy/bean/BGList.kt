/*
 * Gson wrapper holding the BGBean list found under JSON key "data".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BGList(
    @SerializedName("data")
    val `data`: List<BGBean>
)
