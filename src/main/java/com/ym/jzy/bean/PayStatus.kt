/*
 * Pairs a display text with an integer value, both mapped from same-named JSON keys.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class PayStatus(
        @SerializedName("text")
        var text: String,
        @SerializedName("value")
        var value: Int
)
