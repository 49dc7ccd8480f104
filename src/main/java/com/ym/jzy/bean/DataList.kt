/*
 * Wraps the JSON "data" array as a mutable list of BPBean entries.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class DataList(
    @SerializedName("data")
    val `data`: MutableList<BPBean>,
)
