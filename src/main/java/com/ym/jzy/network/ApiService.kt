/*
 * Declares the Retrofit endpoints of the app's PHP entry point. Every method targets index.php, so
 * what tells the calls apart on the wire is the contents of the query map and the body. Reads use
 * GET with the map as the query string. Writes use POST with either a form-encoded field map or a
 * multipart body. Each call returns a cold RxJava 1 Observable wrapping a Retrofit Response whose
 * body is parsed into BaseBean with a method-specific payload, and nothing is sent until a
 * subscriber attaches, one request per subscription.
 */
package com.ym.jzy.network

import com.dravivan.bean.NoticeResultBean
import com.ym.jzy.bean.AboutUsResultBean
import com.ym.jzy.bean.BFListResult
import com.ym.jzy.bean.BGListResult
import com.ym.jzy.bean.BMIListResultBean
import com.ym.jzy.bean.BPListResult
import com.ym.jzy.bean.BaseBean
import com.ym.jzy.bean.ChargingListResultBean
import com.ym.jzy.bean.ConsultationDetailResultBean
import com.ym.jzy.bean.ConsultationRecordsResultBean
import com.ym.jzy.bean.CustomerServiceCountBean
import com.ym.jzy.bean.Data
import com.ym.jzy.bean.DepartmentResultBean
import com.ym.jzy.bean.DeviceInfoResultBean
import com.ym.jzy.bean.DictBean
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.bean.DoctorResultBean
import com.ym.jzy.bean.GetUserResult
import com.ym.jzy.bean.HealthPanelBean
import com.ym.jzy.bean.HomeBean
import com.ym.jzy.bean.HomeCareBannerResultBean
import com.ym.jzy.bean.HomeCareKnowledgeInfoBean
import com.ym.jzy.bean.HomeCareKnowledgeListResult
import com.ym.jzy.bean.HomeCarePriceResultBean
import com.ym.jzy.bean.HomeCareTeamMemberInfoResultBean
import com.ym.jzy.bean.HomeCareTeamMemberListResultBean
import com.ym.jzy.bean.HomeCareTeamResultBean
import com.ym.jzy.bean.HomeCareTeamTypeResultBean
import com.ym.jzy.bean.InfoBean
import com.ym.jzy.bean.NewsBean
import com.ym.jzy.bean.PanelBean
import com.ym.jzy.bean.PayParamsResultBean
import com.ym.jzy.bean.QueryResultInfoBean
import com.ym.jzy.bean.QueryResultListBean
import com.ym.jzy.bean.RechargeListResultBean
import com.ym.jzy.bean.RechargeMoneyResultBean
import com.ym.jzy.bean.RefundListResultBean
import com.ym.jzy.bean.SleepBean
import com.ym.jzy.bean.SleepDetailResult
import com.ym.jzy.bean.SleepListResult
import com.ym.jzy.bean.SpO2ListResult
import com.ym.jzy.bean.SwiperResultBean
import com.ym.jzy.bean.TypeResultBean
import com.ym.jzy.bean.UserBean
import com.ym.jzy.bean.VersionBean
import com.ym.jzy.bean.VipContentResultBean
import com.ym.jzy.bean.VipResultBean

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import rx.Observable

/**
 * Stops Kotlin from emitting Map<String, ? extends Object> in the Java parameter signatures.
 * Retrofit rejects parameter types containing wildcards, so without this annotation every method
 * would fail when first called.
 */
@JvmSuppressWildcards
interface ApiService {


    @GET("index.php")
    fun getQueryResultList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<QueryResultListBean>>>


    @GET("index.php")
    fun getQueryResultInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<QueryResultInfoBean>>>

    @GET("index.php")
    fun getConsultationRecords(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<ConsultationRecordsResultBean>>>

    @GET("index.php")
    fun getConsultationInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<ConsultationDetailResultBean>>>


    @GET("index.php")
    fun getNoticeList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<NoticeResultBean>>>

    /**
     * The payload is typed as Any, so only the BaseBean wrapper is parsed into a known shape.
     */
    @GET("index.php")
    fun readNotice(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<Any>>>

    @GET("index.php")
    fun getNews(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<NewsBean>>>

    @GET("index.php")
    fun getNewsInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<InfoBean>>>

    /**
     * The payload is a bare list of Data rather than a result bean, so the server's payload must
     * be a list for parsing to succeed.
     */
    @GET("index.php")
    fun getNewsCollectionList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<List<Data>>>>

    @GET("index.php")
    fun getDepartmentInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<DepartmentResultBean>>>


    @GET("index.php")
    fun getChargingList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<ChargingListResultBean>>>

    /**
     * Shares ChargingListResultBean with getChargingList, so detail replies are parsed into the
     * list bean shape.
     */
    @GET("index.php")
    fun getChargingInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<ChargingListResultBean>>>


    @FormUrlEncoded
    @POST("index.php")
    fun getDoctorList(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<List<DoctorBean>>>>

    @GET("index.php")
    fun getDoctorInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<DoctorResultBean>>>

    @GET("index.php")
    fun getUserInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<GetUserResult>>>


    @FormUrlEncoded
    @POST("index.php")
    fun login(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<UserBean>>>

    @FormUrlEncoded
    @POST("index.php")
    fun receivePatient(@QueryMap params: Map<String, Any>, @FieldMap filter: Map<String, Any>): Observable<Response<BaseBean<Any>>>

    @FormUrlEncoded
    @POST("index.php")
    fun uploadBP(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>

    @FormUrlEncoded
    @POST("index.php")
    fun uploadBF(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>

    @FormUrlEncoded
    @POST("index.php")
    fun saveUserInfo(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>

    @GET("index.php")
    fun getHomeBanner(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<SwiperResultBean>>>

    @GET("index.php")
    fun getSpO2List(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<SpO2ListResult>>>

    @GET("index.php")
    fun getBPList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<BPListResult>>>

    @GET("index.php")
    fun getBGList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<BGListResult>>>

    @GET("index.php")
    fun getBFList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<BFListResult>>>

    @GET("index.php")
    fun getBMIList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<BMIListResultBean>>>

    @GET("index.php")
    fun checkVersion(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<VersionBean>>>


    /**
     * The payload is declared as String, so that field must parse as plain text.
     */
    @GET("index.php")
    fun collect(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<String>>>

    @GET("index.php")
    fun getHealthPanelData(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HealthPanelBean>>>

    @GET("index.php")
    fun index(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeBean>>>


    @GET("index.php")
    fun checkPanelOpen(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<PanelBean>>>


    @POST("index.php")
    fun uploadFile(
        @QueryMap params: Map<String, Any>,
        @Body body: MultipartBody
    ): Observable<Response<BaseBean<Map<String, String>>>>


    @FormUrlEncoded
    @POST("index.php")
    fun logoff(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>,
    ): Observable<Response<BaseBean<Any>>>


    @GET("index.php")
    fun getVipContent(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<VipContentResultBean>>>

    @GET("index.php")
    fun getVipList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<VipResultBean>>>

    @GET("index.php")
    fun getCustomerServiceHomeList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<ConsultationRecordsResultBean>>>

    @GET("index.php")
    fun getCustomerServiceCount(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<CustomerServiceCountBean>>>

    /**
     * getBuyHomeCareParams, payConsultation and deviceAppBuy are all form POSTs sharing the
     * PayParamsResultBean payload.
     */
    @FormUrlEncoded
    @POST("index.php")
    fun getBuyHomeCareParams(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>,
    ): Observable<Response<BaseBean<PayParamsResultBean>>>


    /**
     * Sends a MultipartBody like uploadFile but reads a map with untyped values, so callers must
     * cast each value they use.
     */
    @POST("index.php")
    fun createConsultation(
        @QueryMap params: Map<String, Any>,
        @Body body: MultipartBody
    ): Observable<Response<BaseBean<Map<String, Any>>>>


    @FormUrlEncoded
    @POST("index.php")
    fun createConsultationDemand(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>


    @FormUrlEncoded
    @POST("index.php")
    fun payConsultation(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<PayParamsResultBean>>>

    @GET("index.php")
    fun getAboutUs(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<AboutUsResultBean>>>

    @GET("index.php")
    fun getHomeCareBanner(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareBannerResultBean>>>

    @GET("index.php")
    fun getHomeCareList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareKnowledgeListResult>>>

    @GET("index.php")
    fun getHomeCareInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareKnowledgeInfoBean>>>

    @GET("index.php")
    fun getHomeCareTypeList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<TypeResultBean>>>


    @FormUrlEncoded
    @POST("index.php")
    fun recharge(
        @QueryMap params: Map<String, Any>,
        @Field("money") money: String
    ): Observable<Response<BaseBean<RechargeMoneyResultBean>>>

    @GET("index.php")
    fun getRechargeMoney(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<RechargeMoneyResultBean>>>

    @GET("index.php")
    fun getRechargeList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<RechargeListResultBean>>>

    @GET("index.php")
    fun getDeviceInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<DeviceInfoResultBean>>>

    @GET("index.php")
    fun getSleepDeviceSN(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<SleepBean>>>

    @FormUrlEncoded
    @POST("index.php")
    fun deviceAppBuy(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<PayParamsResultBean>>>


    @GET("index.php")
    fun getSleepList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<SleepListResult>>>

    @GET("index.php")
    fun getSleepDetail(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<SleepDetailResult>>>

    @GET("index.php")
    fun getRefundList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<RefundListResultBean>>>

    /**
     * Like readNotice, leaves the payload untyped as Any, whereas getRefundList has a bean.
     */
    @GET("index.php")
    fun getRefundDetail(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<Any>>>

    @GET("index.php")
    fun getDict(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<DictBean>>>


    /**
     * bindSleepDevice and addBMI are the form POSTs whose names match the HomeFragment methods
     * called by the SN and BMI dialog listeners.
     */
    @FormUrlEncoded
    @POST("index.php")
    fun bindSleepDevice(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>

    @FormUrlEncoded
    @POST("index.php")
    fun addBMI(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>

    @FormUrlEncoded
    @POST("index.php")
    fun sendCode(
        @QueryMap params: Map<String, Any>,
        @FieldMap filter: Map<String, Any>
    ): Observable<Response<BaseBean<Any>>>


    /**
     * Typed as MutableList so Kotlin callers may edit the parsed doctors in place; for Retrofit it
     * is the same java.util.List that getDoctorList reads.
     */
    @GET("index.php")
    fun getDoctorCollectionList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<MutableList<DoctorBean>>>>

    /**
     * From here down, the home-care team calls are plain GETs whose only input is the query map
     * and which differ only in payload bean.
     */
    @GET("index.php")
    fun getHomeCareTeamType(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareTeamTypeResultBean>>>

    @GET("index.php")
    fun getHomeCareTeamList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareTeamResultBean>>>

    @GET("index.php")
    fun getHomeCareTeamMemberList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareTeamMemberListResultBean>>>

    @GET("index.php")
    fun getHomeCareTeamMemberInfo(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCareTeamMemberInfoResultBean>>>

    /**
     * Price rows for a team are parsed into HomeCarePriceResultBean.
     */
    @GET("index.php")
    fun getHomeCareTeamPriceList(@QueryMap params: Map<String, Any>): Observable<Response<BaseBean<HomeCarePriceResultBean>>>

}
