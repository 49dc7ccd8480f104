/*
 * Loads the detail of one charge record whose id arrives in the intent extra id; a successful
 * response only closes the loading indicator, and a failure is printed and shown.
 */
package com.ym.jzy.activity

import android.os.Bundle
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityChargingInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChargingInfoActivity : BaseActivity<ActivityChargingInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getStringExtra("id")

        getInfo()

    }

    /**
     * The null initializer runs at construction, before onCreate assigns the extra, so it does not
     * overwrite it; a missing extra stays null and getInfo sends an empty string.
     */
    var id: String? = null

    fun getInfo() {
        showLoading()
        val map = HashMap<String, Any>()
        map["s"] = "/api/index/koufei_detail"
        map["id"] = id ?: ""
        RetrofitManager.getInstance().service.getChargingList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
            }, {
                it.printStackTrace()
                showException(it)
                dismissLoading()
            })
    }

}
