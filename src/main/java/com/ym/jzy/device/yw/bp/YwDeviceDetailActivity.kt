/*
 * Shows one BLE device passed in through the intent under key_data, connects to it if BleManager
 * does not report it as connected, and subscribes to its blood pressure service. Connection
 * results appear as toasts and a status label, while characteristic data goes to the BPMAnalyst,
 * whose callbacks here only log. Subscription runs as a fixed chain: onConnectSuccess looks up the
 * service and both characteristics, notifyICP enables ICP notification, and its success starts the
 * measurement indication. The service, characteristic and analyst fields are set in onCreate and
 * onConnectSuccess and read in the later callbacks.
 */
package com.ym.jzy.device.yw.bp

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Bundle
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleIndicateCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityYwDeviceDetailBinding
import com.norvefen.analysis.BPMAnalyst
import com.norvefen.analysis.GlsAnalyst
import com.norvefen.analysis.data.bpm.BPMData

class YwDeviceDetailActivity : BaseActivity<ActivityYwDeviceDetailBinding>(){
    private val TAG = "YwDeviceDetailActivity"
    var bleDevice :BleDevice? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYwDeviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a key_data extra the device stays null: the name text is left empty and no
        // connection is attempted.
        bleDevice = intent.getParcelableExtra("key_data")
        binding.nameTxt.text = bleDevice?.name
        GlsAnalyst.getInstance()
        bpmAnalyst = BPMAnalyst.getInstance()
        // If getInstance returns null, no callbacks are set.
        if (bpmAnalyst != null){
            bpmAnalyst!!.setBPMCallbacks(object : BPMAnalyst.BPMCallback {
                override fun onMeasureStart() {
                    Log.d("血压", "开始测量")
                }

                override fun onIntermediateCuffPressureRead(bluetoothDevice: BluetoothDevice, data: BPMData?) {
                    Log.i(TAG, "ICP：" + data?.sbp)
                }

                override fun onBloodPressureMeasurementRead(bluetoothDevice: BluetoothDevice, data: BPMData?) {
                    Log.i(TAG, "血压测量值：" + data?.dbp +" " +data?.sbp)
                }
            })
        }
        if (null != bleDevice){
            // A device that BleManager already reports as connected is not reconnected, and the
            // subscription chain starts only from onConnectSuccess.
            if (!BleManager.getInstance().isConnected(bleDevice)){
                connect()
            }
        }
    }

    /**
     * Set in onConnectSuccess and dereferenced with !! by notifyICP and indicateMeasurement, which
     * run only after all three were found.
     */
    private var mBpmService: BluetoothGattService? = null
    private var mMeasurement: BluetoothGattCharacteristic? = null
    private var mICPMeasurement: BluetoothGattCharacteristic? = null
    private var bpmAnalyst: BPMAnalyst? = null

    fun connect(){
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            // The loading view shown here is dismissed on failure, on success and on disconnect,
            // so a drop during connecting also hides it.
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
                binding.statusTxt.text = "已连接"
                // If the service is absent, both characteristics stay null even though the status
                // already shows connected. Notification is opened only when the service and both
                // characteristics exist, because notifyICP and indicateMeasurement dereference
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
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                dismissLoading()
                if (isActiveDisConnected) {
                    showToast("断开了")
                } else {
                    showToast("连接断开")
                }
            }

        })
    }

    fun openNotify(bleDevice: BleDevice) {
        notifyICP(bleDevice)
    }
    fun notifyICP(bleDevice: BleDevice) {
        BleManager.getInstance().notify(
            bleDevice,
            mBpmService!!.uuid.toString(),
            mICPMeasurement!!.uuid.toString(),
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    Log.d(TAG, "血压通知开启成功!")
                    // The measurement indication starts only after ICP notification succeeds, so
                    // the two descriptor writes do not overlap.
                    indicateMeasurement(bleDevice)
                }

                // Failures in this chain are only logged: nothing reaches the user and the chain
                // stops.
                override fun onNotifyFailure(exception: BleException) {
                    Log.d(TAG, "血压: $exception")
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    // Raw bytes go to the analyst along with the Android device; the !! throws if
                    // onCreate got no analyst instance.
                    bpmAnalyst!!.onICPnotifyValueChanged(bleDevice.device, data)
                }
            })
    }

    fun indicateMeasurement(bleDevice: BleDevice) {
        BleManager.getInstance().indicate(
            bleDevice, mBpmService!!.uuid.toString(), mMeasurement!!.uuid.toString(),
            object : BleIndicateCallback() {
                override fun onIndicateSuccess() {
                    Log.d(TAG, "ICP通知开启成功!")
                }

                override fun onIndicateFailure(exception: BleException) {
                    Log.d(TAG, "ICP: $exception")
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    // Measurement bytes arrive by indication and are passed on under the same !!
                    // rule as the ICP stream.
                    bpmAnalyst!!.onBpmNotifyValueChanged(bleDevice.device, data)
                }
            })
    }

    /**
     * Disconnects the device when the screen is destroyed, before super.onDestroy() runs. Nothing
     * happens if no device was passed in. The shared analyst lets go of this screen's callbacks.
     */
    override fun onDestroy() {
        if (null != bleDevice){
            BleManager.getInstance().disconnect(bleDevice)
        }
        bpmAnalyst?.setBPMCallbacks(null)
        super.onDestroy()
    }
}
