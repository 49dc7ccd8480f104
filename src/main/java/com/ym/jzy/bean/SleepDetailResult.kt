/*
 * Wraps the single sleep record that Gson reads from the detail key.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SleepDetailResult(
    @SerializedName("detail")
    val detail: SleepBean
)
