/*
 * Pairs the BMIData under "list" with a UserBean under "user".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BMIListResultBean(
    @SerializedName("list")
    val list: BMIData,
    @SerializedName("user")
    val user: UserBean
)
