/*
 * Wraps the SpO2 readings that Gson reads from the data key as a read-only list.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SpO2List(
    @SerializedName("data")
    val data: List<SpO2Bean>
)
