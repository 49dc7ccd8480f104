/*
 * Covers only scanning, connecting, disconnecting, notify, indicate and read; FastBle's own
 * BleManager also offers write, MTU, RSSI and stop-notify calls, which have no counterpart in this
 * stub.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble), written from the app's calls: scans with
 * BluetoothLeScanner under the name rule and timeout, connects with connectGatt and discovers the
 * services before reporting success, enables notifications or indications by writing the client
 * configuration descriptor (0x2902), and reads characteristics. GATT operations of one device run one
 * at a time, in the order asked. Every callback runs on the main thread; call it from there.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final String TAG = "BleManager";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int NOTIFY = 0, INDICATE = 1, READ = 2;

    private Application context;
    private Handler main;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Map<String, Connection> connections = new HashMap<>();

    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanCallback userScanCallback;
    private final List<BleDevice> scanned = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Links and scans belong to the application they were made in; a new one starts afresh. */
    public void init(Application app) {
        if (app != context) {
            connections.clear();
            scanCallback = null;
        }
        context = app;
        main = new Handler(Looper.getMainLooper());
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** Retries a failed connection attempt count times, intervalMs apart. */
    public BleManager setReConnectCount(int count, long intervalMs) {
        reConnectCount = count;
        reConnectInterval = intervalMs;
        return this;
    }

    public BleManager setConnectOverTime(long ms) {
        connectOverTime = ms;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public BleManager setOperateTimeout(int ms) {
        operateTimeout = ms;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    // ---- scanning ----

    public void scan(BleScanCallback callback) {
        cancelScan();
        BluetoothLeScanner leScanner = isBlueEnable() ? adapter().getBluetoothLeScanner() : null;
        callback.onScanStarted(leScanner != null);
        if (leScanner == null) {
            callback.onScanFinished(new ArrayList<>());
            return;
        }
        scanned.clear();
        scanner = leScanner;
        userScanCallback = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ScanCallback self = this;
                main.post(() -> onResult(self, result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                main.post(BleManager.this::cancelScan);
            }
        };
        log("scan started");
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        if (scanRule.getScanTimeOut() > 0) {
            main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    private void onResult(ScanCallback from, ScanResult result) {
        if (from != scanCallback) {
            return; // a result of a scan that has ended
        }
        BluetoothDevice device = result.getDevice();
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        if (name == null) {
            name = device.getName();
        }
        if (!nameMatches(name)) {
            return;
        }
        BleDevice bleDevice = new BleDevice(device, name);
        BleScanCallback callback = userScanCallback;
        callback.onLeScan(bleDevice);
        for (BleDevice d : scanned) {
            if (d.getMac().equals(bleDevice.getMac())) {
                return;
            }
        }
        scanned.add(bleDevice);
        log("found " + name + " " + bleDevice.getMac());
        callback.onScanning(bleDevice);
    }

    private boolean nameMatches(String name) {
        String[] names = scanRule.getDeviceNames();
        if (names.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String n : names) {
            if (scanRule.isFuzzy() ? name.contains(n) : name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    /** Stops the running scan, if any, and reports onScanFinished. */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        main.removeCallbacks(scanTimeout);
        if (isBlueEnable()) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
        BleScanCallback callback = userScanCallback;
        userScanCallback = null;
        log("scan finished, " + scanned.size() + " device(s)");
        callback.onScanFinished(new ArrayList<>(scanned));
    }

    // ---- connections ----

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        connection.open();
        return connection.gatt;
    }

    /** Drops the link; a connected device reports onDisConnected with isActiveDisConnected true. */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.remove(bleDevice.getMac());
        if (connection == null) {
            return;
        }
        boolean wasConnected = connection.connected;
        connection.end();
        connection.gatt.disconnect();
        connection.gatt.close();
        if (wasConnected) {
            main.post(() -> connection.callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection != null && connection.connected;
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String charUuid, BleNotifyCallback callback) {
        submit(bleDevice, new Op(NOTIFY, serviceUuid, charUuid, callback));
    }

    public void indicate(BleDevice bleDevice, String serviceUuid, String charUuid, BleIndicateCallback callback) {
        submit(bleDevice, new Op(INDICATE, serviceUuid, charUuid, callback));
    }

    public void read(BleDevice bleDevice, String serviceUuid, String charUuid, BleReadCallback callback) {
        submit(bleDevice, new Op(READ, serviceUuid, charUuid, callback));
    }

    private void submit(BleDevice bleDevice, Op op) {
        Connection connection = connections.get(bleDevice.getMac());
        if (connection == null || !connection.connected) {
            report(op, false, null, new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        connection.ops.add(op);
        connection.next();
    }

    private static void report(Op op, boolean ok, byte[] data, BleException e) {
        if (op.callback instanceof BleNotifyCallback) {
            if (ok) ((BleNotifyCallback) op.callback).onNotifySuccess();
            else ((BleNotifyCallback) op.callback).onNotifyFailure(e);
        } else if (op.callback instanceof BleIndicateCallback) {
            if (ok) ((BleIndicateCallback) op.callback).onIndicateSuccess();
            else ((BleIndicateCallback) op.callback).onIndicateFailure(e);
        } else {
            if (ok) ((BleReadCallback) op.callback).onReadSuccess(data);
            else ((BleReadCallback) op.callback).onReadFailure(e);
        }
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    /** A GATT operation waiting its turn. */
    private static class Op {
        final int kind;
        final String service, characteristic;
        final Object callback;

        Op(int kind, String service, String characteristic, Object callback) {
            this.kind = kind;
            this.service = service;
            this.characteristic = characteristic;
            this.callback = callback;
        }
    }

    /** One device's link; the GATT events are handed to the main thread. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected, ended;
        int retriesLeft = reConnectCount;
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        Op current;
        /** Characteristic UUID -> the notify or indicate callback that receives its values. */
        final Map<String, Object> listeners = new HashMap<>();
        final Runnable connectTimeout = () -> lost(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"), 0);
        final Runnable opTimeout = () -> finish(false, null, new BleException(BleException.ERROR_CODE_TIMEOUT, "operation timeout"));

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            if (ended) {
                return;
            }
            log("connecting " + device.getMac());
            gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
            main.postDelayed(connectTimeout, connectOverTime);
        }

        /** Stops timers and queued work; later events of this link are ignored. */
        void end() {
            ended = true;
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(opTimeout);
            ops.clear();
            current = null;
        }

        /** The link failed or dropped: retry, or report the failure or the disconnection. */
        void lost(BleException e, int status) {
            main.removeCallbacks(connectTimeout);
            gatt.close();
            if (!connected && retriesLeft-- > 0) {
                log("retrying " + device.getMac());
                main.postDelayed(this::open, reConnectInterval);
                return;
            }
            boolean wasConnected = connected;
            connected = false;
            end();
            connections.remove(device.getMac(), this);
            if (wasConnected) {
                callback.onDisConnected(false, device, gatt, status);
            } else {
                callback.onConnectFail(device, e);
            }
        }

        void next() {
            if (current != null || ops.isEmpty()) {
                return;
            }
            current = ops.poll();
            BluetoothGattService service = gatt.getService(UUID.fromString(current.service));
            BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(UUID.fromString(current.characteristic));
            boolean started;
            if (c == null) {
                started = false;
            } else if (current.kind == READ) {
                started = gatt.readCharacteristic(c);
            } else {
                BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
                started = config != null && gatt.setCharacteristicNotification(c, true);
                if (started) {
                    listeners.put(c.getUuid().toString(), current.callback);
                    config.setValue(current.kind == NOTIFY ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    started = gatt.writeDescriptor(config);
                }
            }
            if (started) {
                main.postDelayed(opTimeout, operateTimeout);
            } else {
                finish(false, null, new BleException(BleException.ERROR_CODE_OTHER,
                        c == null ? "characteristic not found" : "operation not started"));
            }
        }

        /** Reports the current operation and starts the next one. */
        void finish(boolean ok, byte[] data, BleException e) {
            Op op = current;
            if (op == null) {
                return;
            }
            main.removeCallbacks(opTimeout);
            current = null;
            if (!ok && op.kind != READ) {
                listeners.remove(UUID.fromString(op.characteristic).toString());
            }
            report(op, ok, data, e);
            next();
        }

        private boolean mine(BluetoothGatt g) {
            return !ended && g == gatt;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (!mine(g)) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!connected && !gatt.discoverServices()) {
                        lost(new BleException(BleException.ERROR_CODE_GATT, "discoverServices failed"), status);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    lost(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status), status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (!mine(g) || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    lost(new BleException(BleException.ERROR_CODE_GATT, "service discovery status " + status), status);
                    return;
                }
                main.removeCallbacks(connectTimeout);
                connected = true;
                log("connected " + device.getMac());
                callback.onConnectSuccess(device, gatt, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                if (mine(g) && current != null && current.kind != READ) {
                    finish(status == BluetoothGatt.GATT_SUCCESS, null,
                            new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            main.post(() -> {
                if (mine(g) && current != null && current.kind == READ) {
                    finish(status == BluetoothGatt.GATT_SUCCESS, value,
                            new BleException(BleException.ERROR_CODE_GATT, "read status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            onCharacteristicRead(g, c, value == null ? null : value.clone(), status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            main.post(() -> {
                Object listener = mine(g) ? listeners.get(c.getUuid().toString()) : null;
                if (listener instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) listener).onCharacteristicChanged(value);
                } else if (listener instanceof BleIndicateCallback) {
                    ((BleIndicateCallback) listener).onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            onCharacteristicChanged(g, c, value == null ? null : value.clone());
        }
    }
}
