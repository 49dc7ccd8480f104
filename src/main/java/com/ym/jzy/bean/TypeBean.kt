/*
 * Gson fills itId and itName from it_id and it_name, and maps select by its own field name.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class TypeBean(
    @SerializedName("it_id") var itId: String,
    @SerializedName("it_name") var itName: String,
    var select: Boolean
)
