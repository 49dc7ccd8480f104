/*
 * Gson data model carrying the "aboutus" text and a title string.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class AboutUsBean(
    @SerializedName("aboutus")
    var aboutus: String,
    @SerializedName("title")
    var title: String
)
