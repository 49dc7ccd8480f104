/*
 * Lists nearby Bluetooth devices found by the Valberia SDK search and opens KtControllerActivity
 * for the one the user taps. onCreate sets up the list, registers a receiver for adapter state
 * changes, creates the SDK and then asks for scan permissions. Once they are granted, a 20000 ms
 * search runs at once, or the user is asked to turn Bluetooth on and the receiver starts the
 * search when the adapter reports STATE_ON. Each found device is labelled from its name and the
 * manufacturer-specific bytes of its advertising record, and kept in two lists that share an
 * index.
 */
package com.ym.jzy.device.kt

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.valberia.spo2.code.callback.BluetoothSearchCallback
import com.valberia.spo2.code.connect.ValberiaSdk
import com.valberia.spo2.code.tools.Utils
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityKtDeviceListBinding

class KtDeviceListActivity : BaseActivity<ActivityKtDeviceListBinding>() {
    private val TAG = "DeviceSearchActivity"
    private var deviceSearchAdapter: DeviceSearchAdapter? = null
    private val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * Labels shown by the adapter. Index n always describes deviceArrayList[n], because
     * onDeviceFound appends to both lists together.
     */
    private val searchDeviceList = ArrayList<String>()
    private val deviceArrayList = ArrayList<BluetoothDevice>()
    private var sdk: ValberiaSdk? = null

    /**
     * Starts the search when the adapter switches on, which covers the case where onGranted asked
     * the user to enable Bluetooth; other states and actions are ignored.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
                        sdk?.startBluetoothSearch(searchCallback, 20000)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvRecyclerView.layoutManager = LinearLayoutManager(this)
        deviceSearchAdapter = DeviceSearchAdapter(this, searchDeviceList)
        binding.tvRecyclerView.adapter = deviceSearchAdapter
        // The click stops the running search and passes the device at the tapped position to
        // KtControllerActivity as the searchDevice extra; sdk is assigned later in onCreate,
        // before any click can arrive.
        deviceSearchAdapter?.setOnItemClick { it ->
            sdk!!.stopBluetoothSearch()
            val mIntent = Intent(this@KtDeviceListActivity, KtControllerActivity::class.java)
            mIntent.putExtra("searchDevice", deviceArrayList[it])
            startActivity(mIntent)
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothReceiver, intentFilter)

        // The SDK must exist before setPermissions, since onGranted may call startBluetoothSearch
        // on it right away.
        sdk = ValberiaSdk(applicationContext)
        sdk!!.init(false) //根据SDK使用环境，选择是否打开调试模式
        setPermissions()
    }


    override fun onDestroy() {
        unregisterReceiver(bluetoothReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Asks through Acp for the three Bluetooth runtime permissions from API 31 (S) on, or for the
     * two location permissions below it. A denial does nothing, so no search starts and the list
     * stays empty.
     */
    @SuppressLint("MissingPermission")
    fun setPermissions() {
        val permissions = arrayListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        Acp.getInstance(this).request(
            AcpOptions.Builder()
                .setPermissions(*permissions.toTypedArray())
                .build(),
            object : AcpListener {
                @SuppressLint("MissingPermission")
                override fun onGranted() {
                    if (mBluetoothAdapter == null) {
                        Toast.makeText(this@KtDeviceListActivity,"this is not support bluetooth",Toast.LENGTH_LONG).show()
                        return
                    }
                    if (mBluetoothAdapter.isEnabled){
                        sdk?.startBluetoothSearch(searchCallback, 20000)
                    }else{
                        // onActivityResult only passes the result on, so the search starts from
                        // bluetoothReceiver when the adapter reaches STATE_ON.
                        val enableBtIntent = Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE
                        )
                        startActivityForResult(enableBtIntent, 1)
                    }
                }

                override fun onDenied(permissions: MutableList<String>) {

                }
            }
        )
    }

    var searchCallback: BluetoothSearchCallback = object : BluetoothSearchCallback {
        //搜索结果回调
        override fun onDeviceFound(device: BluetoothDevice, rssi: Int, record: ByteArray) {
            // Runs on the main thread because it changes the lists the adapter reads and then
            // notifies the adapter.
            runOnUiThread {
                Log.e(TAG, "BYTE = " + Utils.bytesToHexString(record))
                val label = StringBuffer()
                val bytes = getManufacturerSpecificData(record)
                var manufactorSpecificString = ""
                if (bytes != null) {
                    // An absent 0xFF field leaves the string empty, so none of the label branches
                    // below match and only the name is shown.
                    manufactorSpecificString = String(bytes)
                }
                Log.e(TAG, device.name ?: "")
                Log.e(TAG, String(record))
                Log.e(TAG, manufactorSpecificString)
                label.append(
                    """
                    ${device.name}
                    """.trimIndent()
                )
                if (manufactorSpecificString.contains("DT") && manufactorSpecificString.contains(
                        "DATA"
                    )
                ) {
                    // 设备有数据，并且有DT时间
                    val i = manufactorSpecificString.indexOf("DT", 0)
                    // The time is up to six characters after the first DT, cut short at the end of
                    // the string. For example, DT123456 gives i = 0 and substring(2, 8) = 123456,
                    // while DT12 gives 12.
                    val time = manufactorSpecificString.substring(i + 2, minOf(i + 8, manufactorSpecificString.length))
                    label.append("\n$manufactorSpecificString 有数据, 当前时间为$time ")
                } else if (manufactorSpecificString.contains("DT")) {
                    val i = manufactorSpecificString.indexOf("DT", 0)
                    val time = manufactorSpecificString.substring(i + 2, minOf(i + 8, manufactorSpecificString.length))
                    label.append(
                        "\n$manufactorSpecificString 没有数据, 当前时间为$time"
                    )
                } else if (manufactorSpecificString.contains("DATA")) {
                    label.append("\n$manufactorSpecificString 有数据，没有时间")
                }
                // Repeat reports of a device are dropped, so its label keeps the text from its
                // first report even if later records differ.
                if (!deviceArrayList.contains(device)) {
                    deviceArrayList.add(device)
                    searchDeviceList.add(label.toString())
                }
                deviceSearchAdapter?.notifyDataSetChanged()
            }
        }

        //搜索失败回调
        override fun onSearchError(errorCode: Int) {
            when (errorCode) {
                0 -> Log.e(TAG, "this no bluetooth")
                1 -> Log.e(TAG, "bluetooth not enable")
            }
        }

        //搜索完成回调
        override fun onSearchComplete() {
            runOnUiThread { Log.e(TAG, "search complete") }
        }
    }

    /**
     * Walks the record as length-prefixed structures, where the length byte counts the type byte
     * plus the data, and returns the data of the first structure of type 0xFF, or null. For
     * example, in 02 01 06 05 FF a b c d, position moves from 0 to 3 and the call returns a b c d.
     * A zero length, or a structure running past the end, stops the walk.
     */
    fun getManufacturerSpecificData(record: ByteArray): ByteArray? {
        var position = 0
        while (position < record.size - 1) {
            val length = record[position].toInt() and 0xFF
            if (length == 0 || position + length >= record.size) {
                break
            }
            val type = record[position + 1]
            // 0xFF: manufacturer specific data
            if (type == 0xFF.toByte()) {
                val manufacturerSpecificData = ByteArray(length - 1)
                for (i in 0 until length - 1) {
                    manufacturerSpecificData[i] = record[position + i + 2]
                }
                return manufacturerSpecificData
            }
            position += length + 1
        }
        return null
    }
}
