/*
 * Dismisses the sleep-device binding dialog when onNoDoubleClick fires, so no SN reaches
 * HomeFragment.
 */
package com.ym.jzy.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ym.jzy.utils.DoubleClickListener

internal class BindSleepDeviceCancelListener(private val dialog: AlertDialog) : DoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        dialog.dismiss()
    }

}
