/*
 * Fronts the SDK for an app: a Bluetooth LE search bounded by a timeout on the main looper, and a
 * single DeviceSession picked from the device name when connect runs. Each request method hands
 * its arguments and callback straight to that session, which decides what is sent and when
 * callbacks fire. connect has to come before any request, and each new connect replaces the
 * session used by later calls.
 */
package com.valberia.spo2.code.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valberia.spo2.code.bean.SystemParameter;
import com.valberia.spo2.code.callback.BluetoothSearchCallback;
import com.valberia.spo2.code.callback.CommunicateCallback;
import com.valberia.spo2.code.callback.ConnectCallback;
import com.valberia.spo2.code.callback.DataStorageInfoCallback;
import com.valberia.spo2.code.callback.DeleteDataCallback;
import com.valberia.spo2.code.callback.GetStorageModeCallback;
import com.valberia.spo2.code.callback.OriginalDataCallback;
import com.valberia.spo2.code.callback.RealtimeCallback;
import com.valberia.spo2.code.callback.RealtimeSpO2Callback;
import com.valberia.spo2.code.callback.SetCalorieCallback;
import com.valberia.spo2.code.callback.SetHeightCallback;
import com.valberia.spo2.code.callback.SetStepsTimeCallback;
import com.valberia.spo2.code.callback.SetWeightCallback;
import com.valberia.spo2.code.callback.StorageModeCallback;
import com.valberia.spo2.code.protocol.CmsBleStandardDevice;
import com.valberia.spo2.code.protocol.Spo2Protocol;
import com.valberia.spo2.code.session.DeviceSession;
import com.valberia.spo2.code.session.DeviceTransport;

/**
 * Entry point of the SDK: searches for devices, connects one and passes each request to the
 * session of its protocol. Requests made while no device is connected are ignored.
 */
public class ValberiaSdk {
    /**
     * When set, a finished sync tells the device to delete what it sent.
     */
    public static boolean isDelete = false;
    private static boolean isCheckDevice = false;

    private final Context context;
    /**
     * Bound to the main looper, so the search timeout always runs on the main thread, whichever
     * thread called startBluetoothSearch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    /**
     * The active session, null until the first connect; every request method tests it before
     * forwarding.
     */
    private DeviceSession session;
    /**
     * Fields of the running search: a non-null scanner marks a search in progress, which
     * stopBluetoothSearch uses as its guard.
     */
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private Runnable searchEnd;

    /**
     * The context is kept for the DeviceTransport built in connect.
     */
    public ValberiaSdk(Context context) {
        this.context = context;
    }

    /**
     * Whether the device must pass the verify exchange before its data is read or deleted.
     */
    public static boolean getIsCheckDevice() {
        return isCheckDevice;
    }

    /**
     * The SDK's key for the verify exchange; it can't be had here, so none is made up.
     */
    public static int getRangID() {
        return 0;
    }

    /**
     * @param debug logs every frame sent and received
     */
    public void init(boolean debug) {
        this.debug = debug;
    }

    public String getSdkVersion() {
        return "1.0.0";
    }

    /**
     * Reports each advertisement until stopBluetoothSearch or until timeout ms have passed, then
     * onSearchComplete.
     */
    public void startBluetoothSearch(final BluetoothSearchCallback callback, int timeout) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter on this device: report 0 and scan nothing.
        if (adapter == null) {
            callback.onSearchError(0);
            return;
        }
        // Adapter present but switched off: report 1 instead.
        if (!adapter.isEnabled()) {
            callback.onSearchError(1);
            return;
        }
        // Ends any earlier search and removes its pending timeout first, so that old timeout
        // cannot stop this new scan early.
        stopBluetoothSearch();
        scanner = adapter.getBluetoothLeScanner();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // A result without a scan record is passed on as an empty array rather than null.
                byte[] record = result.getScanRecord() == null ? new byte[0]
                        : result.getScanRecord().getBytes();
                callback.onDeviceFound(result.getDevice(), result.getRssi(), record);
            }
        };
        // Runs at the timeout: the scan stops before onSearchComplete fires.
        searchEnd = new Runnable() {
            @Override
            public void run() {
                stopBluetoothSearch();
                callback.onSearchComplete();
            }
        };
        // timeout is in milliseconds, so 10000 lets results arrive for about ten seconds.
        handler.postDelayed(searchEnd, timeout);
        scanner.startScan(scanCallback);
    }

    public void stopBluetoothSearch() {
        // Does nothing when no search runs, so a second call is harmless. A manual stop also
        // cancels searchEnd, so onSearchComplete is not called for a search ended this way.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            handler.removeCallbacks(searchEnd);
            scanner = null;
        }
    }

    /**
     * Devices named SpO201… or SpO202… speak Spo2Protocol; every other one CmsBleStandardDevice.
     */
    public void connect(BluetoothDevice device, ConnectCallback callback) {
        // getName can return null, and such a device falls through to CmsBleStandardDevice.
        String name = device.getName();
        // Prefix test only: SpO2015 picks Spo2Protocol, while a lower-case spo201 name or any
        // other name gets CmsBleStandardDevice.
        if (name != null && (name.startsWith("SpO201") || name.startsWith("SpO202"))) {
            session = new Spo2Protocol();
        } else {
            session = new CmsBleStandardDevice();
        }
        // The debug flag is read here, so init has to run before connect for frame logging to
        // apply to this connection.
        session.setTransport(new DeviceTransport(context, device, session, debug));
        session.connect(callback);
    }

    public void disconnect() {
        if (session != null) {
            session.disconnect();
            session.release();
        }
    }

    public void communicate(CommunicateCallback callback) {
        // Like every request below, a call without a session returns at once and no callback
        // method, onFail included, is invoked.
        if (session != null) {
            session.startCommunication(callback);
        }
    }

    public void getDataStorageInfo(SystemParameter.DataStorageInfo info, DataStorageInfoCallback callback) {
        if (session != null) {
            session.requestStorageInfo(info, callback);
        }
    }

    public void setDeviceStorageMode(SystemParameter.StorageMode mode, StorageModeCallback callback) {
        if (session != null) {
            session.setStorageMode(mode, callback);
        }
    }

    public void getDeviceStorageMode(GetStorageModeCallback callback) {
        if (session != null) {
            session.getStorageMode(callback);
        }
    }

    public void deleteData(DeleteDataCallback callback) {
        if (session != null) {
            session.deleteData(callback);
        }
    }

    public void setDataType(SystemParameter.DataType type) {
        // Takes no callback, so nothing confirms that the session accepted the new type.
        if (session != null) {
            session.setDataType(type);
        }
    }

    public void startRealtime(RealtimeCallback callback) {
        if (session != null) {
            session.requestRealtime(callback);
        }
    }

    public void startRealtimeSpO2(RealtimeSpO2Callback callback) {
        if (session != null) {
            session.requestRealtimeSpO2(callback);
        }
    }

    /**
     * Spo2Protocol stops realtime data in resetState.
     */
    public void stopRealtime() {
        // instanceof is false for null, so the second branch needs its own null test.
        if (session instanceof CmsBleStandardDevice) {
            ((CmsBleStandardDevice) session).stopRealtime();
        } else if (session != null) {
            session.resetState();
        }
    }

    public void setStepsTime(int start, int end, SetStepsTimeCallback callback) {
        if (session != null) {
            session.setStepsTime(start, end, callback);
        }
    }

    public void setWeight(int weight, SetWeightCallback callback) {
        if (session != null) {
            session.setWeight(weight, callback);
        }
    }

    public void setHeight(int height, SetHeightCallback callback) {
        if (session != null) {
            session.setHeight(height, callback);
        }
    }

    public void setCalorie(int calorie, int height, SystemParameter.StepsSensitivity sensitivity, SetCalorieCallback callback) {
        if (session != null) {
            session.setStepsSensitivity(calorie, height, sensitivity, callback);
        }
    }

    public void startOriginalData(OriginalDataCallback callback) {
        if (session != null) {
            session.requestOriginalData(callback);
        }
    }
}
