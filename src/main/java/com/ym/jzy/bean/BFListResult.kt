/*
 * Gson response model pairing the wrapped BF list with its UserBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BFListResult(
    @SerializedName("list")
    val list: BFList,
    @SerializedName("user")
    val user: UserBean
)
