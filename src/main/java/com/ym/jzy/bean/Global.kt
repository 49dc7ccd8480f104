/*
 * Carries five text fields that Gson reads from snake_case keys, and it can be written with Java
 * object serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a String, so the whole object serializes without custom handling.
 */
data class Global(
    @SerializedName("text_chuzhen")
    var textChuzhen: String,
    @SerializedName("text_doctor")
    var textDoctor: String,
    @SerializedName("text_keshi")
    var textKeshi: String,
    @SerializedName("text_shanchang")
    var textShanchang: String,
    @SerializedName("text_zhenzhi")
    var textZhenzhi: String
) : Serializable
