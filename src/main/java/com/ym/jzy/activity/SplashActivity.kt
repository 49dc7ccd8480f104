/*
 * Shows a launch screen that, on first launch, asks the user to accept the user agreement and
 * privacy policy in a dialog that cannot be cancelled, then moves on to a home screen. The
 * first-launch flag lives in the "login_info" preferences. showAgreement reads it, and the
 * dialog's accept button clears it, so later launches skip straight to toActivity after one
 * second. toActivity picks the destination from the stored token and user JSON. agreementText
 * builds the dialog text with two tappable, coloured spans that open the agreement and policy
 * screens.
 */
package com.ym.jzy.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivitySplashBinding
import com.ym.jzy.databinding.DialogAgreementBinding
import com.ym.jzy.utils.InfoSPTools

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showAgreement()
    }

    /**
     * Routes by login state: an empty token goes to MainActivity. Otherwise the stored user JSON
     * is parsed and addressId picks the screen: 0 opens MainActivity and 1 opens
     * CustomerServiceMainActivity. The token is copied into Config before navigating, so the next
     * screen can use it.
     */
    fun toActivity() {
        val token = InfoSPTools[this, "token", ""] as String
        val userStr = InfoSPTools[this, "user", ""] as String
        val intent = Intent()
        if (TextUtils.isEmpty(token)) {
            intent.setClass(this@SplashActivity, MainActivity::class.java)
        } else {
            Config.token = token
            val userBean = Gson().fromJson<UserBean>(userStr, UserBean::class.java)
            if (userBean.addressId == 0) {
                intent.setClass(this@SplashActivity, MainActivity::class.java)
            } else if (userBean.addressId == 1) {
                intent.setClass(this@SplashActivity, CustomerServiceMainActivity::class.java)
            }
        }
        startActivity(intent)
        // Finishing takes the splash off the back stack, so back on the next screen does not
        // return here.
        finish()
    }

    fun showAgreement() {
        val sharedPreferences = getSharedPreferences("login_info", MODE_PRIVATE)
        // The flag defaults to true, so a fresh install or cleared data shows the dialog; only the
        // accept button writes false.
        if (!sharedPreferences.getBoolean("isFirstLaunch", true)) {
            Handler(Looper.getMainLooper()).postDelayed({
                toActivity()
            }, 1000)
            return
        }
        val dialogAgreementBinding = DialogAgreementBinding.inflate(layoutInflater)
        dialogAgreementBinding.content.text = agreementText
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        dialogAgreementBinding.content.movementMethod = LinkMovementMethod.getInstance()
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogAgreementBinding.root)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dialog.window?.attributes
        params?.width = 500
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // Declining closes the dialog and the splash without writing the flag, so the dialog
        // appears again on the next launch.
        dialogAgreementBinding.exitApp.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialogAgreementBinding.ok.setOnClickListener {
            // The flag is saved before navigating, so one accept is enough to stop the dialog
            // showing.
            sharedPreferences.edit().putBoolean("isFirstLaunch", false).apply()
            dialog.dismiss()
            toActivity()
        }
    }

    /**
     * Built again on each read. Span ranges are character indices with an exclusive end: 8 to 14
     * covers the first bracketed title (characters 8 through 13) and 15 to 21 covers the second.
     * Any edit to the sentence means recounting these offsets.
     */
    val agreementText: SpannableString
        get() {
            val spannableString =
                SpannableString("请充分阅读并理解《用户协议》和《隐私政策》,点击同意按钮代表你已知悉并同意前述协议。")
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        this@SplashActivity,
                        UserAgreementActivity::class.java
                    )
                    this@SplashActivity.startActivity(intent)
                }
            }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.purple_200
                    )
                ),
                8,
                14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        this@SplashActivity,
                        PrivatePolicyActivity::class.java
                    )
                    this@SplashActivity.startActivity(intent)
                }
            }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.purple_200
                    )
                ),
                15,
                21,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
}
