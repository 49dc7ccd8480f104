/*
 * Gson reads two integer flags, is_open_panel and is_review, into read-only fields.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class PanelBean(
    @SerializedName("is_open_panel")
    val isOpenPanel : Int,
    @SerializedName("is_review")
    val isReview : Int
)
