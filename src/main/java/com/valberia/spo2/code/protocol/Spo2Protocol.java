/*
 * Runs the SpO2 device session: bytes from onDataReceived go into the inherited byteQueue, and a
 * single ReceiveThread reads them, chooses a frame length from the first byte, parses the frame
 * with ProtocolParser and replies through writeBytes with the next CommandBuilder command.
 * Realtime requests start a wave stream and a parameter stream, which stop when a 127 end frame
 * arrives. A full sync moves from time and parameter setup through storage info for SpO2 points,
 * day steps, five-minute steps and ECG, then through PR and SpO2 pieces, and ends in
 * finishPieceData. The public counters and buffers hold progress and are shared by the caller's
 * thread and the reader thread. requestType decides which callback receives storage info, delete
 * results and timeouts.
 */
package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;
import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.EcgData;
import com.valberia.spo2.code.bean.FiveMinStepsData;
import com.valberia.spo2.code.bean.PieceData;
import com.valberia.spo2.code.bean.RealtimeWaveData;
import com.valberia.spo2.code.bean.Spo2Data;
import com.valberia.spo2.code.bean.Spo2PieceData;
import com.valberia.spo2.code.bean.SpO2PointData;
import com.valberia.spo2.code.bean.SystemParameter;
import com.valberia.spo2.code.callback.CommunicateFailCallback;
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
import com.valberia.spo2.code.connect.ValberiaSdk;
import com.valberia.spo2.code.tools.ProtocolParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * SpO2协议
 */
public class Spo2Protocol extends DeviceSession {
    /**
     * 数据读取线程
     */
    public ReceiveThread readerThread = null;

    /**
     * When true, requestRealtime, requestRealtimeSpO2 and resetState return at once without
     * sending anything to the device.
     */
    public boolean isSpO2Connected = false;
    /**
     * Set by requestRealtime and cleared when the 127 end frame arrives, so a second
     * requestRealtime made while a stream runs is ignored.
     */
    public boolean isRealtime = false;
    /**
     * Repeating timer made by either realtime request: first run after 5.5 s, then every 4.5 s. A
     * non-null value stops a second timer from being made, and stopPendingTimer cancels it and
     * sets it back to null.
     */
    public Timer pendingTimer = null;
    /**
     * One-shot 5 s timer set by startSendTimer; cancelSendTimer cancels it and also calls
     * cancelStorageTimeout.
     */
    public Timer sendTimer = null;
    /**
     * Counts the packets received so far for the current PR or SpO2 piece (27 points each),
     * five-minute steps record or ECG record (6 values each). It gives the write offset into the
     * matching buffer and is set back to 0 when that unit completes.
     */
    public int packetIndex = 0;
    /**
     * Sequence number, 0 to 9, expected for the next frame in a batch of ten. The value 10 means
     * the batch is full or a resend was requested, and the next frame sets it to 0 before the
     * comparison.
     */
    public int frameIndex = 0;
    /**
     * Point count of the current piece, decoded from the -48 piece info frame; it sets the size of
     * prData or spo2Data and shows when the last 27-point packet has arrived.
     */
    public int pieceLength = 0;
    public int pieceCounter = 0;
    /**
     * Together with caseCount, copied unchanged into each PieceData by fillPieceData.
     */
    public int totalNumber = 0;
    public int caseCount = 0;
    /**
     * Piece arrays allocated with pieceLength entries when a -48 frame arrives; handlePrData and
     * handleSpo2Data fill them 27 points at a time.
     */
    public int[] prData = null;
    public int[] spo2Data = null;
    /**
     * Record counts from the -32 storage info replies of a full sync. A zero count skips that kind
     * of record, and when all of them and ecgCount are zero, an empty piece info reply reports no
     * data instead of data end.
     */
    public int spo2PointCount = 0;
    public int dayStepsCount = 0;
    public int fiveMinStepsCount = 0;
    /**
     * Holds one five-minute steps record as shorts, twice its decoded length, filled with 6 values
     * per -28 packet.
     */
    public short[] fiveMinStepsBuffer = null;
    /**
     * Zero-based index of the ECG record being received, stored in each EcgData as its current
     * count.
     */
    public int ecgIndex = 0;

    /**
     * 清空接收缓冲区并停止读取线程
     */
    @Override
    public void reset() {
        // Local copies of the fields are taken so a concurrent change between the null check and
        // the call cannot cause a NullPointerException. Clearing drops any bytes not yet parsed,
        // and nulling readerThread lets the next onDataReceived start a fresh reader.
        ConcurrentLinkedQueue<Byte> buffer = this.byteQueue;
        // With a null queue there is nothing to clear, but the reader thread is still stopped.
        if (buffer != null) {
            buffer.clear();
        }
        ReceiveThread readerThread = this.readerThread;
        // stopReading only clears the running flag; the thread ends when its current read or loop
        // pass next checks that flag.
        if (readerThread != null) {
            readerThread.stopReading();
            this.readerThread = null;
        }
    }

    /**
     * 设置卡路里
     */
    @Override
    public void setStepsSensitivity(int calorie, int height, SystemParameter.StepsSensitivity sensitivity, SetCalorieCallback callback) {
    }

    /**
     * The body is empty: no command is sent and the callback is never called.
     */
    @Override
    public void setStepsTime(int start, int end, SetStepsTimeCallback callback) {
    }

    /**
     * 身高设置,单位 cm
     *
     * @param height
     */
    @Override
    public void setHeight(int height, SetHeightCallback callback) {
    }

    /**
     * 设置体重
     *
     * @param weight 体重
     */
    @Override
    public void setWeight(int weight, SetWeightCallback callback) {
    }

    /**
     * 设置数据保存模式（设备不支持）
     *
     * @param mode
     */
    @Override
    public void setStorageMode(SystemParameter.StorageMode mode, StorageModeCallback callback) {
        // Reports failure with code 255 at once and sends nothing to the device; a null callback
        // makes the call do nothing.
        if (callback != null) {
            callback.onFail(255);
        }
    }

    /**
     * 删除数据
     *
     * @param callback
     */
    @Override
    public void deleteData(DeleteDataCallback callback) {
        // Only the callback is stored here; the device reply arrives later on the reader thread as
        // a -47 frame.
        deleteDataCallback = new WeakReference<>(callback).get();
        // requestType 6 routes the -47 delete result to deleteDataCallback. During a full sync (requestType 3)
        // the result goes to communicateCallback instead.
        requestType = 6;
        // The device answers deleteData(0) with a -47 result of 0, which makes the reader send
        // deleteData(1); a result of 1 then ends the exchange.
        writeBytes(CommandBuilder.deleteData(0));
    }

    /**
     * 获取数据保存模式（设备不支持）
     *
     * @param callback
     */
    @Override
    public void getStorageMode(GetStorageModeCallback callback) {
        if (callback != null) {
            callback.onFail(255);
        }
    }

    /**
     * 请求uc保存的数据
     *
     * @param callback
     */
    @Override
    public void requestOriginalData(OriginalDataCallback callback) {
    }

    /**
     * 请求实时数据
     *
     * @param callback
     */
    @Override
    public void requestRealtime(RealtimeCallback callback) {
        // Both guards make a call while connected, or while a stream already runs, a silent no-op,
        // and the earlier callback stays in use.
        if (isSpO2Connected) {
            return;
        }
        if (isRealtime) {
            return;
        }
        // A null argument keeps whatever realtimeCallback an earlier call stored.
        if (callback != null) {
            realtimeCallback = new WeakReference<>(callback).get();
        }
        isRealtime = true;
        // Starts the wave stream (0), pauses 1 s, then starts the parameter stream (1), each with
        // its own timeout. requestType is set to 4 before the second request so that resetState chooses
        // realtimeCallback.
        writeBytes(CommandBuilder.realtime(0));
        startCommunicateTimeout(realtimeCallback);
        delay(1000);
        requestType = 4;
        writeBytes(CommandBuilder.realtime(1));
        startReceiveTimeout(realtimeCallback);
        // The timer is made only if none exists, so repeated requests do not stack timers; the 127
        // end frame calls stopPendingTimer.
        if (pendingTimer == null) {
            pendingTimer = new Timer();
            pendingTimer.schedule(new FirstRealtimeTask(this), 5500L, 4500L);
        }
    }

    /**
     * 请求实时血氧数据
     *
     * @param callback
     */
    @Override
    public void requestRealtimeSpO2(RealtimeSpO2Callback callback) {
        // Unlike requestRealtime, no isRealtime check is made, so each call sends the
        // parameter-stream request again and restarts the 5 s send timer.
        if (isSpO2Connected) {
            return;
        }
        if (callback != null) {
            realtimeSpO2Callback = new WeakReference<>(callback).get();
        }
        // requestType 7 makes resetState use realtimeSpO2Callback for its timeout.
        requestType = 7;
        writeBytes(CommandBuilder.realtime(1));
        // This path relies on startSendTimer for its timeout, not on the communicate or receive
        // timeouts used by requestRealtime.
        startSendTimer();
        if (pendingTimer == null) {
            pendingTimer = new Timer();
            pendingTimer.schedule(new RealtimeTimeoutTask(this), 5500L, 4500L);
        }
    }

    @Override
    public void onDataReceived(byte[] buffer) {
        // Bytes are appended one by one in arrival order, and the single reader thread takes them
        // in that same order.
        if (this.byteQueue != null) {
            for (int i = 0; i < buffer.length; i++) {
                this.byteQueue.offer(buffer[i]);
            }
        }
        // A reader is created only when none exists; reset() sets the field back to null, so the
        // next arriving data starts a new thread.
        if (readerThread == null) {
            readerThread = new ReceiveThread(this.byteQueue);
            readerThread.start();
        }
    }

    /**
     * Copies the session's piece state into the bean; supportPI is always set to 0, and the two
     * arrays are handed over as they are, not copied.
     */
    public final void fillPieceData(PieceData data) {
        data.setDataType(dataType);
        data.setTotalNumber(totalNumber);
        data.setCaseCount(caseCount);
        data.setSupportPI(0);
        data.setLength(pieceLength);
        data.setStartTime(startTime);
        data.setSpo2Data(spo2Data);
        data.setPrData(prData);
    }

    /**
     * 片段脉率数据，每包27个点
     */
    public void handlePrData(byte[] frame) {
        // Each -46 packet carries up to 27 PR points, written at packetIndex * 27. For example,
        // with pieceLength 261, the tenth packet (packetIndex 9) starts at 243 and stops at 261,
        // so only 18 of its points are stored.
        short[] samples = ProtocolParser.parsePieceWave(frame);
        int[] prData = this.prData;
        int start = packetIndex * 27;
        // A null array or parse result skips the copy, but the packet still counts toward
        // completion below.
        if (prData != null && samples != null && start >= 0) {
            int end = Math.min(Math.min(start + 27, start + samples.length), prData.length);
            for (int i = start; i < end; i++) {
                prData[i] = samples[i - start];
            }
        }
        // The piece is complete once the packet count times 27 reaches pieceLength; with 261
        // points that happens after 10 packets (270 >= 261). The SpO2 piece is then requested with
        // pieceInfo(1).
        if (++packetIndex * 27 >= pieceLength) {
            packetIndex = 0;
            writeBytes(CommandBuilder.pieceInfo(1));
            failCode = 10486017;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * 片段血氧数据，每包27个点
     */
    public void handleSpo2Data(byte[] frame) {
        // Same 27-point layout as handlePrData; each sample keeps only its low seven bits, so
        // stored values range from 0 to 127.
        short[] samples = ProtocolParser.parsePieceWave(frame);
        int[] spo2Data = this.spo2Data;
        int start = packetIndex * 27;
        if (spo2Data != null && samples != null && start >= 0) {
            int end = Math.min(Math.min(start + 27, start + samples.length), spo2Data.length);
            for (int i = start; i < end; i++) {
                spo2Data[i] = samples[i - start] & 0x7f;
            }
        }
        // Completing the SpO2 piece completes the whole sync, so finishPieceData delivers both
        // arrays and either sends the delete command or ends the session.
        if (++packetIndex * 27 >= pieceLength) {
            pieceCounter = 0;
            packetIndex = 0;
            finishPieceData();
        }
    }

    /**
     * 中止实时模式
     */
    @Override
    public void resetState() {
        if (isSpO2Connected) {
            return;
        }
        // The stop command is always sent. A response timeout is started only in realtime requestType
        // 4 or 7; any other requestType sends it without one.
        writeBytes(CommandBuilder.realtime(127));
        failCode = 10158463;
        CommunicateFailCallback callback;
        if (requestType == 4) {
            callback = realtimeCallback;
        } else {
            if (requestType != 7) {
                return;
            }
            callback = realtimeSpO2Callback;
        }
        startStorageTimeout(callback);
    }

    /**
     * The local copy avoids reading the field twice; setting it to null lets a later realtime
     * request create a new timer.
     */
    public void stopPendingTimer() {
        Timer pendingTimer = this.pendingTimer;
        if (pendingTimer != null) {
            pendingTimer.cancel();
            this.pendingTimer = null;
        }
    }

    /**
     * An answer also ends the request's pending storage timeout.
     */
    public void cancelSendTimer() {
        // Uses the same local-copy pattern as stopPendingTimer; the field is set to null so
        // startSendTimer can create a new timer.
        Timer sendTimer = this.sendTimer;
        if (sendTimer != null) {
            sendTimer.cancel();
            this.sendTimer = null;
        }
        cancelStorageTimeout();
    }

    /**
     * Clears the progress state; resetState() in this class stops realtime data instead.
     */
    public void endCommunication() {
        // Calls the base class's resetState directly, skipping this class's override, which would
        // send the realtime stop command.
        super.resetState();
    }

    /**
     * Realtime data has ended, so no request is pending.
     */
    public void releaseRealtime() {
        requestType = -1;
    }

    /**
     * Stops the reader and clears the queue first, then both timers, so no new frame can be
     * handled while the timers are cancelled.
     */
    @Override
    public void release() {
        reset();
        stopPendingTimer();
        cancelSendTimer();
    }

    /**
     * The cancel always leaves sendTimer null, so each call replaces any running timer with a new
     * 5 s one-shot SendTimeoutTask.
     */
    public void startSendTimer() {
        cancelSendTimer();
        if (sendTimer == null) {
            sendTimer = new Timer();
            sendTimer.schedule(new SendTimeoutTask(this), 5000L);
        }
    }

    /**
     * Runs on the reader thread when the last SpO2 piece packet arrives, after handleSpo2Data has
     * set packetIndex and pieceCounter back to 0.
     */
    public final void finishPieceData() {
        Spo2PieceData data = new Spo2PieceData();
        fillPieceData(data);
        notifyPieceData(data);
        // With ValberiaSdk.isDelete set, the session stays open and the delete command is sent, with
        // the -47 reply finishing the exchange. Otherwise the session ends here. notifyDataEnd
        // runs in both cases.
        if (ValberiaSdk.isDelete) {
            writeBytes(CommandBuilder.deleteData(0));
        } else {
            reset();
            cancelSendTimer();
            endCommunication();
        }
        notifyDataEnd();
    }

    /**
     * Inner class, so it reads and writes the session's fields and calls its methods directly from
     * its own thread.
     */
    public class ReceiveThread extends Thread {
        /**
         * Single buffer reused for every frame; the longest frame read is 20 bytes (header plus 19
         * for -46 and -45), well within 128.
         */
        public byte[] frame = new byte[128];
        public ConcurrentLinkedQueue<Byte> queue;
        /**
         * Volatile so that a stopReading call from another thread is seen by the read loops.
         */
        public volatile boolean running;

        public ReceiveThread(ConcurrentLinkedQueue<Byte> buffer) {
            queue = buffer;
            running = true;
        }

        public void stopReading() {
            running = false;
        }

        /**
         * 阻塞读取，直到读满或线程停止
         */
        public void readBytes(byte[] buffer, int offSet, int length) {
            // Spins until each slot is filled: on an empty queue the i-- retries the same slot. If
            // running turns false, the method returns with the rest of the buffer unfilled, which
            // is why every call is followed by a running check.
            for (int i = offSet; i < length + offSet && running; i++) {
                if (queue != null && !queue.isEmpty()) {
                    buffer[i] = queue.poll();
                } else {
                    i--;
                }
            }
        }

        @Override
        public void run() {
            // Loops without waiting while the queue is empty, and reads one header byte whenever
            // data is present.
            while (running) {
                if (queue == null || queue.isEmpty()) {
                    continue;
                }
                readBytes(frame, 0, 1);
                if (!running) {
                    return;
                }
                // The header byte sets how many more bytes make up the frame. An unknown byte
                // falls to default and is dropped, so the reader moves one byte at a time until it
                // finds a known header.
                switch (frame[0]) {
                    case -21: {//0xEB 实时数据
                        readBytes(frame, 1, 1);
                        if (!running) {
                            return;
                        }
                        byte type = frame[1];
                        // Type 0 is a six-byte wave frame, type 1 an eight-byte parameter frame
                        // and type 127 a three-byte end frame; any other type byte is dropped with
                        // nothing further read.
                        if (type == 0) {
                            readBytes(frame, 2, 4);
                            if (!running) {
                                return;
                            }
                            // Each wave frame restarts the communicate timeout, which keeps it
                            // from firing while waves keep arriving.
                            startCommunicateTimeout(realtimeCallback);
                            RealtimeWaveData waveData = ProtocolParser.parseRealtimeWave(frame);
                            if (realtimeCallback != null) {
                                realtimeCallback.onRealtimeWaveData(waveData.getSpo2Wave(), waveData.getPulseBar(), waveData.getPulseBeat(), waveData.getProbeStatus(), waveData.getFingerStatus());
                            }
                        } else if (type == 1) {
                            readBytes(frame, 2, 6);
                            if (!running) {
                                return;
                            }
                            // The receive timeout is cancelled first, then restarted for each
                            // callback that is set, but only when the frame parsed to a non-null
                            // Spo2Data.
                            cancelReceiveTimeout();
                            Spo2Data spo2 = ProtocolParser.parseSpo2Data(frame);
                            if (realtimeCallback != null && spo2 != null) {
                                startReceiveTimeout(realtimeCallback);
                                realtimeCallback.onSpo2Data(spo2.getStatus(), spo2.getSpo2(), spo2.getPr(), spo2.getPi());
                            }
                            if (realtimeSpO2Callback != null && spo2 != null) {
                                startReceiveTimeout(realtimeSpO2Callback);
                                realtimeSpO2Callback.onRealtimeSpo2Data(spo2.getSpo2(), spo2.getPr(), spo2.getPi());
                            }
                        } else if (type == 127) {
                            readBytes(frame, 2, 1);
                            if (!running) {
                                return;
                            }
                            // The end frame tears down all realtime state: reader and queue, the
                            // pending timer, the receive, send and communicate timeouts, and
                            // requestType. Both callbacks are told after that.
                            isRealtime = false;
                            reset();
                            stopPendingTimer();
                            cancelReceiveTimeout();
                            cancelSendTimer();
                            cancelCommunicateTimeout();
                            releaseRealtime();
                            if (realtimeCallback != null) {
                                realtimeCallback.onRealtimeEnd();
                            }
                            if (realtimeSpO2Callback != null) {
                                realtimeSpO2Callback.onRealtimeSpo2End();
                            }
                        }
                        break;
                    }
                    // Answers this ten-byte frame with syncTime; the -13 reply then leads to
                    // syncParameter and -12 to storageInfo(0), which starts the storage info
                    // chain.
                    case -15: {
                        readBytes(frame, 1, 9);
                        if (!running) {
                            return;
                        }
                        failCode = 8585475;
                        startStorageTimeout(communicateCallback);
                        writeBytes(CommandBuilder.syncTime());
                        break;
                    }
                    case -13: {
                        readBytes(frame, 1, 2);
                        if (!running) {
                            return;
                        }
                        writeBytes(CommandBuilder.syncParameter(0, 24));
                        failCode = 8651012;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -12: {
                        readBytes(frame, 1, 2);
                        if (!running) {
                            return;
                        }
                        writeBytes(CommandBuilder.storageInfo(0));
                        failCode = 9437440;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -48: {//片段信息
                        readBytes(frame, 1, 13);
                        if (!running) {
                            return;
                        }
                        // The low three bits choose the piece kind: 0 starts a PR piece and 1 an
                        // SpO2 piece; any other kind with a non-zero length sends nothing.
                        int type = frame[1] & 7;
                        startTime = ProtocolParser.parseStartTime(frame);
                        // The length is split into 7-bit groups, low group in frame[10]. For
                        // example, frame[10]=5, frame[11]=2, frame[12]=0 gives 2*128 + 5 = 261
                        // points.
                        pieceLength = (frame[12] & 0x7f) << 14 | frame[10] & 0x7f | (frame[11] & 0x7f) << 7;
                        if (pieceLength > 0) {
                            if (type == 0) {
                                prData = new int[pieceLength];
                                writeBytes(CommandBuilder.prPieceData(0, 0));
                                failCode = 10617088;
                                startStorageTimeout(communicateCallback);
                            } else if (type == 1) {
                                spo2Data = new int[pieceLength];
                                writeBytes(CommandBuilder.spo2PieceData(0, 0));
                                failCode = 10682624;
                                startStorageTimeout(communicateCallback);
                            }
                            break;
                        }
                        // A zero length means no piece remains, so the session ends here, and the
                        // counts decide between the empty and data-end notifications.
                        reset();
                        cancelSendTimer();
                        if (spo2PointCount == 0 && dayStepsCount == 0 && fiveMinStepsCount == 0 && ecgCount == 0) {
                            notifyDataEmpty();
                        } else {
                            notifyDataEnd();
                        }
                        endCommunication();
                        break;
                    }
                    case -47: {//删除结果
                        readBytes(frame, 1, 3);
                        if (!running) {
                            return;
                        }
                        cancelSendTimer();
                        // Result 0 asks for the second delete step with deleteData(1). Result 1
                        // ends the session, and frame[2] (low seven bits) then picks success at 0
                        // or failure otherwise. requestType 3 reports to communicateCallback and
                        // requestType 6 to deleteDataCallback.
                        byte result = frame[1];
                        if (result == 0) {
                            writeBytes(CommandBuilder.deleteData(1));
                        } else if (result == 1) {
                            reset();
                            endCommunication();
                            if ((frame[2] & 0x7f) == 0) {
                                if (requestType == 3) {
                                    if (communicateCallback != null) {
                                        communicateCallback.onDeleteSuccess();
                                    }
                                } else if (requestType == 6 && deleteDataCallback != null) {
                                    deleteDataCallback.onSuccess();
                                }
                            } else if (requestType == 3) {
                                if (communicateCallback != null) {
                                    communicateCallback.onDeleteFail();
                                }
                            } else if (requestType == 6 && deleteDataCallback != null) {
                                deleteDataCallback.onFail(1);
                            }
                        }
                        break;
                    }
                    case -46: {
                        // The storage timeout is restarted before the 19-byte body is read, so it
                        // keeps running while the packet is still arriving.
                        startStorageTimeout(communicateCallback);
                        readBytes(frame, 1, 19);
                        if (!running) {
                            return;
                        }
                        handlePrData(frame);
                        break;
                    }
                    case -45: {
                        startStorageTimeout(communicateCallback);
                        readBytes(frame, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleSpo2Data(frame);
                        break;
                    }
                    case -32: {//存储信息
                        readBytes(frame, 1, 6);
                        if (!running) {
                            return;
                        }
                        // The count is split into two 7-bit groups, low group first. For example,
                        // frame[4]=16 and frame[5]=1 give 128 + 16 = 144 records.
                        int count = (frame[5] & 0x7f) << 7 & 0xffff | frame[4] & 0x7f;
                        // requestType 2 only reports the count to dataStorageInfoCallback and asks
                        // for nothing more.
                        if (requestType == 2) {
                            cancelSendTimer();
                            if (dataStorageInfoCallback != null) {
                                dataStorageInfoCallback.onSuccess(storageInfo, count);
                            }
                            break;
                        }
                        // During a full sync, the low three bits of frame[1] give the record kind,
                        // 0 to 3. Each kind either starts its own download or, when its count is
                        // zero, asks storage info for the next kind. After kind 3 the chain goes
                        // on to ECG info or straight to piece info.
                        if (requestType == 3) {
                            byte type = frame[1];
                            if ((type & 7) == 0) {
                                spo2PointCount = count;
                                if (spo2PointCount > 0) {
                                    pointDataList = new ArrayList();
                                    writeBytes(CommandBuilder.spo2Points(0));
                                    failCode = 9502976;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    writeBytes(CommandBuilder.storageInfo(1));
                                    failCode = 9437441;
                                    startStorageTimeout(communicateCallback);
                                }
                            } else if ((type & 7) == 1) {
                                dayStepsCount = count;
                                if (dayStepsCount > 0) {
                                    dayStepsList = new ArrayList();
                                    writeBytes(CommandBuilder.daySteps(0));
                                    failCode = 9568512;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    writeBytes(CommandBuilder.storageInfo(2));
                                    failCode = 9634048;
                                    startStorageTimeout(communicateCallback);
                                }
                            } else if ((type & 7) == 2) {
                                fiveMinStepsCount = count;
                                if (fiveMinStepsCount > 0) {
                                    fiveMinStepsList = new ArrayList();
                                    writeBytes(CommandBuilder.fiveMinStepsInfo(1));
                                    failCode = 9437442;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    writeBytes(CommandBuilder.storageInfo(3));
                                    failCode = 9437443;
                                    startStorageTimeout(communicateCallback);
                                }
                            } else if ((type & 7) == 3) {
                                ecgCount = count;
                                if (ecgCount > 0) {
                                    writeBytes(CommandBuilder.ecgInfo(0));
                                    failCode = 9765120;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    writeBytes(CommandBuilder.pieceInfo(0));
                                    failCode = 10486016;
                                    startStorageTimeout(communicateCallback);
                                }
                            }
                        }
                        break;
                    }
                    case -31: {//血氧点数据
                        readBytes(frame, 1, 10);
                        if (!running) {
                            return;
                        }
                        // The point is added before the sequence check, so a mismatch must also
                        // remove this newest entry.
                        SpO2PointData point = ProtocolParser.parseSpO2Point(frame);
                        pointDataList.add(point);
                        // A full batch left frameIndex at 10; setting it to 0 makes the first
                        // frame of the next batch expect sequence 0.
                        if (frameIndex == 10) {
                            frameIndex = 0;
                        }
                        //判断接收到的帧序号是否正确
                        if (frameIndex == (frame[1] & 0xf)) {
                            frameIndex++;
                            // Ten frames in a row without the last-frame bit (0x40) fill the
                            // batch, so the next batch is requested with spo2Points(1).
                            if (frameIndex == 10 && (frame[1] & 0x40) == 0) {
                                writeBytes(CommandBuilder.spo2Points(1));
                                failCode = 9502976;
                                startStorageTimeout(communicateCallback);
                            } else if ((frame[1] & 0x40) != 0) {//最后一帧
                                if (ValberiaSdk.isDelete) {
                                    writeBytes(CommandBuilder.spo2Points(127));
                                } else {
                                    writeBytes(CommandBuilder.spo2Points(126));
                                }
                                delay(500);
                                frameIndex = 0;
                                writeBytes(CommandBuilder.storageInfo(1));
                                failCode = 9437441;
                                startStorageTimeout(communicateCallback);
                                notifyPointSpO2Data(pointDataList);
                            }
                            break;
                        }
                        // Sequence mismatch: drops the points this batch gave so far (the batch
                        // comes again from its first frame), waits, discards everything still
                        // queued, and asks for a resend with argument 2. Setting frameIndex to 10
                        // makes the next frame count from 0 again.
                        pointDataList.subList(pointDataList.size() - frameIndex - 1, pointDataList.size()).clear();
                        delay(500);
                        if (queue != null) {
                            queue.clear();
                        }
                        frameIndex = 10;
                        writeBytes(CommandBuilder.spo2Points(2));
                        failCode = 9502976;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -30: {//日步数数据
                        // Unlike the point frames, the timeout is restarted before the body is
                        // read; the batch, last-frame and resend rules are otherwise the same.
                        startStorageTimeout(communicateCallback);
                        readBytes(frame, 1, 10);
                        if (!running) {
                            return;
                        }
                        DayStepsData stepData = ProtocolParser.parseDaySteps(frame);
                        dayStepsList.add(stepData);
                        if (frameIndex == 10) {
                            frameIndex = 0;
                        }
                        if (frameIndex == (frame[1] & 0xf)) {
                            frameIndex++;
                            if (frameIndex == 10 && (frame[1] & 0x40) == 0) {
                                writeBytes(CommandBuilder.daySteps(1));
                                failCode = 9568512;
                                startStorageTimeout(communicateCallback);
                            } else if ((frame[1] & 0x40) != 0) {//最后一帧
                                if (ValberiaSdk.isDelete) {
                                    writeBytes(CommandBuilder.daySteps(127));
                                } else {
                                    writeBytes(CommandBuilder.daySteps(126));
                                }
                                delay(500);
                                frameIndex = 0;
                                failCode = 9634048;
                                startStorageTimeout(communicateCallback);
                                writeBytes(CommandBuilder.storageInfo(2));
                                notifyDayStepsData(dayStepsList);
                            }
                            break;
                        }
                        // As for points: the resent batch replaces what this one gave so far.
                        dayStepsList.subList(dayStepsList.size() - frameIndex - 1, dayStepsList.size()).clear();
                        delay(500);
                        if (queue != null) {
                            queue.clear();
                        }
                        frameIndex = 10;
                        writeBytes(CommandBuilder.daySteps(2));
                        failCode = 9568512;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -29: {//5分钟步数信息
                        // A new record object is made for every info frame, before its bytes are
                        // read, so each record in fiveMinStepsList is a separate object.
                        fiveMinStepsData = new FiveMinStepsData();
                        readBytes(frame, 1, 8);
                        if (!running) {
                            return;
                        }
                        // Year is the low seven bits plus 2000, month the low four bits of
                        // frame[2] and day the low five bits of frame[3].
                        int year = (frame[1] & 0x7f) + 2000;
                        int month = frame[2] & 0xf;
                        int day = frame[3] & 0x1f;
                        // Length uses two 7-bit groups with frame[6] low; for example, frame[6]=16
                        // and frame[7]=1 give 144, so the buffer holds 288 shorts and is filled
                        // after 48 packets of six.
                        int length = ((frame[7] & 0x7f) << 7 | frame[6] & 0x7f) & 0xffff;
                        fiveMinStepsData.setYear(year);
                        fiveMinStepsData.setMonth(month);
                        fiveMinStepsData.setDay(day);
                        fiveMinStepsData.setLength(length);
                        fiveMinStepsBuffer = new short[length * 2];
                        writeBytes(CommandBuilder.fiveMinStepsWave(0));
                        failCode = 9699584;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -28: {//5分钟步数数据
                        readBytes(frame, 1, 16);
                        if (!running) {
                            return;
                        }
                        short[] steps = ProtocolParser.parseFiveMinSteps(frame);
                        if (frameIndex == 10) {
                            frameIndex = 0;
                        }
                        // The six values are written at packetIndex * 6 before the sequence check,
                        // clipped to the buffer end.
                        int stepsStart = packetIndex * 6;
                        if (fiveMinStepsBuffer != null && steps != null && stepsStart >= 0) {
                            int stepsEnd = Math.min(Math.min(stepsStart + 6, stepsStart + steps.length), fiveMinStepsBuffer.length);
                            for (int i = stepsStart; i < stepsEnd; i++) {
                                fiveMinStepsBuffer[i] = steps[i - stepsStart];
                            }
                        }
                        // On a mismatch neither index moves and no resend is asked; the frame's
                        // values have already been written at the current offset.
                        if (frameIndex == (frame[1] & 0xf)) {
                            frameIndex++;
                            packetIndex++;
                            if (frameIndex == 10 && (frame[1] & 0x40) == 0) {
                                writeBytes(CommandBuilder.fiveMinStepsWave(1));
                                failCode = 9699584;
                                startStorageTimeout(communicateCallback);
                                break;
                            }
                            // The record completes only when the last-frame bit is set and enough
                            // packets have arrived to fill the buffer.
                            if ((frame[1] & 0x40) != 0 && fiveMinStepsBuffer != null && packetIndex * 6 >= fiveMinStepsBuffer.length) {
                                frameIndex = 0;
                                packetIndex = 0;
                                fiveMinStepsData.setStepFiveDataBean(fiveMinStepsBuffer);
                                fiveMinStepsList.add(fiveMinStepsData);
                                if (ValberiaSdk.isDelete) {
                                    writeBytes(CommandBuilder.fiveMinStepsWave(127));
                                } else {
                                    writeBytes(CommandBuilder.fiveMinStepsWave(126));
                                }
                                delay(500);
                                // Further records are requested until the list holds
                                // fiveMinStepsCount entries; after the last one the sync moves to
                                // storage info for ECG.
                                if (fiveMinStepsList.size() < fiveMinStepsCount) {
                                    writeBytes(CommandBuilder.fiveMinStepsInfo(1));
                                    failCode = 9634048;
                                    startStorageTimeout(communicateCallback);
                                    break;
                                }
                                writeBytes(CommandBuilder.storageInfo(3));
                                failCode = 9765120;
                                startStorageTimeout(communicateCallback);
                                notifyFiveMinStepsData(fiveMinStepsList);
                            }
                        }
                        break;
                    }
                    case -27: {//心电信息
                        readBytes(frame, 1, 17);
                        if (!running) {
                            return;
                        }
                        // The parsed info gives the record size, and a fresh int buffer of that
                        // size receives the wave.
                        ecgData = ProtocolParser.parseEcgData(frame);
                        ecgBuffer = new int[ecgData.getSize()];
                        writeBytes(CommandBuilder.ecgWave(0));
                        failCode = 9830656;
                        break;
                    }
                    case -26: {//心电波形数据
                        readBytes(frame, 1, 16);
                        if (!running) {
                            return;
                        }
                        int[] wave = ProtocolParser.parseEcgWave(frame);
                        if (frameIndex == 10) {
                            frameIndex = 0;
                        }
                        // Wave values are placed like five-minute steps: six per packet at
                        // packetIndex * 6, written before the sequence check.
                        int waveStart = packetIndex * 6;
                        if (ecgBuffer != null && wave != null && waveStart >= 0) {
                            int waveEnd = Math.min(Math.min(waveStart + 6, waveStart + wave.length), ecgBuffer.length);
                            for (int i = waveStart; i < waveEnd; i++) {
                                ecgBuffer[i] = wave[i - waveStart];
                            }
                        }
                        if (frameIndex == (frame[1] & 0xf)) {
                            frameIndex++;
                            packetIndex++;
                            if (frameIndex == 10 && (frame[1] & 0x40) == 0) {
                                writeBytes(CommandBuilder.ecgWave(1));
                                failCode = 9765120;
                                startStorageTimeout(communicateCallback);
                                break;
                            }
                            // The record completes when the last-frame bit is set and packetIndex
                            // * 6 reaches the size from the info frame; the bean then receives the
                            // count, its own index and the buffer.
                            if ((frame[1] & 0x40) != 0 && packetIndex * 6 >= ecgData.getSize()) {
                                ecgData.setUploadCount(ecgCount);
                                ecgData.setCurrentCount(ecgIndex);
                                ecgData.setEcgData(ecgBuffer);
                                frameIndex = 0;
                                packetIndex = 0;
                                if (ValberiaSdk.isDelete) {
                                    writeBytes(CommandBuilder.ecgWave(127));
                                } else {
                                    writeBytes(CommandBuilder.ecgWave(126));
                                }
                                delay(500);
                                notifyEcgData(ecgData);
                                // ecgIndex is the index of the record just delivered. After the
                                // last one it is reset to 0 and the sync moves on to piece info.
                                if (ecgIndex + 1 < ecgCount) {
                                    ecgIndex++;
                                    writeBytes(CommandBuilder.ecgInfo(1));
                                    failCode = 9765120;
                                    startStorageTimeout(communicateCallback);
                                    break;
                                }
                                ecgIndex = 0;
                                writeBytes(CommandBuilder.pieceInfo(0));
                                failCode = 10486016;
                                startStorageTimeout(communicateCallback);
                            }
                            break;
                        }
                        //帧序号错误，回退后重新请求
                        delay(100);
                        // Steps packetIndex back by the frames already accepted in this batch, so
                        // the resent batch overwrites them. For example, packetIndex 23 with
                        // frameIndex 3 goes back to 20; it never goes below 0.
                        packetIndex = Math.max(0, packetIndex - frameIndex);
                        frameIndex = 10;
                        if (byteQueue != null) {
                            byteQueue.clear();
                        }
                        writeBytes(CommandBuilder.ecgWave(2));
                        failCode = 9830656;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
