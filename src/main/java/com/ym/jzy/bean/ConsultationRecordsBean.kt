/*
 * Holds one consultation record that Gson builds from JSON, mapping each snake_case key to a
 * camelCase property through @SerializedName. Gson fills the fields by reflection, so any key
 * missing from the JSON leaves its field at the JVM default: 0 for Int, and null for String or
 * ImageBean even though the Kotlin types are declared non-null. The class also implements
 * Serializable, so a whole record can be written out and read back with Java serialization.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization writes every property, so each ImageBean in img1 to img8 must itself be
 * serializable; otherwise writing the record throws NotSerializableException. The c_img_1 to
 * c_img_8 keys arrive as Int values, while img1 to img8 arrive as nested ImageBean objects.
 */
data class ConsultationRecordsBean(
    @SerializedName("c_age")///年龄
    var cAge: Int,
    @SerializedName("c_answer")///回复
    var cAnswer: String,
    @SerializedName("c_appointment_time")///预约时间
    var cAppointmentTime: String,
    @SerializedName("c_appointment_end")//结束的预约时间
    var cAppointmentEnd: String,
    @SerializedName("c_appointment_start")////开始的预约时间
    var cAppointmentStart: String,

    @SerializedName("c_desc")///描述
    var cDesc: String,
    @SerializedName("c_gender")///性别
    var cGender: String,
    @SerializedName("c_id")
    var cId: String,
    @SerializedName("c_illness")////病情
    var cIllness: String,
    @SerializedName("c_img_1")//照片1
    var cImg1: Int,
    @SerializedName("c_img_2")///照片2
    var cImg2: Int,
    @SerializedName("c_img_3")
    var cImg3: Int,
    @SerializedName("c_img_4")
    var cImg4: Int,
    @SerializedName("c_img_5")///照片5
    var cImg5: Int,
    @SerializedName("c_img_6")////照片6
    var cImg6: Int,
    @SerializedName("c_img_7")
    var cImg7: Int,
    @SerializedName("c_img_8")
    var cImg8: Int,
    @SerializedName("c_name")//就诊人
    var cName: String,

    @SerializedName("c_remark")
    var cRemark: String,
    @SerializedName("c_status")
    var cStatus: Int,

    @SerializedName("c_tel")/////电话号码
    var cTel: String,
    @SerializedName("c_type")//////就诊类型
    var cType: Int,
    @SerializedName("c_visit_time")
    var cVisitTime: String,
    @SerializedName("c_visit_time_history")
    var cVisitTimeHistory: String,
    @SerializedName("create_time")
    var createTime: String,
    @SerializedName("d_id")
    var dId: Int,
    @SerializedName("d_id_history")
    var dIdHistory: Int,
    @SerializedName("doc_id")
    var docId: Int,
    @SerializedName("h_id")
    var hId: Int,
    @SerializedName("h_id_history")
    var hIdHistory: Int,
    @SerializedName("order_id")
    var orderId: Int,

    @SerializedName("update_time")
    var updateTime: String,
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("img1")
    var img1: ImageBean,
    @SerializedName("img2")
    var img2: ImageBean,
    @SerializedName("img3")
    var img3: ImageBean,
    @SerializedName("img4")
    var img4: ImageBean,
    @SerializedName("img5")
    var img5: ImageBean,
    @SerializedName("img6")
    var img6: ImageBean,
    @SerializedName("img7")
    var img7: ImageBean,
    @SerializedName("img8")
    var img8: ImageBean
    ):Serializable{
}
