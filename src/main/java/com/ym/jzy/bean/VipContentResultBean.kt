/*
 * Wraps the single string that is read from the JSON key i_content.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class VipContentResultBean(
    @SerializedName("i_content")
    var iContent: String
)
