/*
 * Holds one user record as Gson reads it from JSON, with each property filled from the key named
 * in its SerializedName annotation. Implementing Serializable lets the whole object be written by
 * Java serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id_card_pic keys fill String properties, while the separate idcardpic keys fill ImageBean
 * objects. The select property has no annotation, so Gson matches it by its own name. Because
 * equals and hashCode cover every property, changing a var such as select changes both.
 */
data class UserBean(
    @SerializedName("address_id")
    var addressId: Int,
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("birthday")
    var birthday: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("gender_id")
    var genderId: Int,
    @SerializedName("id_card")
    var idCard: String,
    @SerializedName("id_card_pic1")
    var idCardPic1: String,
    @SerializedName("id_card_pic2")
    var idCardPic2: String,
    @SerializedName("idcardpic1")
    var idcardpic1: ImageBean,
    @SerializedName("idcardpic2")
    var idcardpic2: ImageBean,
    @SerializedName("is_delete")
    var isDelete: Int,
    @SerializedName("jifen")
    var jifen: String,
    @SerializedName("level1")
    var level1: Int,
    @SerializedName("level2")
    var level2: Int,
    @SerializedName("level3")
    var level3: Int,
    @SerializedName("level4")
    var level4: Int,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("open_id")
    var openId: String,
    @SerializedName("province")
    var province: String,
    @SerializedName("rmb")
    var rmb: String,
    @SerializedName("tel")
    var tel: String,
    @SerializedName("true_name")
    var trueName: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("age")
    var age: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("name")
    var name: String,
    var select: Boolean
):Serializable
{}
