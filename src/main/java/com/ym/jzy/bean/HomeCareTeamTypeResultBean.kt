package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * The team type names, read from the JSON key "list".
 */
data class HomeCareTeamTypeResultBean(@SerializedName("list") var list: List<String>)
