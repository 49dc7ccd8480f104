/*
 * Wraps a JSON object whose device key holds one DeviceInfoBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class DeviceInfoResultBean(
    @SerializedName("device")
    val device: DeviceInfoBean
)
