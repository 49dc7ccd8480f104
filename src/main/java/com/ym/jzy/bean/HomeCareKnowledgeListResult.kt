/*
 * Outermost layer: "info" holds a HomeCareKnowledgeInfo, whose "data" array holds the records.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareKnowledgeListResult(
    @SerializedName("info")
    val info: HomeCareKnowledgeInfo
)
