/*
 * Wraps a single member decoded from the JSON object found under the staff key.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareTeamMemberInfoResultBean(
    @SerializedName("staff") var staff: HomeCareTeamMemberBean
)
