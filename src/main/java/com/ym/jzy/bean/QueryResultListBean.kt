package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 问询综合报告列表结果
 */
data class QueryResultListBean(
    @SerializedName("list")
    var list: List<QueryResultBean>
)
