/*
 * Gson reads the JSON "data" array into a list of BMIBean entries.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BMIData(
    @SerializedName("data")
    val `data`: List<BMIBean>
)
