/*
 * A device detail and order page: it loads one device, lets the user pick a quantity, shows the
 * running total, and on submit requests payment parameters and passes them to PayUtil.pay. The
 * text watcher on the quantity field is the one place that parses the field into num. The add and
 * reduce buttons change num and write it back to the field, which triggers the watcher to update
 * the reduce button and the total. getInfo supplies price and dId, and buy sends dId and num.
 */
package com.ym.jzy.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import com.bumptech.glide.Glide
import com.ym.jzy.bean.DeviceInfoResultBean
import com.ym.jzy.bean.PayParamsResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityDeviceInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeviceInfoActivity : BaseActivity<ActivityDeviceInfoBinding>() {
    var dId: String? = null
    /**
     * Unit price, 0.0 until getInfo succeeds, so any total computed before then shows 0.0.
     */
    var price = 0.0
    var totalPrice = 0.0
    /**
     * Starts at 1. The reduce button is disabled while num is 1 or less, so num never goes below 0.
     */
    var num = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("详情")
        binding.txtOriginalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.editNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text leaves num at its last value. On losing focus the field is rewritten from
            // num, so clearing it restores the previous quantity.
            override fun afterTextChanged(s: Editable?) {
                val numString = s.toString()
                if (numString.isNotEmpty()) {
                    num = numString.toInt()
                    // Reduce is enabled only for num above 1, e.g. disabled at 1 and enabled at 2.
                    binding.txtReduce.setEnabled(num > 1)
                    calculateTotalPrice()
                }
            }
        })
        binding.editNum.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.editNum.setText(num.toString())
            }
        }

        binding.txtReduce.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Writing the field fires afterTextChanged, which recalculates the total and the
                // reduce state.
                num--
                binding.editNum.setText(num.toString())
            }
        })
        binding.txtAdd.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                num++
                binding.editNum.setText(num.toString())
            }
        })
        binding.txtSubmitOrder.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // num can reach 0 when 0 is typed into the field; the reduce button stops there.
                if (num == 0) {
                    showToast("请输入购买数量")
                } else {
                    buy()
                }
            }
        })
        getInfo()
    }

    fun calculateTotalPrice() {
        // Example: price 12.5 and num 3 give 37.5, shown as "￥37.5". 10.0 * 2 shows as "￥20.0".
        // Rounded to the cent, so 19.9 * 3 shows "￥59.7" rather than the double's 59.699999999999996.
        totalPrice = Math.round(price * num * 100) / 100.0
        binding.txtMoney.text = "￥$totalPrice"
    }


    fun getInfo() {
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/device/detail"
        RetrofitManager.getInstance().service.getDeviceInfo(params).map(HttpResultFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ deviceInfoResultBean: DeviceInfoResultBean ->
                    dismissLoading()
                    val device = deviceInfoResultBean.device
                    // Kept for buy. A purchase before the detail loads sends an empty d_id.
                    dId = device.dId
                    Glide.with(this).load(device.filePath).into(binding.img)
                    binding.txtPrice.text = "￥" + device.dMoney
                    // The sold count shown combines dNumber with dBaseNumber.
                    binding.txtSalesNum.text = "已售" + (device.dNumber + device.dBaseNumber)
                    binding.txtTitle.text = device.dTitle
                    price = device.dMoney.toDouble()
                    // Recomputed here because any earlier total used price 0.0.
                    calculateTotalPrice()
                    binding.webView.loadDataWithBaseURL(null, device.dContent, "text/html", "utf-8", null)
                }) { throwable: Throwable ->
                    dismissLoading()
                    throwable.printStackTrace()
                    showException(throwable)
                }
    }

    fun buy() {
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/device/appBuy"
        // The route goes in params under "s", while the order fields go in the data map. The
        // quantity is sent as an Int.
        val data = HashMap<String, Any>()
        data["d_id"] = dId ?: ""
        data["wxapp_id"] = "10002"
        data["number"] = num
        RetrofitManager.getInstance().service.deviceAppBuy(params, data).map(HttpResultFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ payParamsResultBean: PayParamsResultBean ->
                    dismissLoading()
                    val payParamsBean = payParamsResultBean.payParamsBean
                    PayUtil.pay(this, payParamsBean.appid, payParamsBean.partnerid, payParamsBean.prepayid, payParamsBean.packageX, payParamsBean.noncestr, payParamsBean.timestamp, payParamsBean.sign)
                    // The page closes right after handing off to PayUtil.pay, without waiting for
                    // the payment outcome.
                    finish()
                }) { throwable: Throwable ->
                    dismissLoading()
                    throwable.printStackTrace()
                    showException(throwable)
                }
    }


}
