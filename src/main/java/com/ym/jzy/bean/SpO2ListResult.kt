/*
 * Pairs the user with the nested SpO2 list, so the readings sit at list.data, the same layout as
 * SleepListResult.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SpO2ListResult(
    @SerializedName("list")
    val list: SpO2List,

    @SerializedName("user")
    val user: UserBean
)
