/*
 * Holds the TypeBean list that Gson reads from the JSON key "info".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class TypeResultBean(@SerializedName("info") var info: List<TypeBean>)
