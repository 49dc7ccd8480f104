/*
 * Gson maps a response's department object into the DepartmentBean held here.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class DepartmentResultBean(
    @SerializedName("department")
    var department: DepartmentBean
)
