/*
 * Carries four Boolean flags that Gson reads from keys matching the property names, and it is
 * Serializable so instances can be passed whole.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Vip(
    @SerializedName("vip1")
    val vip1: Boolean,
    @SerializedName("vip2")
    val vip2: Boolean,
    @SerializedName("vip3")
    val vip3: Boolean,
    @SerializedName("vip4")
    val vip4: Boolean
) : Serializable {
}
