/*
 * Abstract base for a session with a device over a DeviceTransport: it writes commands built by
 * CommandBuilder, keeps the counters, buffers and callbacks of the current transfer, and leaves
 * reply parsing to subclasses through onDataReceived. Each request stores its callback, sets
 * requestType and a failCode, and arms a 5000 ms one-shot Timer. If nothing cancels that timer, a
 * timeout task calls reset(), reports a code through onFail and calls resetState(). Those tasks
 * run on each Timer's own thread, so this state is changed from more than one thread.
 */
package com.valberia.spo2.code.session;

import com.valberia.spo2.code.bean.DataTypeCodes;
import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.EcgData;
import com.valberia.spo2.code.bean.FiveMinStepsData;
import com.valberia.spo2.code.bean.PieceData;
import com.valberia.spo2.code.bean.SpO2PointData;
import com.valberia.spo2.code.bean.SystemParameter;
import com.valberia.spo2.code.callback.CommunicateCallback;
import com.valberia.spo2.code.callback.CommunicateFailCallback;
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
import com.valberia.spo2.code.protocol.CommandBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class DeviceSession {
    protected DeviceTransport transport;
    protected SetStepsTimeCallback setStepsTimeCallback;
    protected SetWeightCallback setWeightCallback;
    protected SetHeightCallback setHeightCallback;
    protected SetCalorieCallback setCalorieCallback;
    protected CommunicateCallback communicateCallback;
    protected OriginalDataCallback originalDataCallback;
    protected StorageModeCallback storageModeCallback;
    protected GetStorageModeCallback getStorageModeCallback;
    protected DataStorageInfoCallback dataStorageInfoCallback;
    protected DeleteDataCallback deleteDataCallback;
    protected Timer auxTimer;
    protected RealtimeCallback realtimeCallback;
    protected RealtimeSpO2Callback realtimeSpO2Callback;
    protected Timer storageTimer;
    protected Timer communicateTimer;
    protected Timer receiveTimer;
    protected Timer extraTimer;
    /**
     * Only setReady writes this and only isReady reads it; nothing in this class checks it before
     * sending.
     */
    protected boolean ready = false;
    /**
     * Stays -1 until a request; requestStorageInfo sets 2 and startCommunication sets 3, and
     * resetState leaves it unchanged.
     */
    protected int requestType = -1;
    // Codes reported through CommunicateFailCallback.onFail when a timeout fires
    protected int failCode = -1;
    protected int communicateFailCode = 10158336;
    protected int receiveFailCode = 10158337;
    /**
     * Set true here only by startCommunication and cleared by resetState; while true,
     * startCommunication and requestStorageInfo return without sending anything.
     */
    protected boolean communicating = false;
    protected boolean busy = false;
    /**
     * Emptied by resetState; as a ConcurrentLinkedQueue it can be offered to and polled from
     * different threads without locking.
     */
    protected ConcurrentLinkedQueue<Byte> byteQueue = new ConcurrentLinkedQueue<>();
    protected int receiveState = 0;
    protected int totalCount = 0;
    protected int receivedCount = 0;
    protected int dataLength = 0;
    protected int dataIndex = 0;
    /**
     * These package counters start at 1, not 0, and resetState puts them back to 1.
     */
    protected int packageIndex = 1;
    protected int retryTimes = 10;
    protected int dayCount = 0;
    protected int dayIndex = 0;
    protected int pieceCount = 0;
    protected int pieceIndex = 0;
    protected int ecgCount = 0;
    protected int pointPackage = 1;
    protected int stepsPackage = 1;
    protected int fiveMinPackage = 1;
    protected int ecgPackage = 1;
    protected boolean finished = false;
    /**
     * resetState touches none of these buffers, the lists below, receiveState or packetNumber, so
     * they keep their contents after a timeout.
     */
    protected int[] pointBuffer = null;
    protected int[] stepsBuffer = null;
    protected int[] fiveMinBuffer = null;
    protected int[] ecgBuffer = null;
    protected int[] waveBuffer = null;
    protected int[] pieceBuffer = null;
    protected int[] timeBuffer = null;
    protected int[] dateBuffer = null;
    protected int[] spo2Buffer = null;
    protected int[] pulseBuffer = null;
    protected int[] piBuffer = null;
    protected int[] headerBuffer = null;
    protected int[] tailBuffer = null;
    protected int storageCount = 0;
    protected int storageIndex = 0;
    protected int readCount = 0;
    protected int readIndex = 0;
    protected String startTime = "";
    protected String endTime = "";
    protected int duration = 0;
    protected ArrayList<SpO2PointData> pointDataList = null;
    protected boolean dataEnd = false;
    protected int dataType = 0;
    protected SystemParameter.DataStorageInfo storageInfo = null;
    protected ArrayList<DayStepsData> dayStepsList = null;
    protected ArrayList<FiveMinStepsData> fiveMinStepsList = null;
    protected FiveMinStepsData fiveMinStepsData = null;
    protected short[] ecgSamples = null;
    protected EcgData ecgData = null;
    protected int[] waveData = null;
    protected int packetNumber = 1;

    /**
     * Empty here; every timeout task calls it before onFail, so an override runs ahead of the
     * failure report.
     */
    public void reset() {
    }

    /**
     * Blocks the calling thread; if interrupted it prints the stack trace and returns early.
     */
    public void delay(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public abstract void setStepsSensitivity(int calorie, int height, SystemParameter.StepsSensitivity stepsSensitivity, SetCalorieCallback setCalorieCallback);

    public abstract void setStepsTime(int start, int end, SetStepsTimeCallback setStepsTimeCallback);

    public abstract void setHeight(int height, SetHeightCallback setHeightCallback);

    public abstract void setWeight(int weight, SetWeightCallback setWeightCallback);

    public void setTransport(DeviceTransport transport) {
        this.transport = transport;
    }

    /**
     * Each notify method forwards to communicateCallback and silently drops the result when none
     * is stored, which is also the case after a storage timeout clears it.
     */
    public void notifyEcgData(EcgData ecgData) {
        if (this.communicateCallback != null) {
            this.communicateCallback.onEachEcgDataResult(ecgData);
        }
    }

    public void notifyPieceData(PieceData pieceData) {
        if (this.communicateCallback != null) {
            this.communicateCallback.onEachPieceDataResult(pieceData);
        }
    }

    /**
     * Ignored entirely while communicating: no command, no callback and no timer. A null callback
     * keeps the previously stored one, so a later timeout reports to that one, or does nothing if
     * none was stored.
     */
    public void requestStorageInfo(SystemParameter.DataStorageInfo info, DataStorageInfoCallback callback) {
        if (this.communicating) {
            return;
        }
        this.storageInfo = info;
        if (callback != null) {
            // get() on a WeakReference made one line earlier returns the callback, which the
            // parameter still holds, so the field stores the callback itself.
            this.dataStorageInfoCallback = new WeakReference<>(callback).get();
        }
        this.requestType = 2;
        int code;
        // Each storage kind maps to an index 0 to 6 for the command and its own fail code; for
        // example POINTDATAINFO sends index 0 and arms failCode 9437440, which StorageTimeoutTask
        // reports if nothing cancels the timer within 5000 ms.
        switch (info) {
            case POINTDATAINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(0));
                code = 9437440;
                break;
            case DAYSTEPSINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(1));
                code = 9437441;
                break;
            case DAYFIVEMINUTESSTEPSINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(2));
                code = 9437442;
                break;
            // This branch sets failCode and arms the timeout itself instead of using the shared
            // tail, with the same result.
            case ECGDATAINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(3));
                this.failCode = 9437443;
                startStorageTimeout(this.dataStorageInfoCallback);
                return;
            case PULSEWAVEDATAINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(4));
                code = 9437444;
                break;
            case WITHSTORAGEINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(5));
                code = 9437445;
                break;
            case PIECESPO2DATAINFO:
                writeBytes(CommandBuilder.buildStorageInfoCommand(6));
                code = 9437446;
                break;
            // An unmatched value sends nothing and arms no timer, though requestType is already 2
            // and the callback is already stored.
            default:
                return;
        }
        this.failCode = code;
        startStorageTimeout(this.dataStorageInfoCallback);
    }

    /**
     * A null or unmatched type leaves dataType as it was instead of resetting it to 0.
     */
    public void setDataType(SystemParameter.DataType type) {
        int newType = 0;
        if (type != null) {
            switch (type) {
                case CODEDATA:
                    newType = DataTypeCodes.CODE_DATA;
                    break;
                case ORIGINALDATA:
                    newType = DataTypeCodes.ORIGINAL_DATA;
                    break;
                case DIFFERENCEDATA:
                    newType = DataTypeCodes.DIFFERENCE_DATA;
                    break;
                case CONTINUEDATA:
                    newType = DataTypeCodes.CONTINUE_DATA;
                    break;
                case POINTDATA:
                    newType = DataTypeCodes.POINT_DATA;
                    break;
                default:
                    return;
            }
            this.dataType = newType;
        }
    }

    public abstract void setStorageMode(SystemParameter.StorageMode storageMode, StorageModeCallback storageModeCallback);

    /**
     * The callback is stored before the guard, so even a rejected call replaces
     * communicateCallback.
     */
    public void startCommunication(CommunicateCallback callback) {
        if (callback != null) {
            this.communicateCallback = new WeakReference<>(callback).get();
        }
        if (this.communicating || this.busy) {
            return;
        }
        // resetState must run first because it sets failCode to -1 and clears communicating;
        // running it later would wipe the values set below.
        resetState();
        this.communicating = true;
        this.requestType = 3;
        this.failCode = 8454401;
        startStorageTimeout(this.communicateCallback);
        writeBytes(CommandBuilder.buildCommunicateCommand());
    }

    /**
     * The cancel leaves receiveTimer null, so the check always passes and each call starts a fresh
     * Timer with a full 5000 ms window; calls at 0 and 3000 ms fire at 8000 ms unless cancelled.
     */
    public void startReceiveTimeout(CommunicateFailCallback communicateFailCallback) {
        cancelReceiveTimeout();
        if (this.receiveTimer == null) {
            this.receiveTimer = new Timer();
            this.receiveTimer.schedule(new ReceiveTimeoutTask(this, communicateFailCallback), 5000L);
        }
    }

    public void connect(ConnectCallback callback) {
        if (this.transport != null) {
            this.transport.connect(callback);
        }
    }

    public abstract void deleteData(DeleteDataCallback deleteDataCallback);

    public abstract void getStorageMode(GetStorageModeCallback getStorageModeCallback);

    public abstract void requestOriginalData(OriginalDataCallback originalDataCallback);

    public abstract void requestRealtime(RealtimeCallback realtimeCallback);

    public abstract void requestRealtimeSpO2(RealtimeSpO2Callback realtimeSpO2Callback);

    public void notifyDayStepsData(ArrayList<DayStepsData> stepsDatas) {
        if (this.communicateCallback != null) {
            this.communicateCallback.onDayStepsDataResult(stepsDatas);
        }
    }

    public void setReady(boolean value) {
        this.ready = value;
    }

    public abstract void onDataReceived(byte[] value);

    /**
     * Timer.cancel discards the pending task, though one already running finishes; nulling the
     * field lets the next start create a new Timer.
     */
    public void cancelReceiveTimeout() {
        if (this.receiveTimer != null) {
            this.receiveTimer.cancel();
            this.receiveTimer = null;
        }
    }

    /**
     * Same restart pattern as the receive timeout; on expiry communicateFailCode is reported and,
     * unlike the storage timeout, the stored callbacks are kept.
     */
    public void startCommunicateTimeout(CommunicateFailCallback communicateFailCallback) {
        cancelCommunicateTimeout();
        if (this.communicateTimer == null) {
            this.communicateTimer = new Timer();
            this.communicateTimer.schedule(new CommunicateTimeoutTask(this, communicateFailCallback), 5000L);
        }
    }

    public void notifyFiveMinStepsData(ArrayList<FiveMinStepsData> stepsDatas) {
        if (this.communicateCallback != null) {
            this.communicateCallback.onFiveMinStepsDataResult(stepsDatas);
        }
    }

    /**
     * Without a transport the bytes are dropped silently, so setTransport must be called before
     * any request.
     */
    public void writeBytes(byte[] bytes) {
        if (this.transport != null) {
            this.transport.write(bytes);
        }
    }

    public void cancelCommunicateTimeout() {
        if (this.communicateTimer != null) {
            this.communicateTimer.cancel();
            this.communicateTimer = null;
        }
    }

    /**
     * The task reads failCode when it fires, not when armed, so a request that changes failCode in
     * between changes the reported code.
     */
    public void startStorageTimeout(CommunicateFailCallback communicateFailCallback) {
        cancelStorageTimeout();
        if (this.storageTimer == null) {
            this.storageTimer = new Timer();
            this.storageTimer.schedule(new StorageTimeoutTask(this, communicateFailCallback), 5000L);
        }
    }

    public void notifyPointSpO2Data(ArrayList<SpO2PointData> pointDatas) {
        if (this.communicateCallback != null) {
            this.communicateCallback.onPointSpO2DataResult(pointDatas);
        }
    }

    public void onStop() {
    }

    public void cancelStorageTimeout() {
        if (this.storageTimer != null) {
            this.storageTimer.cancel();
            this.storageTimer = null;
        }
    }

    public void notifyDataEnd() {
        if (this.communicateCallback != null) {
            this.communicateCallback.onDataResultEnd();
        }
    }

    public void notifyDataEmpty() {
        if (this.communicateCallback != null) {
            this.communicateCallback.onDataResultEmpty();
        }
    }

    /**
     * The three timeouts are cancelled before the link is closed so none reports a failure
     * afterwards; auxTimer and extraTimer are left as they are.
     */
    public void disconnect() {
        cancelStorageTimeout();
        cancelCommunicateTimeout();
        cancelReceiveTimeout();
        if (this.transport != null) {
            this.transport.disconnect();
        }
    }

    /**
     * Returns the transfer flags and counters to their starting values; requestType, dataType,
     * timers and callbacks stay as they are.
     */
    public void resetState() {
        this.failCode = -1;
        this.communicating = false;
        this.busy = false;
        this.packageIndex = 1;
        this.totalCount = 0;
        this.receivedCount = 0;
        this.dataLength = 0;
        this.dataIndex = 0;
        this.retryTimes = 10;
        this.dayCount = 0;
        this.dayIndex = 0;
        this.pieceCount = 0;
        this.pieceIndex = 0;
        this.ecgCount = 0;
        this.pointPackage = 1;
        this.stepsPackage = 1;
        this.fiveMinPackage = 1;
        this.ecgPackage = 1;
        this.finished = false;
        if (this.byteQueue != null) {
            this.byteQueue.clear();
        }
        this.storageCount = 0;
        this.storageIndex = 0;
        this.readCount = 0;
        this.readIndex = 0;
        this.startTime = "";
        this.endTime = "";
        this.duration = 0;
        this.dataEnd = false;
    }

    public boolean isReady() {
        return this.ready;
    }

    public abstract void release();
}
