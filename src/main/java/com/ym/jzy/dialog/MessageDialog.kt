/*
 * Shows a two-button confirm dialog with an optional title and a message, both taken from the
 * public fields when show() runs. show() forces creation so the binding exists, then fills the
 * views and displays the dialog. Each button dismisses the dialog first and then calls the
 * matching method on the listener, if one was set.
 */
package com.ym.jzy.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ym.jzy.databinding.DialogMessageBinding
import com.ym.jzy.utils.DoubleClickListener

class MessageDialog(context: Context) : AlertDialog(context) {
    var title: String? = null
    var message: String? = null
    /**
     * Assigned only in onCreate, so any access before the dialog is created throws.
     */
    lateinit var binding: DialogMessageBinding
    private var onClickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                if (onClickListener != null) {
                    onClickListener!!.cancelBtnClick()
                }
            }
        })
        binding.okTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                if (onClickListener != null) {
                    onClickListener!!.okBtnClick()
                }
            }
        })
    }

    /**
     * * 点击动作监听接口
     */
    interface OnClickListener {
        fun okBtnClick()
        fun cancelBtnClick()
    }

    /**
     * * 设置动作的监听
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * create() runs onCreate on the first call, which initialises binding; without it the view
     * lookups below would hit an uninitialised lateinit. A null or empty title hides the title
     * view entirely.
     */
    override fun show() {
        create()
        if (TextUtils.isEmpty(title)) {
            binding.titleTxt.visibility = View.GONE
        } else {
            binding.titleTxt.visibility = View.VISIBLE
            binding.titleTxt.text = title
        }
        binding.messageTxt.text = message
        super.show()
    }
}
