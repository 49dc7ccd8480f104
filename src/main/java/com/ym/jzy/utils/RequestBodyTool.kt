/*
 * Serializes any object to JSON with Gson and wraps it as an OkHttp request body typed as UTF-8
 * JSON.
 */
package com.ym.jzy.utils

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestBodyTool {
    fun getRequestBody(any: Any): RequestBody {
        val gson= Gson()
        val json = gson.toJson(any)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull());
    }

}
