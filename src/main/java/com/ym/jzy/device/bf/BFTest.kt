/*
 * Drives a blood-fat test device over Bluetooth LE. It binds a UartService, registers a local
 * broadcast receiver for that service's GATT events, and scans with BleManager for a device whose
 * name contains deviceName. When a device matches, its address goes to the service to connect.
 * Broadcasts come back as BFTestListener callbacks, and data packets pass through ParseDataUtil
 * before reaching onResult. bound records whether the binding and receiver are held: disconnect
 * releases both and searchDevice re-creates them, while openIndicate offers a BleManager path
 * using fields that BFTestConnectCallback fills in.
 */
package com.ym.jzy.device.bf

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig

class BFTest(activity: Activity) {

    /**
     * BFTestConnectCallback also logs under this tag.
     */
    val TAG = "BFTest"

    /**
     * Serves both as the scan rule's name filter and as the substring checked in onScanning.
     */
    val deviceName: String = "PFS-30"
    /**
     * bluetoothDevice and bleDevice are set together when onScanning finds a match.
     */
    var bluetoothDevice: BluetoothDevice? = null
    var bleDevice: BleDevice? = null
    /**
     * Filled by BFTestConnectCallback.onConnectSuccess and read by openIndicate.
     */
    var bfService: BluetoothGattService? = null
    var bfCharacteristic: BluetoothGattCharacteristic? = null

    val mActivity: Activity = activity
    /**
     * Set only once onServiceConnected runs; until then every mService?. call in this class does
     * nothing.
     */
    var mService: UartService? = null
    /**
     * Holds bindService's result from serviceInit; disconnect releases the binding and receiver
     * only while it is true.
     */
    var bound = false

    var bfTestListener: BFTestListener? = null

    fun setBFTestListener(bfTestListener: BFTestListener) {
        this.bfTestListener = bfTestListener
    }

    interface BFTestListener {
        fun onConnectSuccess()
        fun onStartTest()
        fun onResult(map: Map<String, Any>)
        fun onDisconnect()
        fun onFail()
    }

    /**
     * Binding is asynchronous, so a scan match that arrives before this runs finds mService null
     * and connects nothing.
     */
    var mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, rawBinder: IBinder) {
            mService = (rawBinder as UartService.LocalBinder).getService()
            Log.d(TAG, "onServiceConnected mService= $mService")
            // A false initialize() is only logged; mService stays set.
            if (!mService!!.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth")
            }
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            mService = null
        }
    }

    // 搜索设备
    fun searchDevice() {
        // disconnect() unbinds the service and drops the receiver, so a later test binds and
        // registers them again.
        if (!bound) serviceInit()
        initBleManager()
        setScanRule()
        startScan()
    }


    /**
     * Each action is tested by its own if, so exactly one branch matches a given intent.
     */
    var uartStatusChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == "com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED") {
                mActivity.runOnUiThread(
                    Runnable {
                        if (bfTestListener != null) {
                            bfTestListener!!.onConnectSuccess()
                        }
                    }
                )
            }

            // After notifying the listener, the service's close() runs on the same UI-thread post.
            if (action == "com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED") {
                mActivity.runOnUiThread(
                    Runnable {
                        Log.d(TAG, "UART_DISCONNECT_MSG")

                        if (bfTestListener != null) {
                            bfTestListener!!.onDisconnect()
                        }
                        mService?.close()
                    }
                )
            }

            if (action == "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED") {
                try {
                    // Waits one second before enabling TX notifications, blocking the thread that
                    // delivers this broadcast; onStartTest follows, not posted to the UI thread.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                mService?.enableTXNotification()
                if (bfTestListener != null) {
                    bfTestListener!!.onStartTest()
                }
            }

            // Both a certificate request and each heartbeat are answered with certificateWrite.
            if (action == "com.nordicsemi.nrfUART.ACTION_GATT_CERTIFICATE_WRITING") {
                Log.i(TAG, "write ceritifcate &&&&&&&&&&")
                mService?.certificateWrite()
            }

            if (action == "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_HEARTBEAT") {
                Log.e(TAG, "recv ACTION_GATT_SERVICES_HEARTBEAT")
                mService?.certificateWrite()
            }


            if (action == "com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE") {
                // The extra may be null; it is passed on as is, together with the device found by
                // the scan.
                val txValue = intent.getByteArrayExtra("com.nordicsemi.nrfUART.EXTRA_DATA")
                mActivity.runOnUiThread(
                    Runnable {
                        try {
                            // Any exception from parsing is logged and dropped, so a bad packet
                            // yields no onResult.
                            ParseDataUtil.parseData(bluetoothDevice, txValue) { map ->
                                if (bfTestListener != null) {
                                    bfTestListener?.onResult(map)
                                }
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, e.toString())
                        }
                    }
                )
            }

            if (action == "com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART") {
                Log.d(TAG, "Device doesn't support UART. Disconnecting")
                mService?.disconnect()
            }
        }
    }

    /**
     * Binding and receiver registration happen at construction, and again in searchDevice after
     * disconnect() has released them.
     */
    init {
        serviceInit()
    }

    /**
     * Holds seven actions, each matching a string tested in the receiver; an action left out here
     * would never reach it.
     */
    fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED")
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE")
        intentFilter.addAction("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART")
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_CERTIFICATE_WRITING")
        intentFilter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_HEARTBEAT") //recv heartbeat message

        return intentFilter
    }

    /**
     * Called from init and from searchDevice whenever bound is false.
     */
    fun serviceInit() {
        val bindIntent = Intent(mActivity, UartService::class.java)
        bound = mActivity.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
        Log.d(TAG, "" + bound)

        // The receiver is registered even when bindService returned false.
        LocalBroadcastManager.getInstance(mActivity)
            .registerReceiver(uartStatusChangeReceiver, makeGattUpdateIntentFilter())
    }

    /**
     * 初始化蓝牙
     */
    fun initBleManager() {
        // Allows one reconnect attempt after 10000 ms, a 180000 ms connect timeout and a 5000 ms
        // operation timeout.
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 10000)
            .setConnectOverTime(180000)
            .operateTimeout = 5000

        // Runs on every searchDevice, with the application context.
        BleManager.getInstance().init(mActivity.application)
    }

    fun setScanRule() {
        // Scanning stops after 10000 ms; auto-connect is off because connecting goes through
        // UartService.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, deviceName)    //根据名称过滤扫描到的设备
            .setAutoConnect(false)
            .setScanTimeOut(10000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanning(bleDevice: BleDevice) {
                Log.d("搜索结果", "name:" + bleDevice.name + " mac:" + bleDevice.mac);
                // Unnamed devices are skipped. The first name containing "PFS-30" (for example
                // "PFS-30 A1") cancels the scan before being stored, so the scan ends with that
                // first match.
                if (bleDevice.name != null
                    && bleDevice.name.length != 0
                ) {
                    Log.d("搜索结果", "name:" + bleDevice.name + " mac:" + bleDevice.mac);
                    if (bleDevice.name.contains(deviceName)) {

                        BleManager.getInstance().cancelScan()

                        bluetoothDevice = bleDevice.device
                        this@BFTest.bleDevice = bleDevice

                        // Connects via the service rather than BleManager; the scan is already
                        // cancelled even if mService is still null.
                        mService?.connect(bluetoothDevice?.address)
                    }
                }
            }


            override fun onScanFinished(scanResultList: List<BleDevice>) {

            }
        })
    }



    /**
     * Requires bfService and bfCharacteristic to be non-null, otherwise !! throws. The first
     * indicated value triggers disconnect() without being read.
     */
    fun openIndicate(bleDevice: BleDevice) {
        BleManager.getInstance().indicate(
            bleDevice,
            bfService!!.uuid.toString(),
            bfCharacteristic!!.uuid.toString(),
            object : BleIndicateCallback() {
                override fun onIndicateSuccess() {
                    Log.d(TAG, "血脂通知开启成功!")
                    bfTestListener?.onStartTest()
                }

                override fun onIndicateFailure(exception: BleException?) {
                    Log.d(TAG, "血脂: $exception")
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    disconnect()
                }
            })
    }


    fun disconnect() {
        bleDevice?.let { BleManager.getInstance().disconnect(it) }
        // The service connection and the receiver are released here (only while bound);
        // searchDevice binds and registers again.
        if (bound) {
            mActivity.unbindService(mServiceConnection)
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(uartStatusChangeReceiver)
            bound = false
            // Cleared here because an ordinary unbind does not call onServiceDisconnected.
            mService = null
        }
    }


}
