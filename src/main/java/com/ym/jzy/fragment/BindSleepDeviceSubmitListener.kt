/*
 * Reads the SN code from the bind dialog. An empty value shows a toast and keeps the dialog open;
 * otherwise the dialog closes and the untrimmed SN goes to HomeFragment.bindSleepDevice.
 */
package com.ym.jzy.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ym.jzy.databinding.DialogBindSleepDeviceBinding
import com.ym.jzy.utils.DoubleClickListener

internal class BindSleepDeviceSubmitListener(
    private val binding: DialogBindSleepDeviceBinding,
    private val fragment: HomeFragment,
    private val dialog: AlertDialog
) : DoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        var sn = binding.editSn.text.toString()
        if (sn.isEmpty()) {
            fragment.showToast("请输入设备SN码")
            return
        }
        dialog.dismiss()
        fragment.bindSleepDevice(sn)
    }

}
