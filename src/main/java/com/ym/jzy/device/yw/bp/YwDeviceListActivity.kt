/*
 * Lists nearby BLE devices found by a name-filtered FastBle scan, and hands the tapped one to the
 * detail screen. Startup runs in a fixed order: set up BleManager, request the permissions that
 * fit the Android version, then, once they are granted and Bluetooth is on, set the scan rule and
 * start scanning. Scan results go straight into ywDeviceAdapter as they arrive. A tap cancels the
 * scan and passes the BleDevice as the "key_data" extra.
 */
package com.ym.jzy.device.yw.bp

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityYwDeviceListBinding

/**
 * Scans for devices advertising "Norvefen" and opens the detail screen for the tapped one.
 */
class YwDeviceListActivity : BaseActivity<ActivityYwDeviceListBinding>() {

    private val ywDeviceAdapter = YwDeviceAdapter()

    /**
     * This is null on hardware without Bluetooth, which onGranted checks before any scan.
     */
    private val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYwDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = ywDeviceAdapter

        // The scan is cancelled first so that it stops before the detail screen opens.
        ywDeviceAdapter.setOnItemClickListener { adapter, view, position ->

            BleManager.getInstance().cancelScan()
            val item = ywDeviceAdapter.getItem(position)
            val intent = Intent(this, YwDeviceDetailActivity::class.java)
            intent.putExtra("key_data", item)
            startActivity(intent)
        }

        // init comes before the configuration below and before any scan that uses the shared
        // BleManager.
        BleManager.getInstance().init(application)

        // Allows one reconnect after 5000 ms, a 20 s connect timeout and a 5 s operation timeout.
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000)
            .setOperateTimeout(5000)


        setPermissions()

    }

    fun setPermissions() {
        val permission = mutableListOf<String>()
        // Android 12 (API 31) and later use the Bluetooth runtime permissions. Older versions need
        // location permission to scan.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            permission.add(Manifest.permission.BLUETOOTH_SCAN)
            permission.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permission.add(Manifest.permission.BLUETOOTH_CONNECT)
        }else{
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION)

        }

        Acp.getInstance(this)
            .request(
                AcpOptions.Builder()
                .setPermissions(*(permission.toTypedArray())).build(),
                object : AcpListener {
                    @SuppressLint("MissingPermission")
                    override fun onGranted() {
                        if (mBluetoothAdapter == null) {
                            showToast("此设备不支持蓝牙")
                            return
                        }

                        // A scan starts here only when the adapter is already on. Otherwise the
                        // enable prompt is launched with request code 1, and onActivityResult
                        // starts the scan once the user turns Bluetooth on.
                        if (mBluetoothAdapter.isEnabled) {
                            setScanRule()
                            startScan()
                        } else {
                            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            startActivityForResult(intent, 1)
                        }
                    }

                    // If the permission is refused, nothing is done and no scan starts.
                    override fun onDenied(permissions: List<String>?) {
                    }
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the enable prompt in onGranted. If the user declines, the result
        // is not RESULT_OK and no scan starts.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setScanRule()
            startScan()
        }
    }

    @SuppressLint("MissingPermission")
    fun setScanRule() {
        // The scan stops after 10000 ms. The rule must be set before startScan so that the name
        // filter applies.
        val builder = BleScanRuleConfig.Builder()
            .setDeviceName(true, "Norvefen")         // 只扫描指定广播名的设备
            .setAutoConnect(false)      // 连接时的autoConnect参数
            .setScanTimeOut(10000)              // 扫描超时时间

        val scanRule = builder.build()
        BleManager.getInstance().initScanRule(scanRule)

    }

    fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Devices without a name are skipped. Nothing clears the adapter, so a second scan
                // adds to the list that is already shown.
                if (!bleDevice.name.isNullOrEmpty()) {
                    Log.d("搜索结果", "name:${bleDevice.name} mac:${bleDevice.mac}")
                    ywDeviceAdapter.addData(bleDevice)
                }
            }

            // Results are already in the adapter from onScanning, so the final list is not used.
            override fun onScanFinished(scanResultList: List<BleDevice>?) {

            }
        })
    }
}
