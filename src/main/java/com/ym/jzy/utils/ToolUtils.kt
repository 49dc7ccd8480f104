/*
 * Groups Android helpers: app and device info, a dial intent, date formatting, picker dialogs,
 * MIME lookup, Activity liveness, Base64 bitmap decoding, keyboard hiding, RSA signing, and BMI
 * and duration text. The object keeps no state of its own, so calls can come in any order. The
 * time and date pickers format the chosen Date through getTime or getDate and pass a string to
 * TimeSelectListener. The option picker passes back only an index through OptionSelectListener.
 * Most helpers turn null or failing input into a fallback value rather than throwing.
 */
package com.ym.jzy.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

import java.io.File
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ToolUtils {
    object ProviderUtil {
        /**
         * 获取FileProvider 的名称
         */
        fun getFileProviderName(context: Context): String {
            // Appends ".provider" to the package name, so a package a.b yields a.b.provider.
            return context.packageName + ".provider"
        }
    }

    /**
     * A null number returns without acting. ACTION_DIAL opens the dialer with the number filled in
     * and does not place the call.
     */
    fun call(activity: Activity, tel: String?) {
        if (tel == null) return
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$tel")
        intent.data = data
        activity.startActivity(intent)
    }

    /**
     * Rebuilt on every read from the brand, model and OS release, so it always reflects the
     * current Build values.
     */
    val userAgent: String?
        get() {
            val version = Build.VERSION.RELEASE
            return "ji zhu yi//(Android;$deviceBrand $deviceModel $version)"
        }

    /**
     * Returns "" for a null context or a null or empty version name. If the lookup throws, the
     * exception is logged and the initial "" is returned.
     */
    fun getAppVersionName(context: Context?): String? {
        if (context == null) return ""
        var versionName: String? = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (versionName.isNullOrEmpty()) {
                return ""
            }
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
        }
        return versionName
    }

    /**
     * Returns 0 for a null context or when the package lookup throws.
     */
    fun getAppVersionCode(context: Context?): Int {
        if (context == null) return 0
        var version = 0
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
        }
        return version
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    val deviceBrand: String?
        get() = Build.BRAND

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    val deviceModel: String?
        get() = Build.MODEL

    /**
     * Creates a new formatter on each call, using the default locale and time zone, so the output
     * follows the device settings.
     */
    @SuppressLint("SimpleDateFormat")
    fun getTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun getDate(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * 时间选择器
     */
    @JvmOverloads
    fun selectTimeDialog(
        context: Context?,
        title: String,
        timeSelectListener: TimeSelectListener,
        isDialog: Boolean = false
    ) {
        // The type flags show the year, month, day, hour and minute wheels and hide seconds.
        // Submitting passes the Date through getTime, so the string still has a seconds field.
        val pvTime: TimePickerView = TimePickerBuilder(context) { date, view ->
            timeSelectListener.onTime(
                getTime(date)
            )
        }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定") //确认按钮文字
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText(title)
            .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(Color.BLACK) //标题文字颜色
            .setSubmitColor(Color.BLUE) //确定按钮文字颜色
            .setCancelColor(Color.BLUE) //取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) //标题背景颜色
            .setBgColor(Color.WHITE) //滚轮背景颜色
            .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(isDialog) //是否显示为对话框样式
            .build()
        pvTime.show()
    }

    /**
     * 日期选择器
     */
    fun selectDateDialog(
        context: Context?,
        title: String,
        timeSelectListener: TimeSelectListener,
        isDialog: Boolean
    ) {
        // Only the year, month and day wheels are shown, and the result is formatted by getDate as
        // yyyy-MM-dd.
        val pvTime: TimePickerView = TimePickerBuilder(context) { date, view ->
            timeSelectListener.onTime(
                getDate(date)
            )
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定") //确认按钮文字
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText(title)
            .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(Color.BLACK) //标题文字颜色
            .setSubmitColor(Color.BLUE) //确定按钮文字颜色
            .setCancelColor(Color.BLUE) //取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) //标题背景颜色
            .setBgColor(Color.WHITE) //滚轮背景颜色
            .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(isDialog) //是否显示为对话框样式
            .build()
        pvTime.show()
    }

    /**
     * 选项选择器
     */
    @JvmOverloads
    fun selectOptionDialog(
        context: Context?,
        title: String,
        items: List<String>,
        optionSelectListener: OptionSelectListener,
        isDialog: Boolean = false
    ) {
        // The selection callback reports only the first-level position, which is an index into
        // items. The lower levels are ignored.
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(
            context
        ) { options1: Int, options2: Int, options3: Int, v: View? ->
            //返回的分别是三个级别的选中位置
            optionSelectListener.getOptionPosition(options1)
        }
            .setTitleText(title)
            .setContentTextSize(20) //设置滚轮文字大小
            .setDividerColor(Color.LTGRAY) //设置分割线的颜色
            .setSelectOptions(0, 1) //默认选中项
            .setBgColor(Color.WHITE) //白色
            .setTitleBgColor(Color.WHITE)
            .setTitleColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
            .isDialog(isDialog) //是否显示为对话框样式
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .build()
        // The data is set after build, so the picker has no items until this call.
        pvOptions.setPicker(items) //添加数据
        pvOptions.show()
    }

    /**
     * Returns null for a null, missing or directory file, an empty name, a trailing dot or no dot
     * at all. Otherwise it returns the text after the last dot in lowercase: "Photo.JPG" gives
     * "jpg", "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc".
     */
    private fun getSuffix(file: File?): String? {
        if (file == null || !file.exists() || file.isDirectory) {
            return null
        }
        val fileName = file.name
        if (fileName == "") return null

        // 判断文件名是否以.结尾
        if (fileName.endsWith(".")) return null

        // 判断文件名是否存在后缀
        var index = fileName.lastIndexOf(".")
        if (index == -1) return null
        index++
        return fileName.substring(index).lowercase(Locale.ROOT)
    }

    fun getMimeType(file: File?): String? {
        val suffix = getSuffix(file) ?: return "file/*"
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
        return if (!TextUtils.isEmpty(type)) type else "file/*"
    }

    /**
     * 判断Activity是否Destroy
     *
     * @param mActivity
     * @return true:已销燬 false:未销燬
     */
    fun isDestroy(mActivity: Activity?): Boolean {
        // Treats a null Activity the same as one that is finishing or destroyed.
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * base64转Bitmap
     */
    fun stringToBitmap(base64Data: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 隱藏鍵盤
     */
    @SuppressLint("ServiceCast")
    fun hideKeyBoard(context: Context, view: View) {
        // Hides the keyboard for the window that holds the given view. The flags value 0 applies
        // no extra conditions.
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
    }

    /**
     * 签名
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class
    )
    /**
     * Signs the UTF-8 bytes of the input with SHA-256 RSA and Base64-encodes the signature through
     * Base64Encoder. Key or algorithm errors propagate to the caller.
     */
    fun sign(input: String, privateKey: PrivateKey): String {
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(privateKey)
        signature.update(input.toByteArray())
        val signedBytes = signature.sign()
        return Base64Encoder.encode(signedBytes)
    }

    /**
     * BMI健康评估
     */
    fun bmiType(bmi: String?): String {
        // A null input yields "--". For example, "23.9" gives 正常 and "24" gives 偏胖.
        if (bmi == null) {
            return "--"
        }
        // Non-numeric text makes toFloat throw. Bands: below 18.5 偏瘦, 18.5 to below 24 正常, 24 to
        // below 28 偏胖, 28 to below 40 肥胖, 40 and above 极度肥胖.
        val bmi_d = bmi.toFloat().toDouble()
        val bmi_f = bmi.toFloat()
        if (bmi_d < 18.5) {
            return "偏瘦"
        } else if (18.5 <= bmi_d && bmi_d < 24.00) {
            return "正常"
        } else if (24.00f <= bmi_f && bmi_f < 28.00f) {
            return "偏胖"
        } else if (28.00f <= bmi_f && bmi_f < 40.00f) {
            return "肥胖"
        } else return "极度肥胖"
    }

    /**
     * 分钟换算小时分钟
     */
    fun minutesToHours(minutes:String): String {
        // An empty string or text that is not an integer yields "". A value of 60 or less stays in
        // minutes, so 60 gives "60分钟". Above 60 the value is split, so 135 gives "2小时15分钟" and 120
        // gives "2小时0分钟".
        if(minutes.length==0){
            return ""
        }
        try{
            val m = minutes.toInt()
            return if(m<=60){
                m.toString() + "分钟"
            }else{
                (m / 60).toString() + "小时" + (m % 60).toString() + "分钟"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 选择监听
     */
    interface TimeSelectListener {
        /**
         * Receives the already formatted date or date-time string, not the Date itself.
         */
        fun onTime(time: String)
    }

    interface OptionSelectListener {
        /**
         * Receives the index of the chosen entry in the items list given to selectOptionDialog.
         */
        fun getOptionPosition(position: Int)
    }
}
