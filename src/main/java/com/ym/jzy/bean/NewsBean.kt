/*
 * Gson fills this from a JSON object's "global" and "info" keys.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class NewsBean(
    @SerializedName("global")
    var global: Global,
    @SerializedName("info")
    var info: Info
)
