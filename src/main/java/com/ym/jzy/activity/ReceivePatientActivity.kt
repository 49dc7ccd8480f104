/*
 * Collects a diagnosis, a condition explanation and an optional remark for the consultation passed
 * in the intent, and submits them to the consultation edit route. The click handler requires the
 * first two fields and then calls submit. submit sends the route in one map and the form fields
 * plus the record's ids in another. It does the work on an IO thread and handles the reply on the
 * main thread. On success it sets result RESULT_CODE10001 and finishes, so the caller can react.
 * On failure the screen stays open with the text kept.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ym.jzy.Keys
import com.ym.jzy.bean.ConsultationRecordsBean
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityReceivePatientBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 接诊
 */
class ReceivePatientActivity:LightBaseActivity<ActivityReceivePatientBinding>() {
    /**
     * May be null if the extra is absent; submit then sends every id as an empty string.
     */
    var consultationRecordsBean: ConsultationRecordsBean?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceivePatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("接诊")
        // The nullable cast yields null for a missing extra but throws ClassCastException if the
        // extra has another type.
        consultationRecordsBean=intent.getSerializableExtra("consultation_bean") as ConsultationRecordsBean?

        binding.receivePatientTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
               var disease= binding.diseaseEdit.text.toString()
               var diseaseDesc= binding.diseaseDescEdit.text.toString()
               var remark= binding.remarkEdit.text.toString()

                // isEmpty only rejects zero length, so input made of spaces passes both checks.
                if (TextUtils.isEmpty(disease)) {
                    showToast("请输入确诊疾病")
                    return
                }

                if (TextUtils.isEmpty(diseaseDesc)) {
                    showToast("请输入病情解读")
                    return
                }

                // The remark is not checked, so an empty remark is sent as is.
                submit(disease,diseaseDesc,remark)
            }
        })
    }

    fun submit(disease: String,diseaseDesc:String,remark:String?){
        showLoading()
        // hashMap carries only the route, while map carries the body; receivePatient takes them as
        // separate arguments.
        val hashMap = HashMap<String, Any>()
        hashMap["s"] = "/api/consultation/edit"
        var map = HashMap<String, Any>()
        map["c_illness"] = disease
        map["c_answer"] = diseaseDesc
        map["c_remark"] = remark ?: ""
        // Each id falls back to "" on its own, e.g. a null bean gives h_id, d_id, doc_id and c_id
        // all "".
        map["h_id"] =consultationRecordsBean?.hId ?: ""
        map["d_id"] =consultationRecordsBean?.dId ?: ""
        map["doc_id"] =consultationRecordsBean?.docId ?: ""
        map["c_id"] = consultationRecordsBean?.cId ?: ""
        var call = RetrofitManager.getInstance().service.receivePatient(hashMap, map)
        call.map(HttpResultFunc(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()).subscribe(object: Action1<Any>{
            override fun call(t: Any?) {
                dismissLoading()
                // No data intent is attached; the caller gets only the result code.
                setResult(Keys.RESULT_CODE10001)
                finish()
            }
        }, object: Action1<Throwable>{
            override fun call(e: Throwable?) {
                dismissLoading()
                showException(e!!)
                // No result is set here, so the caller sees no RESULT_CODE10001 unless a later try
                // succeeds.
                e.printStackTrace()
            }
        })
    }
}
