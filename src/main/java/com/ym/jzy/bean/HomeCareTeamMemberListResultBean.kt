/*
 * Wraps the array of members found under the list key of the JSON response.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareTeamMemberListResultBean(
    @SerializedName("list") var list: List<HomeCareTeamMemberBean>
)
