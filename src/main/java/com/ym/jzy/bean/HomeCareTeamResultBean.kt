/*
 * Decodes the value under the JSON list key into a HomeCareTeamList through Gson.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareTeamResultBean(
    @SerializedName("list") var list: HomeCareTeamList
)
