/*
 * Wraps the mutable list of refund records that Gson reads from the list key.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class RefundListResultBean(
    @SerializedName("list")
    val list: MutableList<RefundBean>
)
