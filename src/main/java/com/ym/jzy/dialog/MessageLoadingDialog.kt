/*
 * Loading dialog without a title bar, built from dialog_message_loading, that a touch outside its
 * window cannot dismiss.
 */
package com.ym.jzy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.ym.jzy.R

/**
 * A plain dialog showing the dialog_message_loading layout.
 */
class MessageLoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_loading)
        setCanceledOnTouchOutside(false)
    }
}
