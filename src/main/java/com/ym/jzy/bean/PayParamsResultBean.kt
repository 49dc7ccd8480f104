/*
 * Wraps the JSON object under the key "payment", which Gson parses into a PayParamsBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class PayParamsResultBean(
    @SerializedName("payment")
    val payParamsBean: PayParamsBean
)
