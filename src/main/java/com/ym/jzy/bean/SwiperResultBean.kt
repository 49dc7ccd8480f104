/*
 * Holds the carousel image list that Gson reads from the JSON key "swiper".
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class SwiperResultBean(@SerializedName("swiper") var swiper: List<SwiperBean>)
