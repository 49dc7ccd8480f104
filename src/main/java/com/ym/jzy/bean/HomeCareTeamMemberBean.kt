/*
 * Holds one team member record as Gson decodes it from JSON, and the result wrappers embed it
 * either singly under staff or as an array under list. @SerializedName binds each property to its
 * snake_case key, so renaming a property leaves the JSON format unchanged.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

/**
 * The keys s_gender, s_age, s_sort, s_star, s_year and t_id decode as Int, while s_id stays a
 * String.
 */
data class HomeCareTeamMemberBean(
    @SerializedName("create_time") var createTime: String,
    @SerializedName("file_name") var fileName: String,
    @SerializedName("file_path") var filePath: String,
    @SerializedName("file_url") var fileUrl: String,
    @SerializedName("index_show") var indexShow: String,
    @SerializedName("s_demo") var sDemo: String,
    @SerializedName("s_gender") var sGender: Int,
    @SerializedName("s_gender_text") var sGenderText: String,
    @SerializedName("s_age") var sAge: Int,
    @SerializedName("s_id") var sId: String,
    @SerializedName("s_image") var sImage: String,
    @SerializedName("s_name") var sName: String,
    @SerializedName("s_skill") var sSkill: String,
    @SerializedName("s_sort") var sSort: Int,
    @SerializedName("s_tel") var sTel: String,
    @SerializedName("s_service") var sService: String,
    @SerializedName("s_star") var sStar: Int,
    @SerializedName("s_year") var sYear: Int,
    @SerializedName("t_id") var tId: Int,
    @SerializedName("update_time") var updateTime: String
)
