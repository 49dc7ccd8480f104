/*
 * Gson fills these fields from matching JSON keys; Java serialization also needs Global and
 * OrgBean to be Serializable.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeBean(

    @SerializedName("global")
    var global: Global,
    @SerializedName("list")
    var list: MutableList<OrgBean>,
    @SerializedName("system_title")
    var systemTitle: String,
    @SerializedName("is_review")
    var isReview: String
) : Serializable
