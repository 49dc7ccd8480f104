/*
 * Gson maps the swiper JSON array into a mutable SwiperBean list.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HomeCareBannerResultBean(
    @SerializedName("swiper")
    var swiper: MutableList<SwiperBean>
)
