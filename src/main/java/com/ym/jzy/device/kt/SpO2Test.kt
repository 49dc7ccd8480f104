/*
 * Runs one timed SpO2 measurement: it scans with FastBle for a device whose name contains SpO2,
 * connects through the Valberia SDK, streams real-time readings and reports the last one after 30
 * seconds. searchDevice starts the chain, the scan callback calls initSdk, state 3 in
 * connectCallback calls realData, and the first valid reading starts timer, whose onFinish sends
 * onResult and disconnects. The reading callback, timer and disconnect share the pi, pr, spo2 and
 * start fields. mContext must be a BaseActivity, because initSdk and initBleManager cast it to
 * reach the application.
 */
package com.ym.jzy.device.kt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import android.util.Log

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.valberia.spo2.code.callback.ConnectCallback
import com.valberia.spo2.code.callback.RealtimeSpO2Callback
import com.valberia.spo2.code.connect.ValberiaSdk
import com.ym.jzy.common.BaseActivity

class SpO2Test(private val mContext: Context) {

    private var sdk: ValberiaSdk? = null
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Hold the latest valid reading. Each reading overwrites them, and they are not reset between
     * sessions.
     */
    private var pi = 0
    private var pr = 0
    private var spo2 = 0
    private var start = false
    private var spO2TestListener: SpO2TestListener? = null
    private val TAG = "SpO2Test"

    fun setSpO2TestListener(spO2TestListener: SpO2TestListener) {
        this.spO2TestListener = spO2TestListener
    }

    fun searchDevice() {
        initBleManager()
        setScanRule()
        startScan()
    }

    @SuppressLint("MissingPermission")
    fun initSdk() {
        //SDK初始化
        sdk = ValberiaSdk((mContext as BaseActivity<*>).application)
        sdk!!.init(true)
        if (bluetoothDevice != null) {
            val name = bluetoothDevice!!.name
            // Only these name prefixes lead to a connection. Any other scan match is stored but
            // left unconnected, and no listener callback fires.
            if (name.startsWith("SpO201")
                || name.startsWith("SpO202")
                || name.startsWith("SpO206")
                || name.startsWith("SpO208")
                || name.startsWith("SpO209")
                || name.startsWith("SpO210")
            ) {
                sdk!!.connect(
                    bluetoothDevice,
                    connectCallback
                )
            }
        }
    }

    private val connectCallback: ConnectCallback = object : ConnectCallback {
        override fun onConnectStatus(state: Int) {

            // State 3 reports connectSuccess and starts the reading stream, states 4 to 7 report
            // disconnect, and any other state is ignored.
            if (state == 3) {
                Log.i(TAG, "设备连接成功")
                spO2TestListener?.connectSuccess()
                realData()
            }
            if (state == 4
                || state == 5
                || state == 6
                || state == 7
            ) {
                spO2TestListener?.disconnect()
            }
        }

        override fun onOpenStatus(state: Int) {}
    }

    /**
     * Needs sdk from initSdk, because it is dereferenced with !!.
     */
    fun realData() {
        sdk!!.startRealtimeSpO2(object : RealtimeSpO2Callback {
            override fun onRealtimeSpo2Data(value: Int, pr: Int, pi: Int) {
                Log.e(
                    TAG,
                    ("spo2 = " + value + "   pr = " + pr) + "   pi = " + pi
                )
                // A reading is skipped when value or pr is non-positive. It then does not start
                // the timer.
                if (value <= 0 || pr <= 0) {
                    return
                }
                // The timer starts once per session, and start is cleared in disconnect. The result
                // is the last reading received, not an average.
                if (!start) {
                    Log.i(TAG, "start")
                    timer.start()
                    start = true
                }
                spo2 = value
                this@SpO2Test.pr = pr
                this@SpO2Test.pi = pi
            }

            override fun onRealtimeSpo2End() {
                Log.e(TAG, "实时血氧数据结束")
            }

            override fun onFail(errorCode: Int) {
                Log.e(TAG, "errorCode = $errorCode")
                spO2TestListener?.onFail()
            }
        })
    }

    /**
     * Counts down 30000 ms in 1000 ms ticks and logs the whole seconds left; for example, 29999 ms
     * logs 29.
     */
    private val timer = object : CountDownTimer(30 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            Log.i(TAG, "${second}秒")
        }

        override fun onFinish() {
            // Reports the stored values, then stops the stream and disconnects. disconnect already
            // clears start, so the line after it repeats that.
            spO2TestListener?.onResult(spo2, pr, pi)
            sdk?.stopRealtime()
            disconnect()
            start = false
        }
    }

    fun initBleManager() {
        BleManager.getInstance().init((mContext as BaseActivity<*>).application)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000)
            .setOperateTimeout(5000)
    }

    /**
     * Limits the scan to names matching deviceName, ends it after 10000 ms and leaves connecting
     * to initSdk rather than FastBle.
     */
    fun setScanRule() {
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

            // The first named device whose name contains deviceName cancels the scan and goes on
            // to initSdk.
            override fun onScanning(bleDevice: BleDevice) {
                val name = bleDevice.name
                if (name != null && name.isNotEmpty()) {
                    Log.d("搜索结果", "name:" + bleDevice.name + " mac:" + bleDevice.mac)
                    if (name.contains(deviceName)) {
                        //搜索到想要的设备停止搜索并连接
                        BleManager.getInstance().cancelScan()
                        bluetoothDevice = bleDevice.device
                        initSdk()
                    }
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {}
        })
    }

    /**
     * Declared after the members that read it. It is only read inside methods that run after
     * construction, so it is set by then.
     */
    private val deviceName = "SpO2"

    /**
     * Cancelling the timer means onResult will not fire for this session; the next session starts
     * it again.
     */
    fun disconnect() {
        sdk?.disconnect()
        timer.cancel()
        start = false
    }


    interface SpO2TestListener {
        fun onResult(spo2: Int, pr: Int, pi: Int)
        fun disconnect()
        fun onFail()
        fun connectSuccess()
    }
}
