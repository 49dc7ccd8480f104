/*
 * Wraps the sleep records that Gson reads from the data key as a read-only list.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SleepList(
    @SerializedName("data")
    val data: List<SleepBean>
)
