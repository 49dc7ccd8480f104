/*
 * Validates the height and weight typed into the add-BMI dialog and hands them to
 * HomeFragment.addBMI as raw strings. Height is checked first, so with both empty only the height
 * toast shows, and the dialog stays open on either failure.
 */
package com.ym.jzy.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ym.jzy.databinding.DialogAddBmiBinding
import com.ym.jzy.utils.DoubleClickListener

internal class AddBmiSubmitListener(
    private val binding: DialogAddBmiBinding,
    private val fragment: HomeFragment,
    private val dialog: AlertDialog
) : DoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        var height = binding.editHeight.text.toString()
        var weight = binding.editWeight.text.toString()
        if (height.isEmpty()) {
            fragment.showToast("请输入身高")
            return
        }
        if (weight.isEmpty()) {
            fragment.showToast("请输入体重")
            return
        }

        dialog.dismiss()
        fragment.addBMI(height, weight)

    }

}
