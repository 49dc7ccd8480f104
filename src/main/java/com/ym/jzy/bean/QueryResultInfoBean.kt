package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 问询综合报告结果详情
 */
data class QueryResultInfoBean(
    @SerializedName("detail")
    var detail: QueryResultBean,
    @SerializedName("consultation")
    val consultation: ConsultationRecordsBean
)
