/*
 * Pairs the JSON level array, parsed into VipBean items, with the userInfo object, which is parsed
 * as UserBean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class VipResultBean(
    @SerializedName("level")
    var vipList: List<VipBean>,
    @SerializedName("userInfo")
    var userBean: UserBean
)
