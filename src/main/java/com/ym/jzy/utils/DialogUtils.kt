/*
 * Shows a message dialog from an inflated binding. The title view is hidden when the title is null
 * or empty. The OK view closes the dialog through DoubleClickListener, so repeat taps are dropped.
 */
package com.ym.jzy.utils

import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.DialogViewMessageBinding

object DialogUtils {

    /**
     * 显示信息弹窗
     */
    fun showViewMessage(activity: BaseActivity<*>, title: String?, message: String) {
        val builder = AlertDialog.Builder(activity)
        val viewBinding = DialogViewMessageBinding.inflate(activity.layoutInflater)
        builder.setView(viewBinding.root)
        if (TextUtils.isEmpty(title)) {
            viewBinding.titleTxt.visibility = View.GONE
        } else {
            viewBinding.titleTxt.visibility = View.VISIBLE
            viewBinding.titleTxt.text = title
        }
        viewBinding.messageTxt.text = message
        // The dialog is created before the listener is attached because the click handler closes
        // over it to dismiss it.
        val dialog = builder.create()
        viewBinding.okTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }


}
