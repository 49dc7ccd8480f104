/*
 * Wraps the "data" JSON array of team records, which Gson reads into HomeCareTeamBean items.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareTeamList(
    @SerializedName("data")
    var `data`: List<HomeCareTeamBean>
)
