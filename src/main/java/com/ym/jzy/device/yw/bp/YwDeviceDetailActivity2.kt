/*
 * Connects to the BLE device passed in the intent and prepares it to send data. The setup runs as
 * a chain in gattCallback, where each callback starts the next step: connect, request a larger
 * MTU, discover services, choose characteristics by their property bits, then write notification
 * descriptors one at a time. The UUID fields and descriptorQueue are state shared between the
 * callbacks and setCharacteristicNotification. Reads, writes and notifications are only logged as
 * hex. onDestroy releases both the BleManager link and the GATT client opened here.
 */
package com.ym.jzy.device.yw.bp

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Bundle
import android.util.Log

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityYwDeviceDetailBinding
import com.ym.jzy.device.ByteUtils

import java.util.UUID

class YwDeviceDetailActivity2: BaseActivity<ActivityYwDeviceDetailBinding>() {

    /**
     * Set only in the permission callback in onCreate. It stays null if the permission is refused
     * or if BleManager already reports the device as connected, and in that case
     * setCharacteristicNotification does nothing.
     */
    private var blueGatt: BluetoothGatt? = null
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Comes from the "key_data" parcelable extra. It is null if the extra is missing, and then no
     * connection is attempted.
     */
    private var bleDevice: BleDevice? = null


    /**
     * Each pair holds the last characteristic found in discovery with that property, together with
     * its service. All eight fields are cleared at the start of onServicesDiscovered.
     */
    var read_UUID_service: UUID? = null
    var read_UUID_chara: UUID? = null

    var write_UUID_service: UUID? = null
    var write_UUID_chara: UUID? = null

    var notify_UUID_service: UUID? = null
    var notify_UUID_chara: UUID? = null

    var indicate_UUID_service: UUID? = null
    var indicate_UUID_chara: UUID? = null

    /** Descriptor writes in order; GATT takes one at a time, so the first is the one in flight. */
    private val descriptorQueue = ArrayDeque<BluetoothGattDescriptor>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYwDeviceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bleDevice = intent.getParcelableExtra("key_data")

        bluetoothDevice = bleDevice?.device

        binding.nameTxt.text = bleDevice?.name

        if (bleDevice != null) {
            // A connection is only attempted when BleManager does not already report one for this
            // device.
            if (!BleManager.getInstance().isConnected(bleDevice)) {
                // connectGatt needs BLUETOOTH_CONNECT at runtime, so it is only called from
                // onGranted.
                Acp.getInstance(this)
                    .request(
                        AcpOptions.Builder()
                            .setPermissions(Manifest.permission.BLUETOOTH_CONNECT).build(),
                        object : AcpListener {
                            // autoConnect false makes a direct connection attempt. The returned
                            // handle is kept in blueGatt for every later GATT call.
                            @SuppressLint("MissingPermission")
                            override fun onGranted() {
                                //连接需要连接权限
                                blueGatt =
                                    bluetoothDevice?.connectGatt(this@YwDeviceDetailActivity2, false, gattCallback)
                            }

                            // If the permission is refused, nothing is done and the screen stays
                            // unconnected.
                            override fun onDenied(permissions: MutableList<String>?) {

                            }
                        }
                    )
            }
        }

    }

    @SuppressLint("MissingPermission")
    private val gattCallback = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(
            gatt: BluetoothGatt?,
            status: Int,
            newState: Int
        ) {

            // Only the connected state is acted on; status and disconnects are ignored. The MTU of
            // 260 allows 257-byte payloads (260 minus the 3-byte ATT header). This runs on a
            // binder thread, so the toast and the status go to the UI thread.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                runOnUiThread {
                    showToast("连接成功")
                    binding.statusTxt.setText("连接成功")
                }
                gatt?.requestMtu(260)
            }
        }

        @SuppressLint("MissingPermission")
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            // Service discovery starts only after a successful MTU exchange. If the MTU request
            // fails, discovery never runs.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                //连接成功后去发现服务
                gatt.discoverServices()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {

            if (status != BluetoothGatt.GATT_SUCCESS) {
                return
            }

            // The services come from blueGatt, not from the gatt parameter. If blueGatt is null,
            // the method returns before anything is reset.
            val services = blueGatt?.services ?: return

            // These are reset first so that a repeated discovery cannot leave UUIDs from an
            // earlier pass.
            read_UUID_chara = null
            read_UUID_service = null
            write_UUID_chara = null
            write_UUID_service = null
            notify_UUID_chara = null
            notify_UUID_service = null
            indicate_UUID_chara = null
            indicate_UUID_service = null
            // One characteristic can match several properties and fill several pairs. A later
            // match overwrites an earlier one. For example, if readable characteristics R1 and
            // then R2 are found before the loop breaks, read ends up as R2.
            outside@ for (service in services) {
                for (characteristic in service.characteristics) {

                    val charaProp: Int = characteristic.getProperties()
                    if ((charaProp and BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                        read_UUID_chara = characteristic.uuid
                        read_UUID_service = service.uuid
                        Log.d("YwDeviceDetailActivity", "read_chara=$read_UUID_chara, read_service=$read_UUID_service")
                    }

                    if ((charaProp and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        write_UUID_chara = characteristic.uuid
                        write_UUID_service = service.uuid
                        Log.d("YwDeviceDetailActivity", "write_chara=$write_UUID_chara, write_service=$write_UUID_service")
                    }

                    // A write-without-response characteristic also fills the write pair, so
                    // whichever write-capable characteristic comes last wins.
                    if ((charaProp and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                        write_UUID_chara = characteristic.uuid
                        write_UUID_service = service.uuid
                        Log.d("YwDeviceDetailActivity", "no_response write_chara=$write_UUID_chara, write_service=$write_UUID_service")
                    }

                    if ((charaProp and BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        notify_UUID_chara = characteristic.uuid
                        notify_UUID_service = service.uuid
                        Log.d("YwDeviceDetailActivity", "notify_chara=$notify_UUID_chara, notify_service=$notify_UUID_service")
                    }

                    if ((charaProp and BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                        indicate_UUID_chara = characteristic.uuid
                        indicate_UUID_service = service.uuid
                        Log.d("YwDeviceDetailActivity", "indicate_chara=$indicate_UUID_chara, indicate_service=$indicate_UUID_service")
                    }

                    // The search over all services stops once read, write and notify are all set.
                    // Indicate is not part of this check, so it stays null if no indicating
                    // characteristic was seen before the break.
                    if(read_UUID_chara != null && write_UUID_chara != null && notify_UUID_chara != null){
                        break@outside
                    }
                }
            }

            // Each call adds descriptors to descriptorQueue in this order. Only the first
            // descriptor is written right away, and the rest wait. A characteristic that fills two
            // pairs, such as one with both READ and NOTIFY, is passed twice, so its descriptors
            // are queued twice.
            setCharacteristicNotification(true, write_UUID_service, write_UUID_chara)
            setCharacteristicNotification(true, read_UUID_service, read_UUID_chara)
            setCharacteristicNotification(true, notify_UUID_service, notify_UUID_chara)



        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)

            Log.d("YwDeviceDetailActivity","onCharacteristicChanged 2 gatt=$gatt, characteristic=$characteristic, value=${ByteUtils.byteArrayToHexString(characteristic.value)}" )
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            // The outcome is only logged. Nothing in this activity calls readCharacteristic.
            Log.d("YwDeviceDetailActivity","onCharacteristicRead gatt=$gatt, characteristic hex value=${ByteUtils.byteArrayToHexString(characteristic.value)}, status=$status" )
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Log.d("YwDeviceDetailActivity","onCharacteristicWrite gatt=$gatt, characteristic hex value=${ByteUtils.byteArrayToHexString(characteristic.value)}, status=$status" )

        }

        // The write in flight has finished, so the next queued descriptor can be written.
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // The head is removed whatever the status is, so a failed descriptor write does not
            // stop the rest of the queue.
            descriptorQueue.removeFirstOrNull()
            descriptorQueue.firstOrNull()?.let { blueGatt?.writeDescriptor(it) }
        }

    }

    /**
     * Needs blueGatt and both UUIDs, otherwise it does nothing. The descriptor value is set on
     * every descriptor of the characteristic, not only one. Each write waits in descriptorQueue
     * until the one before it is answered in onDescriptorWrite.
     */
    @SuppressLint("MissingPermission")
    fun setCharacteristicNotification(
        enable: Boolean,
        uuidService: UUID?,
        uuidChara: UUID?
    ) {
        if (blueGatt == null || uuidService == null || uuidChara == null) return
        val service = blueGatt!!.getService(uuidService)

        val chara = service.getCharacteristic(uuidChara)
        if (chara != null) {
            // On Android this call only routes changes to onCharacteristicChanged on the local
            // side. The device starts sending only after the descriptor writes below.
            var isSuccess = blueGatt!!.setCharacteristicNotification(chara, enable)

            if (isSuccess) {
                val list = chara.descriptors
                if (list != null && list.size > 0) {
                    val value = if (enable)
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    else
                        BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

                    for (d in list) {
                        // Only descriptors whose value was set are queued.
                        if (d.setValue(value)) {


                            Log.d(
                                "YwDeviceDetailActivity",
                                "switchCharacteristicNotification write chara descriptor uuid=" + d.getUuid()
                            )


                            descriptorQueue.add(d)
                            // A size of 1 means the queue was empty and no write is in flight, so
                            // this one starts now. For example, with three descriptors the first
                            // is written here, and the second and third wait for
                            // onDescriptorWrite.
                            if (descriptorQueue.size == 1) {
                                blueGatt!!.writeDescriptor(d)
                            }
                        }
                    }
                }
            }

            // This is logged even when no descriptor was queued.
            Log.d("YwDeviceDetailActivity","switchCharacteristicNotification onServicesDiscovered 设置写通知 $isSuccess")
        }

    }

    /**
     * Disconnects through BleManager, and closes the GATT client this screen opened itself, before
     * the activity is torn down.
     */
    override fun onDestroy() {
        bleDevice?.let {
            BleManager.getInstance().disconnect(bleDevice)
        }
        // The connection is dropped first, then close releases the client. blueGatt is not used
        // after this.
        blueGatt?.disconnect()
        blueGatt?.close()

        super.onDestroy()
    }

}
