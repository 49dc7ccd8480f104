/*
 * Pairs the DataList under "list" with a UserBean under "user".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class BPListResult(
    @SerializedName("list")
    val list: DataList,
    @SerializedName("user")
    val user: UserBean
)
