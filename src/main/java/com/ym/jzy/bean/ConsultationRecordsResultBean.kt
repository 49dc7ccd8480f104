package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取会诊记录列表结果的Bean
 */
data class ConsultationRecordsResultBean(
    @SerializedName("list")
    val list: ConsultationRecordsResultListBean
)
