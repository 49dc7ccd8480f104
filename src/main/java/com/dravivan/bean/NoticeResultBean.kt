/*
 * Wraps the notice records that Gson reads from the JSON "list" key.
 */
package com.dravivan.bean

import com.google.gson.annotations.SerializedName

data class NoticeResultBean(
    @SerializedName("list")
    var list: List<NoticeBean>
)
