/*
 * Handles phone-number login with an SMS code. The send-code button checks the number and calls
 * sendCode. A successful send starts a 60-second countdown, and the button stays disabled until
 * the timer's onFinish enables it again. The login button checks the number, the code and the
 * agreement box before calling login, which passes the returned UserBean and its token to
 * getUserInfo; that call picks the next screen from addressId and saves the session. Each request
 * runs on the io scheduler and delivers its result on the main thread.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.ym.jzy.App
import com.ym.jzy.Config
import com.ym.jzy.bean.GetUserResult
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityLoginBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Counts 60 s in 1 s steps. One instance is reused, so each start() runs the full 60 seconds
     * again, and onDestroy cancels it.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds left by integer division: for example, 42,500 ms displays 42.
            // The button stays disabled while this ticks because sendCode disabled it.
            binding.btnSendCode.text = "${millisUntilFinished / 1000}后重新发送"
        }

        override fun onFinish() {
            // Only this callback enables the button again after a successful send.
            binding.btnSendCode.isEnabled = true
            binding.btnSendCode.text = "重新发送"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tap is handled in onNoDoubleClick. An empty number stops here, before any request is
        // made.
        binding.btnSendCode.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val num = binding.phoneNumEdit.text.toString()
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入手机号")
                    return
                }
                sendCode(num)
            }
        })


        // The checks run in order: number, then code, then agreement box. The first one that fails
        // shows its toast, and nothing is sent.
        binding.btnLogin.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val num = binding.phoneNumEdit.text.toString()
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入手机号")
                    return
                }
                val code = binding.verifyCodeEdit.text.toString()
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码")
                    return
                }
                if (!binding.agreement.isChecked) {
                    showToast("请阅读并同意用户协议和隐私政策")
                    return
                }
                login(num, code)
            }
        })

        binding.userAgreement.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(this@LoginActivity, UserAgreementActivity::class.java)
                startActivity(intent)
            }
        })

        binding.privacyPolicy.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(this@LoginActivity, PrivatePolicyActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * The route goes in params under s and the phone number in values. Loading is shown here and
     * dismissed on both success and error.
     */
    fun sendCode(phoneNum: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/user/sendCode"
        val values = HashMap<String, String>()
        values["tel"] = phoneNum
        RetrofitManager.getInstance().getService().sendCode(params, values)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // After onDestroy has cancelled the timer, it is not started again.
                if (!isDestroyed) timer.start()
                // Together with starting the timer, this blocks repeat sends until onFinish. On
                // error the button is left enabled, so the user can try again.
                binding.btnSendCode.isEnabled = false
                showToast("发送成功")
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Stops the countdown so onTick and onFinish no longer write to this screen's binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Posts tel and code. HttpResultFunc maps the reply to the UserBean that getUserInfo takes, so
     * the saved token comes from this response, not from the user-info one.
     */
    fun login(phoneNum: String, verifyCode: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/user/telLogin"
        val values = HashMap<String, String>()
        values["tel"] = phoneNum
        values["code"] = verifyCode
        RetrofitManager.getInstance().getService().login(params, values)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                getUserInfo(it)
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Fetches the profile using the token from login, sent in params. No loading dialog is shown
     * or dismissed here, and an error only shows the exception.
     */
    fun getUserInfo(userBean: UserBean) {
        val params = HashMap<String, String>()
        params["wxapp_id"] = Config.wxAppId
        params["s"] = "api/index/wode"
        params["token"] = userBean.token
        RetrofitManager.getInstance().getService().getUserInfo(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val intent = Intent()
                // addressId decides which main screen the user is sent to
                when (it.userBean.addressId) {
                    0 -> {
                        // The token is put in Config and saved before the next screen starts, so
                        // that screen can read it. The stored user JSON is the profile from this
                        // response, not the login UserBean.
                        Config.token = userBean.token
                        InfoSPTools.put(this, "token", userBean.token)
                        InfoSPTools.put(this, "user", Gson().toJson(it.userBean))
                        intent.setClass(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        App.app?.clearActivities()
                    }
                    1 -> {
                        Config.token = userBean.token
                        InfoSPTools.put(this, "token", userBean.token)
                        InfoSPTools.put(this, "user", Gson().toJson(it.userBean))
                        intent.setClass(this, CustomerServiceMainActivity::class.java)
                        startActivity(intent)
                        finish()
                        App.app?.clearActivities()
                    }
                    else -> {
                        // Any addressId other than 0 or 1 saves nothing and keeps the user on this
                        // screen.
                        showToast("暂无此用户")
                    }
                }
            }, {
                showException(it)
                it.printStackTrace()
            })
    }
}
