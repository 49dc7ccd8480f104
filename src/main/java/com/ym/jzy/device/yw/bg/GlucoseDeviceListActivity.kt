/*
 * Asks for the Bluetooth permissions, scans for named Bluetooth LE devices and lists them. Tapping
 * a device stops the scan and opens GlucoseDeviceDetailActivity with that device under "key_data".
 * onCreate configures the shared BleManager singleton and then calls setPermissions. Once
 * permissions are granted, scanning starts right away if Bluetooth is on, or else after the user
 * accepts the enable request in onActivityResult. setScanRule always runs before startScan, so
 * every scan uses the name filter and timeout.
 */
package com.ym.jzy.device.yw.bg

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityYwDeviceListBinding
import com.ym.jzy.device.yw.bp.YwDeviceAdapter
import java.util.ArrayList

class GlucoseDeviceListActivity  : BaseActivity<ActivityYwDeviceListBinding>() {

    /**
     * This is null on hardware without Bluetooth, which onGranted checks before doing anything
     * else.
     */
    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    val ywDeviceAdapter = YwDeviceAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYwDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(ywDeviceAdapter)
        ywDeviceAdapter.setOnItemClickListener({ adapter, view, position ->
            BleManager.getInstance().cancelScan();
            val device = ywDeviceAdapter.getItem(position)
            val intent = Intent(this, GlucoseDeviceDetailActivity::class.java)
            intent.putExtra("key_data", device)
            startActivity(intent)
        })

        // These settings are on the BleManager singleton, so the detail screen's connect uses them
        // as well: one reconnect attempt after 5000 ms, a 20000 ms connect timeout and a 5000 ms
        // operation timeout.
        BleManager.getInstance().init(getApplication())
        BleManager.getInstance().enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000).setOperateTimeout(5000)

        setPermissions()
    }

    fun setPermissions() {
        val permissions: MutableList<String> = ArrayList()
        // From Android 12 (API 31) the runtime Bluetooth permissions are requested, and below that
        // the location permissions are requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_ADVERTISE")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        } else {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION")
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
        }
        // The list is copied into an array so it can be spread into the vararg setPermissions.
        val permissionArray: Array<String?> = arrayOfNulls<String>(permissions.size)
        for (i in permissionArray.indices) {
            permissionArray[i] = permissions.get(i)
        }

        Acp.getInstance(this).request(AcpOptions.Builder().setPermissions(*permissionArray).build(),
            object : AcpListener {
                override fun onGranted() {
                    if (mBluetoothAdapter == null) {
                        showToast("此设备不支持蓝牙")
                        return
                    }
                    // The scan starts here only when Bluetooth is already on. Otherwise it starts
                    // from onActivityResult once the user accepts the enable request.
                    if (mBluetoothAdapter.isEnabled) {
                        setScanRule()
                        startScan()
                    } else {
                        val intent: Intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(intent, 1)
                    }
                }

                // When permissions are denied nothing is shown and no scan starts.
                override fun onDenied(permissions: MutableList<String>) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the enable request in onGranted, and if the user declines,
        // resultCode is not RESULT_OK and no scan runs.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setScanRule()
            startScan()
        }
    }

    fun setScanRule() {
        // Only devices whose name matches "Norvefen" are reported, and scanning stops after 10000
        // ms.
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, "Norvefen") // 只扫描指定名称的设备
            .setAutoConnect(false) // 连接时的autoConnect参数
            .setScanTimeOut(10000) // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Devices with a null or empty name are skipped, so the list only shows named
                // devices.
                if (bleDevice.getName().isNullOrEmpty()) {
                    return;
                }
                Log.d("搜索结果", "name:" + bleDevice.getName() + " mac:" + bleDevice.getMac())
                // Each reported device is appended to the adapter, and its position is what the
                // click listener uses to pick the device for the detail screen.
                ywDeviceAdapter.addData(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {

            }
        })
    }
}
