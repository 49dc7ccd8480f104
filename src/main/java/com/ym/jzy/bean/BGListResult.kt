/*
 * Gson response model pairing the wrapped BG list with its UserBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BGListResult(
    @SerializedName("list")
    val list: BGList,
    @SerializedName("user")
    val user: UserBean
)
