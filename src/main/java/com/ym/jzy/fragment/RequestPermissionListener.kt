/*
 * Acp permission callback for HomeFragment. Both outcomes first dismiss the PermissionDialog; a
 * grant then starts the measurement selected by flag, and a denial shows a toast pointing to the
 * system settings.
 */
package com.ym.jzy.fragment

import com.mylhyl.acp.AcpListener
import com.yuyh.library.imgsel.utils.PermissionDialog

internal class RequestPermissionListener(
    private val permissionDialog: PermissionDialog,
    private val flag: Int,
    private val fragment: HomeFragment
) : AcpListener {

    override fun onGranted() {
        permissionDialog.dismiss()
        // flag is compared with the fragment's own constants, and a value matching none of them
        // starts no test.
        when (flag) {
            fragment.BLOOD_PRESSURE -> {
                fragment.testBloodPressure()
            }
            fragment.BLOOD_GLUCOSE_URIC_ACID -> {
                fragment.testBloodGlucose()
            }
            fragment.BLOOD_FAT -> {
                fragment.testBloodFat()
            }
            fragment.BLOOD_O -> {
                fragment.testSpo2()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>) {
        permissionDialog.dismiss()
        fragment.showToast("相关权限已禁止，如需要请到设置中打开")
    }
}
