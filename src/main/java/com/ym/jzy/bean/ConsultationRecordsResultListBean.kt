package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * 会诊记录的列表bean
 */
data class ConsultationRecordsResultListBean(
    @SerializedName("data")
    val consultationRecordsList: List<ConsultationRecordsBean>
)
