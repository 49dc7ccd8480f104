/*
 * Wraps a single HomeCareKnowledgeBean read from the JSON key "info".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareKnowledgeInfoBean(
    @SerializedName("info")
    var info: HomeCareKnowledgeBean
)
