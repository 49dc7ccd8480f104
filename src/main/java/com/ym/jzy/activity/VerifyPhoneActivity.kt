/*
 * Shows the account-cancellation screen for the user passed in the "user" extra and runs a
 * two-step flow: request a verification code, then submit it to delete the account. sendCode
 * disables the send button and starts a shared 60-second countdown that re-enables it. submit runs
 * only after the user confirms a dialog, and on success it clears the stored login state and sends
 * the user to LoginActivity. onDestroy cancels the countdown so no ticks reach the views
 * afterwards.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ym.jzy.App
import com.ym.jzy.Config
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityVerifyPhoneBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VerifyPhoneActivity : BaseActivity<ActivityVerifyPhoneBinding>() {

    var userBean: UserBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("注销账号")
        // A missing or null extra leaves userBean null, and the label then shows "null" after the
        // prefix.
        userBean = intent.getSerializableExtra("user") as UserBean?
        binding.txtPhoneNum.text = "手机号码：${userBean?.tel}"
        binding.btnSendCode.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendCode()
            }
        })
        binding.btnSubmit.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The code is read once, at click time; edits made while the dialog is open are
                // not used by submit.
                val verifyCode = binding.verifyCodeEdit.text.toString()
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码")
                    return
                }
                AlertDialog.Builder(this@VerifyPhoneActivity)
                    .setTitle("提示")
                    .setMessage("账号正在注销，是否确认注销？")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确认") { _, _ ->
                        submit(verifyCode)
                    }
                    .create()
                    .show()
            }
        })
    }


    /**
     * Created with the activity but first touches binding in its callbacks, which run only after
     * start(), when onCreate has already set binding. Calling start() again restarts the full 60
     * seconds.
     */
    val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are left, truncated by integer division; for example 42500 ms left
            // shows "42后重新发送".
            binding.btnSendCode.text = "${millisUntilFinished / 1000}后重新发送"
        }

        override fun onFinish() {
            binding.btnSendCode.isEnabled = true
            binding.btnSendCode.text = "重新发送"
        }
    }


    /**
     * The endpoint path goes in the "s" query entry and the body is empty. The call runs on the IO
     * scheduler and both callbacks run on the main thread. Any error in the chain, including one
     * raised while mapping the response, goes to the second lambda.
     */
    fun sendCode() {
        showLoading()
        val path = "/api/user/sendCode"
        val params = HashMap<String, String>()
        params["s"] = path
        val body = HashMap<String, String>()
        RetrofitManager.getInstance().getService().sendCode(params, body)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()

                // The button is disabled only after the server accepts the send. On error it stays
                // enabled so the user can retry. After onDestroy the timer is not started.
                if (!isDestroyed) timer.start()
                binding.btnSendCode.isEnabled = false
                showToast("发送成功")
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Cancelling stops onTick and onFinish from writing to the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    fun submit(verifyCode: String) {
        showLoading()
        val path = "/api/user/delete"
        val params = HashMap<String, String>()
        params["s"] = path
        val body = HashMap<String, String>()
        // The code entered by the user is the only body field this request sends.
        body["code"] = verifyCode
        RetrofitManager.getInstance().getService().logoff(params, body)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("注销成功")
                // Login state is wiped in memory and in stored preferences before LoginActivity
                // starts, so the new screen does not see the old token.
                Config.token = ""
                Config.isOpened = false
                InfoSPTools.clear(this)
                App.app?.clearActivities()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
