/*
 * Gson reads one page of a paged JSON list into this: its items plus current page, last page, page
 * size and total counters.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("data")
    var `data`: List<Data>,
    @SerializedName("last_page")
    var lastPage: Int,
    @SerializedName("per_page")
    var perPage: Int,
    @SerializedName("total")
    var total: Int
)
