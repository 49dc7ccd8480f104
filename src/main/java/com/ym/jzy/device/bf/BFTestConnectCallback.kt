/*
 * Connection callback for BleManager tied to one BFTest. It forwards connect failure, success and
 * disconnection to that BFTest's listener. On success it looks up the blood-fat service and
 * characteristic on the GATT, stores them on the BFTest and starts indications through
 * openIndicate.
 */
package com.ym.jzy.device.bf

import android.bluetooth.BluetoothGatt
import android.util.Log

import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.ym.jzy.utils.ToastUtil

class BFTestConnectCallback(private val bfTest: BFTest) : BleGattCallback() {
    override fun onStartConnect() {

    }

    /**
     * The toast is shown before onFail reaches the listener.
     */
    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        ToastUtil.showToast(bfTest.mActivity, "设备连接失败")
        if (bfTest.bfTestListener != null) {
            bfTest.bfTestListener!!.onFail()
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        Log.d(bfTest.TAG, "连接成功")
        if (bfTest.bfTestListener != null) {
            bfTest.bfTestListener!!.onConnectSuccess()
        }

        // If the service is absent, no indication is started, though the listener has already
        // heard onConnectSuccess.
        bfTest.bfService = gatt.getService(BFService.SERVICE_BLOOD_FAT)
        if (bfTest.bfService != null) {
            bfTest.bfCharacteristic = bfTest.bfService!!.getCharacteristic(BFCharacteristic.CHARACTERISTIC_BLOOD_FAT)
            bfTest.openIndicate(bleDevice)
        }
    }

    /**
     * The listener hears onDisconnect for both active and passive disconnects; only the log line
     * differs.
     */
    override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        if (bfTest.bfTestListener != null) {
            bfTest.bfTestListener!!.onDisconnect()
        }

        if (isActiveDisConnected) {
            Log.i(bfTest.TAG, "断开了")
        } else {
            Log.i(bfTest.TAG, "连接断开")
        }
    }
}
