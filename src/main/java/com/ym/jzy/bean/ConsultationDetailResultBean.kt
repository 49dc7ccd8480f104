package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取会诊详情结果的Bean
 */
data class ConsultationDetailResultBean(
    @SerializedName("detail")
    val detail: ConsultationRecordsBean
)
