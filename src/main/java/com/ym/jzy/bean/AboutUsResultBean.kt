/*
 * Gson response model pairing a Global object with the AboutUsBean found under JSON key "info".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class AboutUsResultBean(
    @SerializedName("global")
    var global: Global,
    @SerializedName("info")
    var aboutUsBean: AboutUsBean
)
