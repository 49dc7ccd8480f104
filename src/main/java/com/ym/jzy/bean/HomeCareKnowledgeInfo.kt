/*
 * Wraps the array read from the JSON key "data", exposed as list.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareKnowledgeInfo(
    @SerializedName("data")
    val list: List<HomeCareKnowledgeBean>
)
