/*
 * Finds one blood pressure monitor by its advertised name, connects to it over BLE with
 * BleManager, and reports progress and the reading through BPTestListener. searchDevice drives the
 * flow: it configures BleManager and the scan rule, starts the scan and sets the BPMAnalyst
 * callbacks. The first exact name match is connected, and onConnectSuccess looks up the service
 * and its two characteristics. ICP notification is then enabled, and its success starts indication
 * on the measurement characteristic; both streams feed raw bytes to the analyst, and the final
 * reading disconnects the device and calls onResult.
 */
package com.ym.jzy.device.yw.bp

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.dialog.MessageLoadingDialog
import com.ym.jzy.utils.ToastUtil
import com.norvefen.analysis.BPMAnalyst
import com.norvefen.analysis.data.bpm.BPMData

class BPTest(context: Context) {
    private val mContext = context
    private val TAG = "BPTest"
    private var bpTestListener: BPTestListener? = null
    private val deviceName = "Norvefen BP-YE630CR"
    /**
     * Filled in by the first exact-name scan match and left null until then, so disconnect() does
     * nothing before a device is found.
     */
    var bleDevice :BleDevice? = null
    var messageLoadingDialog = MessageLoadingDialog(context)
    fun setBpTestListener(bpTestListener: BPTestListener) {
        this.bpTestListener = bpTestListener
    }

    /**
     * BleManager must be initialized before the scan rule is set and the scan is started; initBpm
     * comes last, after the scan has begun.
     */
    fun searchDevice() {
        initBleManager()
        setScanRule()
        startScan()
        initBpm()
    }
    fun initBleManager() {
        // The context must be a BaseActivity, because the cast reaches its application and throws
        // ClassCastException for any other Context. With these settings a failed connect is
        // retried once after 5000 ms, a connect attempt times out after 20000 ms, and each GATT
        // operation times out after 5000 ms.
        BleManager.getInstance().init((mContext as BaseActivity<*>).application)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000)
            .setOperateTimeout(5000)
    }
    fun setScanRule() {
        // The true flag makes FastBle match names fuzzily, so the rule admits any advertised name
        // containing deviceName; the scan stops by itself after 10 * 1000 = 10000 ms.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, deviceName) // 只扫描指定广播名的设备
            . setAutoConnect(false) //连接时的autoConnect参数
            . setScanTimeOut(10 * 1000) //扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }
    /**
     * Looked up in onConnectSuccess and read with !! by notifyICP and indicateMeasurement, which
     * run only after all three were found non-null.
     */
    private var mBpmService: BluetoothGattService? = null
    private var mMeasurement: BluetoothGattCharacteristic? = null
    private var mICPMeasurement: BluetoothGattCharacteristic? = null
    private var bpmAnalyst: BPMAnalyst? = null
    fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(device: BleDevice) {
                if (device.name.isNullOrEmpty()) return
                Log.d("搜索结果", "name:" + device.name + " mac:" + device.mac)
                // Because the rule is fuzzy, this exact comparison decides: a device named
                // deviceName plus a suffix is logged but not connected. Cancelling the scan first
                // means only the first exact match is used.
                if (device.name == deviceName) {
                    BleManager.getInstance().cancelScan()
                    bleDevice = device
                    connectDevice(device)
                }
            }
            override fun onScanFinished(scanResultList: List<BleDevice>) {

            }
            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

        })
    }
    fun initBpm() {
        bpmAnalyst = BPMAnalyst.getInstance()
        if (null != bpmAnalyst) {
            bpmAnalyst!!.setBPMCallbacks(object : BPMAnalyst.BPMCallback {
                override fun onMeasureStart() {
                    Log.d("血压", "开始测量")
                }

                override fun onIntermediateCuffPressureRead(bluetoothDevice: BluetoothDevice, data: BPMData?) {
                    Log.i(TAG, "ICP：" + data?.sbp)
                }

                override fun onBloodPressureMeasurementRead(bluetoothDevice: BluetoothDevice, data: BPMData) {
                    // The final steps run in order: the dialog is dismissed, the device is
                    // disconnected through the bleDevice field, and only then does the listener
                    // get diastolic, systolic and pulse, in onResult's parameter order.
                    messageLoadingDialog.dismiss()
                    Log.i(TAG, "血压测量值：低压" + data.dbp + " 高压" + data.sbp + " 脉搏" + data.pulseRate)
                    BleManager.getInstance().disconnect(bleDevice)
                    if (null != bpTestListener){
                        bpTestListener!!.onResult(data.dbp,data.sbp,data.pulseRate)
                    }
                }
            })
        }
    }

    fun connectDevice(bleDevice: BleDevice) {
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                ToastUtil.showToast(mContext, "设备连接失败")
                bpTestListener?.onFail()
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                bpTestListener?.onConnectSuccess()
                // If the service is absent, both characteristics stay null. The listener has
                // already been told the connection succeeded, so it hears onFail when the service
                // or a characteristic is missing: notifyICP and indicateMeasurement dereference
                // them with !!.
                mBpmService = gatt.getService(BPService.SERVICE_BLOOD_PRESSURE)
                if (mBpmService != null) {
                    mMeasurement =
                        mBpmService!!.getCharacteristic(BPCharacteristic.CHARACTERISTIC_BLOOD_PRESSURE)
                    mICPMeasurement =
                        mBpmService!!.getCharacteristic(BPCharacteristic.ICP)
                }
                if (mBpmService != null && mICPMeasurement != null && mMeasurement != null) {
                    openNotify(bleDevice)
                } else {
                    bpTestListener?.onFail()
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // Fires for both an active and a passive disconnect, including the one started
                // after a reading arrives.
                bpTestListener?.onDisconnect()
                if (isActiveDisConnected) {
                    Log.i(TAG, "断开了")
                } else {
                    Log.i(TAG, "连接断开")
                }
            }

            override fun onStartConnect() {}
        })
    }

    fun disconnect(){
        if (null != bleDevice){
            BleManager.getInstance().disconnect(bleDevice)
        }
    }
    fun openNotify(bleDevice: BleDevice) {
        notifyICP(bleDevice)
    }
    /**
     * Notification is enabled on the ICP characteristic first. The measurement characteristic is
     * subscribed only from onNotifySuccess, so if notify fails, no final reading is ever
     * delivered and the listener hears onFail.
     */
    fun notifyICP(bleDevice: BleDevice) {
        BleManager.getInstance().notify(
            bleDevice,
            mBpmService!!.uuid.toString(),
            mICPMeasurement!!.uuid.toString(),
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    Log.d(TAG, "血压通知开启成功!")
                    bpTestListener?.onStartTest()
                    // Subscribing to the measurement characteristic only after this success keeps
                    // the two descriptor writes from overlapping; onStartTest reaches the listener
                    // before that second request is sent.
                    indicateMeasurement(bleDevice)
                }

                override fun onNotifyFailure(exception: BleException) {
                    Log.d(TAG, "血压: $exception")
                    bpTestListener?.onFail()
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    // Raw ICP bytes go to the analyst along with the Android device; the !! throws
                    // if initBpm got no analyst.
                    bpmAnalyst!!.onICPnotifyValueChanged(bleDevice.device, data)
                }
            })
    }

    fun indicateMeasurement(bleDevice: BleDevice) {
        // The measurement characteristic is subscribed by indication rather than notification, and
        // its bytes go to onBpmNotifyValueChanged; a failure here reports onFail, the same as a
        // failed notify.
        BleManager.getInstance().indicate(
            bleDevice, mBpmService!!.uuid.toString(), mMeasurement!!.uuid.toString(),
            object : BleIndicateCallback() {
                override fun onIndicateSuccess() {
                    Log.d(TAG, "ICP通知开启成功!")
                }

                override fun onIndicateFailure(exception: BleException) {
                    Log.d(TAG, "ICP: $exception")
                    bpTestListener?.onFail()
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    bpmAnalyst!!.onBpmNotifyValueChanged(bleDevice.device, data)
                }
            })
    }

    /**
     * Events in flow order: onConnectSuccess after the GATT connect, onStartTest once ICP
     * notification is on, then onResult. onFail covers a connect failure, a missing service or
     * characteristic and a failed subscription, and onDisconnect covers every disconnect.
     */
    interface BPTestListener{
        fun onConnectSuccess()
        fun onResult(dbp:Int,sbp:Int,pulseRate:Int)
        fun onFail()
        fun onDisconnect()
        fun onStartTest()
    }
}
