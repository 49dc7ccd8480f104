/*
 * Pairs the user with the nested sleep list, so the records sit two levels down, at list.data.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SleepListResult(
    @SerializedName("user")
    val user: UserBean,

    @SerializedName("list")
    val list: SleepList,
)
