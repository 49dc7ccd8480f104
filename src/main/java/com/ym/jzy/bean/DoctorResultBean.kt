/*
 * Wraps a JSON object whose "doctor" key holds a single DoctorBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class DoctorResultBean(
    @SerializedName("doctor")
    var doctor: DoctorBean
)
