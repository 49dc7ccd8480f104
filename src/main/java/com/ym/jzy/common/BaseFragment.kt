/*
 * Gives fragments the same paging fields as the activity base, plus a subscription set that is
 * released in onDestroy. Toast, loading and error display are forwarded to the host activity. Each
 * forward first checks that the host is neither destroyed nor finishing, then casts it to
 * BaseActivity, so the host must be a BaseActivity subclass. isLogin reads the same "token" key as
 * the activity does.
 */
package com.ym.jzy.common

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ym.jzy.utils.InfoSPTools
import rx.subscriptions.CompositeSubscription

open class BaseFragment<T : ViewBinding> : Fragment() {
    lateinit var binding: T
    var page = 1
    /**
     * The page size here is 10, which is separate from the activity's 20.
     */
    var size = 10
    var refresh = false
    var loadMore = false
    /** Requests that load this screen, released in onDestroy so no late answer reaches it. */
    val subscriptions = CompositeSubscription()

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    fun showToast(msg: String?) {
        // requireActivity throws if the fragment is not attached, so these helpers only work while
        // it is attached.
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            (requireActivity() as BaseActivity<*>).showToast(msg)
        }
    }

    fun showLoading() {
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            (requireActivity() as BaseActivity<*>).showLoading()
        }
    }

    fun dismissLoading() {
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            (requireActivity() as BaseActivity<*>).dismissLoading()
        }
    }

    fun showException(exception: Throwable) {
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            (requireActivity() as BaseActivity<*>).showException(exception)
        }
    }

    /**
     * 根据本地保存的token判断是否已登录。
     */
    fun isLogin(): Boolean {
        val accessToken = InfoSPTools.get(requireActivity(), "token", "") as String
        return !TextUtils.isEmpty(accessToken)
    }
}
