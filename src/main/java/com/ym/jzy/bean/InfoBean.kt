/*
 * Wraps a JSON response: its global object and its info object, held as infoData.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class InfoBean(
    @SerializedName("global")
    var global: Global,
    @SerializedName("info")
    var infoData: InfoData
)
