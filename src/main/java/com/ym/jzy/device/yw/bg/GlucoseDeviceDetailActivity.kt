/*
 * Connects to the Bluetooth LE device passed in by the list screen and feeds its raw glucose bytes
 * to the shared GlsAnalyst, which reports parsed results through the callbacks registered in
 * onCreate. Once connected, onConnectSuccess looks up the service and its characteristics on the
 * GATT and turns on notifications for the glucose characteristic. Only after notification succeeds
 * is the history characteristic read. Notification bytes go to onGlucoseDataReceived and the
 * history read result goes to onHistoryDataReceived, and the parsed values come back only as log
 * lines. The service and characteristic fields are filled in onConnectSuccess, and notifyGlucose
 * and readHistory dereference them with !!.
 */
package com.ym.jzy.device.yw.bg

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Bundle
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityYwDeviceDetailBinding
import com.norvefen.analysis.GlsAnalyst
import com.norvefen.analysis.data.gls.CholesterolData
import com.norvefen.analysis.data.gls.GlucoseData
import com.norvefen.analysis.data.gls.HemoglobinData
import com.norvefen.analysis.data.gls.UrineData

class GlucoseDeviceDetailActivity  : BaseActivity<ActivityYwDeviceDetailBinding>() {
    val TAG: String = "BSDeviceDetailActivity"

    var bleDevice: BleDevice? = null

    /**
     * These three stay null until a connection succeeds and the service lookup in onConnectSuccess
     * finds them.
     */
    var mGlucoseService: BluetoothGattService? = null
    var mReadChara: BluetoothGattCharacteristic? = null
    var mGlucoseChara: BluetoothGattCharacteristic? = null
    /**
     * A single instance obtained through getInstance, so the callbacks set here are on shared
     * state, and onDestroy sets them back to null.
     */
    var glsAnalyst: GlsAnalyst? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYwDeviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // The extra is put under "key_data" by GlucoseDeviceListActivity, and when it is absent
        // bleDevice stays null and no connection is attempted.
        bleDevice = intent.getParcelableExtra("key_data")
        binding.nameTxt.setText(bleDevice?.getName())

        glsAnalyst = GlsAnalyst.getInstance()
        glsAnalyst?.setGlsCallbacks(object : GlsAnalyst.GlsMeasureCallback {
            override fun onBloodTook() {
            }

            override fun onGlucoseMeasurementRead(device: BluetoothDevice, data: GlucoseData?) {
                // Type 0 and type 1 are logged under different labels, while a null result or any
                // other type is dropped.
                if (data != null && data.type == 0) {
                    Log.d(TAG, "血糖结果：" + data.value)
                } else if (data != null && data.type == 1) {
                    Log.d(TAG, "尿酸结果：" + data.value)
                }
            }

            override fun onGlucoseErrorRead(device: BluetoothDevice, errorCode: Int) {
            }

            override fun onCholesterolMeasurementRead(
                device: BluetoothDevice,
                cholesterolData: CholesterolData
            ) {
            }

            override fun onUrineMeasurementRead(device: BluetoothDevice, urineData: UrineData) {
            }

            override fun onHemoglobinMeasurementRead(
                device: BluetoothDevice,
                hemoglobinData: HemoglobinData
            ) {
            }

            // Each record is logged with its type and value, and a null list logs only the opening
            // line.
            override fun onHistoryGlucoseMeasurementsRead(
                device: BluetoothDevice,
                data: MutableList<GlucoseData>?
            ) {
                Log.d(TAG, "开始读取历史数据")
                if (data != null) {
                    for (record in data) {
                        Log.d(TAG, "type=" + record.type + ",value=" + record.value)
                    }
                }
            }

            override fun onNumberOfRecordsReceived(device: BluetoothDevice, numberOfRecords: Int) {
            }

            override fun onRecordAccessOperationCompleted(device: BluetoothDevice, requestCode: Int) {
                Log.d(TAG, "读取历史数据完成")
            }

            override fun onRecordAccessOperationError(
                device: BluetoothDevice,
                requestCode: Int,
                errorCode: Int
            ) {
            }

            override fun onRecordAccessOperationCompletedWithNoRecordsFound(
                device: BluetoothDevice,
                requestCode: Int
            ) {
                Log.d(TAG, "没有历史数据")
            }
        })

        // If the device is already connected, connect is skipped, so this screen never runs the
        // service lookup or enables notification for it.
        if (bleDevice != null && !BleManager.getInstance().isConnected(bleDevice)) {
            connect()
        }
    }

    fun connect() {
        // The loading indicator shown at start is dismissed on each outcome: failure, success or
        // disconnect.
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                showLoading()
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                dismissLoading()
                showToast("连接失败")
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                dismissLoading()
                showToast("连接成功")

                binding.statusTxt.setText("已连接")
                // Every service and characteristic UUID is logged with its property bits, and this
                // loop does not affect the lookup that follows.
                val gattServices = gatt.getServices()
                for (service in gattServices) {
                    Log.d(TAG, "serviceUUID:" + service.getUuid())
                    for (characteristic in service.getCharacteristics()) {
                        Log.d(TAG, "charaUUID:" + characteristic.getUuid())
                        Log.d(TAG, "properties:" + characteristic.getProperties())
                    }
                }


                // If the service is missing, nothing further happens, and notification is enabled
                // only when the glucose characteristic exists. mReadChara is assigned after
                // openNotify returns, and readHistory runs only from onNotifySuccess, which checks
                // it for null.
                mGlucoseService = gatt.getService(BGService.SERVICE_BLOOD_GLUCOSE)
                if (mGlucoseService != null) {
                    mGlucoseChara =
                        mGlucoseService!!.getCharacteristic(BGCharacteristic.CHARACTERISTIC_BLOOD_GLUCOSE)
                    if (mGlucoseChara != null) {
                        openNotify(bleDevice)
                    }
                    mReadChara = mGlucoseService!!.getCharacteristic(BGCharacteristic.CHARACTERISTIC_READ_HISTORY)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                dismissLoading()
                // isActiveDisConnected picks between two toasts, one for a disconnect requested
                // through a disconnect call such as the one in onDestroy and one for any other
                // disconnect.
                if (isActiveDisConnected) {
                    showToast("断开了")
                } else {
                    showToast("连接断开")
                }
            }
        })

    }


    /**
     * This only delegates to notifyGlucose.
     */
    fun openNotify(bleDevice: BleDevice) {
        notifyGlucose(bleDevice)
    }

    /**
     * This requires mGlucoseService and mGlucoseChara to be set, which onConnectSuccess guarantees
     * before calling it.
     */
    fun notifyGlucose(bleDevice: BleDevice) {
        BleManager.getInstance().notify(
            bleDevice,
            mGlucoseService!!.getUuid().toString(),
            mGlucoseChara!!.getUuid().toString(),
            object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray) {
                    // Each notification's bytes are handed unparsed to the analyst together with
                    // the platform BluetoothDevice, and results arrive through the callbacks set
                    // in onCreate.
                    glsAnalyst?.onGlucoseDataReceived(bleDevice.device, data)
                }

                // The history read is chained here, so it is issued only after the notify setup
                // has finished rather than alongside it.
                override fun onNotifySuccess() {
                    Log.d(TAG, "血糖通知已开启")
                    if (mReadChara != null) {
                        readHistory(bleDevice)
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    Log.d(TAG, "血糖:$exception")
                }
            })
    }

    fun readHistory(bleDevice: BleDevice) {
        BleManager.getInstance().read(
            bleDevice,
            mGlucoseService!!.getUuid().toString(),
            mReadChara!!.getUuid().toString(),
            object : BleReadCallback() {
                // The bytes, possibly null, are passed as-is to the analyst, whose history
                // callbacks log the records or report that none were found.
                override fun onReadSuccess(data: ByteArray?) {
                    Log.d(TAG, "读取成功")
                    glsAnalyst?.onHistoryDataReceived(bleDevice.device, data)
                }

                override fun onReadFailure(exception: BleException?) {
                    Log.d(TAG, "读取失败:$exception")
                }
            })
    }

    override fun onDestroy() {
        // Leaving this screen always drops the connection, so it lives only as long as the screen.
        // The shared analyst lets go of this screen's callbacks.
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice!!)
        }
        glsAnalyst?.setGlsCallbacks(null)
        super.onDestroy()
    }
}
