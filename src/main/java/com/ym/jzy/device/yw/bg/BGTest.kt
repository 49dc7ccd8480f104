/*
 * Finds one Bluetooth LE glucose meter by its advertised name, connects to it, and turns what the
 * meter sends into listener events. searchDevice sets this up in order: it configures the
 * BleManager singleton, starts a scan filtered by name, and gives the GlsAnalyst singleton its
 * measurement callbacks. The first device whose name matches exactly stops the scan and is
 * connected. On connection the glucose characteristic is indicated and the history characteristic
 * is read; when both exist, the read waits until the indication is on. Raw bytes from both go to
 * glsAnalyst, whose callbacks pass glucose and urine results to the BGTestListener, and a
 * blood-taken report closes the link.
 */
package com.ym.jzy.device.yw.bg

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.dialog.MessageLoadingDialog
import com.ym.jzy.utils.ToastUtil
import com.norvefen.analysis.GlsAnalyst
import com.norvefen.analysis.data.gls.CholesterolData
import com.norvefen.analysis.data.gls.GlucoseData
import com.norvefen.analysis.data.gls.HemoglobinData
import com.norvefen.analysis.data.gls.UrineData

/**
 * The context must be a BaseActivity, because initBleManager casts it to reach the application.
 */
class BGTest(context: Context) {
    private val mContext = context
    private val deviceName = "Norvefen POCT-GU100"
    private val TAG = "GlucoseTest"

    /**
     * The service and characteristic fields are filled in by onConnectSuccess and read later by
     * indicateGlucose and readHistory. Those two methods dereference them with !!, so they are
     * only called after the matching null checks.
     */
    private  var mGlucoseService: BluetoothGattService? = null
    private  var mGlucoseHistoryService: BluetoothGattService? = null
    private  var mGlucoseChara: BluetoothGattCharacteristic? = null
    private var mReadChara: BluetoothGattCharacteristic? = null
    /**
     * Stays null until a scan result matches, and disconnect then skips the BleManager disconnect
     * call.
     */
    private  var bleDevice: BleDevice? = null
    /**
     * Set in initBG; the data handlers use ?. so bytes that arrive while it is null are dropped.
     */
    private var glsAnalyst: GlsAnalyst? = null
    private var messageLoadingDialog = MessageLoadingDialog(context)
    private var bgTestListener: BGTestListener? = null

    /**
     * Every call site checks that a listener is set, so with none registered each event is
     * skipped.
     */
    interface BGTestListener {
        fun onStartTest()
        fun onGlucoseResult(data: GlucoseData)
        fun onUriAcidResult(data: UrineData)
        fun onConnectSuccess()
        fun onDisconnect()
        fun onFail()
    }

    fun setBGTestListener(bgTestListener: BGTestListener) {
        this.bgTestListener = bgTestListener
    }

    /**
     * The manager has to be initialised before the scan rule and the scan use it. The analyst
     * callbacks registered by initBG are only needed once data flows after a connection.
     */
    fun searchDevice() {
        initBleManager()
        setScanRule()
        startScan()
        initBG()
    }

    fun initBleManager() {
        // Throws ClassCastException if the context is not a BaseActivity; after the cast,
        // mContext.application compiles through a smart cast.
        mContext as BaseActivity<*>
        BleManager.getInstance().init(mContext.application)
        // Allows one reconnect attempt after 5000 ms, 20000 ms to connect, and 5000 ms for each
        // GATT operation, such as the indicate and read below.
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000)
            .setOperateTimeout(5000)
    }

    fun setScanRule() {
        // The scan gives up after 10000 ms. Even with this name rule, onScanning still requires an
        // exact name match before connecting.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, deviceName)
            .setAutoConnect(false)
            .setScanTimeOut(10000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            // Called for each device found; devices with no name are only skipped. The scan is
            // cancelled before connecting, so normally only the first exact match is stored and
            // connected.
            override fun onScanning(bleDevice: BleDevice) {
                if (!bleDevice.name.isNullOrEmpty()) {
                    Log.d("搜索结果", "name:${bleDevice.name} mac:${bleDevice.mac}")
                    if (bleDevice.name == deviceName) {
                        BleManager.getInstance().cancelScan()
                        this@BGTest.bleDevice = bleDevice
                        connectDevice(bleDevice)
                    }
                }
            }

            // When the scan ends without a match, no listener method is called.
            override fun onScanFinished(scanResultList: List<BleDevice>) {

            }
        })
    }

    /**
     * Only glucose and urine readings reach the listener. History records and record-access
     * results are just logged, and the other callbacks do nothing.
     */
    fun initBG() {
        glsAnalyst = GlsAnalyst.getInstance()
        if (glsAnalyst != null) {
            glsAnalyst!!.setGlsCallbacks(object : GlsAnalyst.GlsMeasureCallback {
                override fun onRecordAccessOperationCompleted(
                    device: BluetoothDevice,
                    requestCode: Int
                ) {
                    //历史数据读取完成
                    Log.d(TAG, "读取历史数据完成")
                }

                override fun onCholesterolMeasurementRead(
                    device: BluetoothDevice,
                    data: CholesterolData
                ) {

                }

                override fun onGlucoseErrorRead(device: BluetoothDevice, errorCode: Int) {
                    //通讯出现错误回调接口
                }

                override fun onNumberOfRecordsReceived(
                    device: BluetoothDevice,
                    numberOfRecords: Int
                ) {

                }

                override fun onHemoglobinMeasurementRead(
                    device: BluetoothDevice,
                    data: HemoglobinData
                ) {

                }

                //实时血糖数据回调
                override fun onGlucoseMeasurementRead(device: BluetoothDevice, data: GlucoseData?) {
                    // A null reading from the analyst is dropped, not forwarded.
                    if (null != data) {
                        Log.d(TAG, "血糖结果：type=${data.type} value=${data.value}")
                        if (bgTestListener != null) {
                            bgTestListener!!.onGlucoseResult(data)
                        }
                    }

                }

                override fun onRecordAccessOperationError(
                    device: BluetoothDevice,
                    requestCode: Int,
                    errorCode: Int
                ) {

                }

                //实时尿酸数据回调
                override fun onUrineMeasurementRead(device: BluetoothDevice, data: UrineData) {
                    Log.d(TAG, "尿酸结果：${data.value}")

                    if (bgTestListener != null) {
                        bgTestListener!!.onUriAcidResult(data)
                    }
                }

                // Ends the session once the meter reports blood taken. The listener hears
                // onDisconnect once: from onDisConnected when the link closes, else from
                // disconnect() itself.
                override fun onBloodTook() {
                    //当设备在血上面挤压时回调
                    disconnect()
                }

                override fun onHistoryGlucoseMeasurementsRead(
                    device: BluetoothDevice,
                    data: List<GlucoseData>?
                ) {
                    Log.d(TAG, "开始读取历史数据")
                    if (data != null) {
                        // History records are only logged and never reach the listener.
                        for(item in data) {
                            Log.d(TAG, "type=${item.type},value=${item.value}")
                        }
                    }
                }

                override fun onRecordAccessOperationCompletedWithNoRecordsFound(
                    device: BluetoothDevice,
                    requestCode: Int
                ) {
                    Log.d(TAG, "没有历史数据")
                }
            })
        }
    }

    fun connectDevice(bleDevice: BleDevice) {
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {

            }

            // BleManager may retry the connection (reconnect count 1, set above) before this
            // fires. This path reports onFail and never onDisconnect.
            override fun onConnectFail(
                bleDevice: BleDevice,
                exception: BleException
            ) {
                ToastUtil.showToast(mContext, "设备连接失败")
                if (bgTestListener != null) {
                    bgTestListener!!.onFail()
                }
            }

            // The listener hears of the connection before the services are looked up. Either
            // service may be missing from the gatt, and then its branch is skipped.
            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                if (bgTestListener != null) {
                    bgTestListener!!.onConnectSuccess()
                }
                mGlucoseService = gatt.getService(BGService.SERVICE_BLOOD_GLUCOSE)
                mGlucoseHistoryService  = gatt.getService(BGService.SERVICE_HISTORY_DATA)
                if (mGlucoseService != null) {
                    mGlucoseChara = mGlucoseService!!.getCharacteristic(
                        BGCharacteristic.CHARACTERISTIC_BLOOD_GLUCOSE)
                    if (mGlucoseChara != null) {
                        openNotify(bleDevice)
                    }
                }

                // The same guard applies here, because readHistory dereferences
                // mGlucoseHistoryService and mReadChara with !!. GATT takes one operation at a
                // time, so while the indication is being enabled the read waits for
                // onIndicateSuccess.
                if (mGlucoseHistoryService != null) {
                    mReadChara = mGlucoseHistoryService!!.getCharacteristic(
                        BGCharacteristic.CHARACTERISTIC_READ_HISTORY)
                    // Example: if both characteristics exist, the condition is false and the read
                    // waits for onIndicateSuccess. If only the history characteristic exists, the
                    // read starts now.
                    if (mReadChara != null && (mGlucoseService == null || mGlucoseChara == null)) {
                        readHistory(bleDevice)
                    }
                }
            }

            // Fires both for a requested disconnect and for a dropped link. The listener hears
            // onDisconnect in both cases; the flag only changes the log text.
            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice, gatt: BluetoothGatt, status: Int ) {
                    if (bgTestListener != null) {
                        bgTestListener!!.onDisconnect()
                    }

                if (isActiveDisConnected) {
                    Log.i(TAG, "断开了")
                } else {
                    Log.i(TAG, "连接断开")
                }
            }

        })
    }

        /**
         * Notifies the listener even when no device was ever found. A connected device is left
         * to onDisConnected, which notifies the listener when the link closes.
         */
        fun disconnect() {
            // Read before the disconnect call, so it reflects the link as it was. True means
            // onDisConnected will do the notifying.
            val connected = BleManager.getInstance().isConnected(bleDevice)
            if (bleDevice != null) {
                BleManager.getInstance().disconnect(bleDevice!!)
            }
            if (!connected && bgTestListener != null) {
                bgTestListener!!.onDisconnect()
            }
        }

    fun openNotify(bleDevice: BleDevice) {
        indicateGlucose(bleDevice)
    }

    /**
     * mGlucoseService and mGlucoseChara must be non-null because both are dereferenced with !!;
     * onConnectSuccess checks both before calling openNotify.
     */
    fun indicateGlucose(bleDevice: BleDevice) {
        BleManager.getInstance().indicate(bleDevice,
            mGlucoseService!!.uuid.toString(), mGlucoseChara!!.uuid.toString(),
            object : BleIndicateCallback() {
                // The history read starts only here, once the indication is enabled, so it does
                // not overlap the pending GATT operation.
                override fun onIndicateSuccess() {
                    Log.d(TAG, "血糖通知已开启")
                    if (bgTestListener != null) {
                        bgTestListener!!.onStartTest()
                    }
                    if (mGlucoseHistoryService != null && mReadChara != null) {
                        readHistory(bleDevice)
                    }
                }

            override fun onIndicateFailure(exception: BleException?) {
                Log.d(TAG, "血糖:$exception")
                if (bgTestListener != null) {
                    bgTestListener!!.onFail()
                }
            }

            // Each indicated packet goes to the analyst as raw bytes. Parsed results come back
            // through the callbacks set in initBG, such as onGlucoseMeasurementRead or
            // onBloodTook.
            override fun onCharacteristicChanged(data: ByteArray) {
                glsAnalyst?.onGlucoseDataReceived(bleDevice.device, data)
            }
        })
    }

    /**
     * Makes one read and needs mGlucoseHistoryService and mReadChara to be non-null; both call
     * sites check this first.
     */
    fun readHistory(bleDevice: BleDevice) {
        BleManager.getInstance().read(bleDevice,  mGlucoseHistoryService!!.uuid.toString(),
            mReadChara!!.uuid.toString(), object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    Log.d(TAG, "读取成功")
                    // The bytes, which may be null, are parsed by the analyst and come back
                    // through onHistoryGlucoseMeasurementsRead or the record-access callbacks in
                    // initBG.
                    glsAnalyst?.onHistoryDataReceived(
                        bleDevice.device, data
                    )
                }

                // A failed read is only logged; no listener method runs.
                override fun onReadFailure(exception: BleException?) {
                    Log.d(TAG, "读取失败:$exception")
                }
            })
    }

}
