/*
 * Dismisses the given dialog when onNoDoubleClick fires, leaving any entered values unsubmitted.
 */
package com.ym.jzy.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ym.jzy.utils.DoubleClickListener

internal class AddBmiCancelListener(private val dialog: AlertDialog) : DoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        dialog.dismiss()
    }

}
