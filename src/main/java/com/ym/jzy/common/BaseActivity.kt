/*
 * Shared base for screens: on create it registers the activity with the application, turns the
 * action bar icon into a back button and stores the app version name in Config. The isActive flag
 * is set in onCreate and onStart and cleared in onStop, so showLoading and showException do
 * nothing while the screen is stopped. One loading dialog is created on first use and reused after
 * that. The page, size, refresh and loadMore fields hold paging state for subclasses. A subclass
 * must assign binding before reading it, because it is lateinit.
 */
package com.ym.jzy.common

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ym.jzy.App
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.dialog.LoadingDialog
import com.ym.jzy.network.ApiException
import com.ym.jzy.update.UpdateManager
import com.ym.jzy.utils.InfoSPTools
import com.ym.jzy.utils.ToastUtil
import com.ym.jzy.utils.ToolUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.subscriptions.CompositeSubscription

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T

    //从第一页开始
    var page = 1
    /**
     * Fixed page size of 20 items for each request.
     */
    val size = 20
    var refresh = false
    var loadMore = false
    var loadingDialog: LoadingDialog? = null
    var isActive = false
    /** Requests that load this screen, released in onDestroy so no late answer reaches it. */
    val subscriptions = CompositeSubscription()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.app?.addActivity(this)
        supportActionBar?.setIcon(R.mipmap.icon_back)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This writes a global value, so it is rewritten each time any subclass is created.
        Config.VERSION_NAME = ToolUtils.getAppVersionName(this)
        isActive = true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow closes this screen, and the call still reaches super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        isActive = true
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        ToastUtil.showToast(this, msg)
    }

    fun showLoading() {
        if (isActive.not()) {
            return
        }
        // Creating and showing the dialog runs on the UI thread, so callers on other threads can
        // use this method.
        runOnUiThread {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog(this)
            }
            // Repeated calls leave a single dialog showing, and nothing is shown once the activity
            // is destroyed.
            if (loadingDialog?.isShowing != true && !ToolUtils.isDestroy(this)) {
                loadingDialog?.show()
            }
        }

    }


    fun dismissLoading() {
        // This is not gated by isActive, so a dialog opened before onStop can still be dismissed;
        // errors are printed instead of thrown.
        runOnUiThread {
            try {
                if (null != loadingDialog) {
                    if (null != loadingDialog) {
                        loadingDialog!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showException(throwable: Throwable) {
        if (isActive.not()) {
            return
        }
        // ApiException shows its own message, and showToast drops it if it is empty; both
        // connection failures share one toast, and any other type falls to the generic one.
        when (throwable) {
            is UnknownHostException -> {
                showToast("网络异常，请检查网络连接")
            }
            is ApiException -> {
                showToast(throwable.message)
            }
            is ConnectException -> {
                showToast("网络异常，请检查网络连接")
            }
            is SocketTimeoutException -> {
                showToast("请求超时")
            }
            else -> {
                showToast("服务器异常")
            }
        }
    }

    /**
     * 根据本地保存的token判断是否已登录。
     */
    fun isLogin(): Boolean {
        // The stored value is cast to String, and an empty token counts as logged out.
        val accessToken = InfoSPTools.get(this, "token", "") as String
        return !TextUtils.isEmpty(accessToken)
    }

    /**
     * 检查版本更新。
     */
    fun checkVersion() {
        UpdateManager.checkUpdate(this)
    }
}
