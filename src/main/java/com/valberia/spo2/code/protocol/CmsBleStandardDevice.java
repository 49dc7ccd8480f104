/*
 * Runs a command-and-reply exchange with a connected device: the public request methods set
 * requestType and failCode, call startStorageTimeout and write a command, and one background
 * ReceiveThread takes the replies byte by byte from byteQueue and picks the next step. Each
 * reply's header byte fixes how many more bytes are read and which branch runs, so one operation
 * becomes a chain of version query, acknowledgement, device state, verification, storage
 * information and numbered data frames. Counters, lengths, flags and partly filled sample arrays
 * are fields shared by that switch and the handle methods. Most finishing paths call reset, which
 * stops the thread; the next onDataReceived starts another.
 */
package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.bean.ContinuousPieceData;
import com.valberia.spo2.code.bean.DataTypeCodes;
import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.FiveMinStepsData;
import com.valberia.spo2.code.bean.OriginalData;
import com.valberia.spo2.code.bean.PiPieceData;
import com.valberia.spo2.code.bean.PieceData;
import com.valberia.spo2.code.bean.PrPieceData;
import com.valberia.spo2.code.bean.RealtimeWaveData;
import com.valberia.spo2.code.bean.SpO2PointData;
import com.valberia.spo2.code.bean.Spo2Data;
import com.valberia.spo2.code.bean.SystemParameter;
import com.valberia.spo2.code.bean.WaveformPieceData;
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
import com.valberia.spo2.code.session.DeviceSession;
import com.valberia.spo2.code.tools.ProtocolParser;
import com.valberia.verify.ValberiaFoetalEncryptUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Inherits byteQueue, requestType, failCode, dataType, the callback fields, the result lists and
 * the writeBytes, delay, timeout and notify helpers from DeviceSession. requestType tells the
 * shared reply branches which call is in progress: the methods here set 0 storage mode, 1 get
 * storage mode, 4 realtime, 6 delete, 7 realtime SpO2, 8 steps time, 9 weight, 10 height, 11
 * calorie and 12 requestOriginalData. The branches also serve 2, which only reports storage
 * counts, and 3, which downloads stored data.
 */
public class CmsBleStandardDevice extends DeviceSession {

    public String deviceName = "CMSBleStandardDevice";
    /**
     * Started by onDataReceived when null; reset stops it and sets this back to null, so the next
     * incoming bytes start a new thread reading the same byteQueue.
     */
    public ReceiveThread receiveThread = null;

    /**
     * 用于解析数据的数组
     */
    public ArrayList<Integer> decodedSpo2 = new ArrayList<>();
    /**
     * Together with decodedSpo2 these gather the values parseSequence unpacks for the three parts
     * of a PI piece; a part is finished once its list holds pieceLength values, and the list is
     * then copied out and cleared.
     */
    public ArrayList<Integer> decodedPr = new ArrayList<>();
    public ArrayList<Integer> decodedPi = new ArrayList<>();

    /**
     * Nibble state kept between parseSequence calls: a base-value marker in the last decoded byte
     * of one frame leaves its half in highNibble with hasPendingNibble set, and the first byte of
     * the next frame completes it.
     */
    public boolean hasPendingNibble = false;
    public int highNibble = 0;
    public int lowNibble = 0;
    /**
     * Value that each packed nibble is subtracted from; the PI piece handlers zero it with the
     * nibble fields after each part, so the next part never starts from the previous part's base.
     */
    public int baseValue = 0;

    /**
     * Number of the next packet in the current series. It sets the write offset (times 27, 21 or 6
     * samples depending on the data) and, for the checksummed 0xED frames, must equal the index
     * the frame carries or the packet is asked for again.
     */
    public int packetIndex = 0;
    /**
     * Position inside a batch of ten numbered frames for point, step and five-minute data: 0 to 9
     * while frames are expected, and 10 after a full batch or a resend request, which makes the
     * next frame reset it to 0 before its number is checked.
     */
    public int frameIndex = 0;
    /**
     * Sample count of the current piece from the 0xEC header; each part's array is allocated with
     * this size and the part ends once its packets cover it.
     */
    public int pieceLength = 0;
    /**
     * pieceNumber and caseCount come from bytes 2 and 3 of the 0xEC header and are sent back in
     * every piece request and checksum-error command for that piece.
     */
    public int pieceNumber = 0;
    public int caseCount = 0;
    public int lastCaseCount = 0;
    /**
     * Piece count from the storage-information reply of kind 6, copied into every delivered
     * PieceData as its total number.
     */
    public int pieceTotal = 0;
    /**
     * Low byte of the 0xFE subtype 6 reply; bit 0x01 allows waveform pieces, 0x02 PR pieces and
     * 0x04 PI pieces when the 0xEC header branch chooses which request to send.
     */
    public int pieceFlags = 0;
    /**
     * Bit 0x40 of the piece header's second byte. Zero means more pieces follow, so a completed
     * piece asks for the next header; nonzero makes the completed piece call finishCollection.
     */
    public int lastPieceFlag = 0;
    public String pieceStartTime = "";
    /**
     * True when the low nibble of the piece header's second byte is nonzero, which makes each
     * piece fetch a third (PI) part; the continuous SpO2 handler also sets it before fetching
     * continuous PI. fillPieceData passes it on as 1 or 0.
     */
    public boolean supportPi = false;
    /**
     * Sample count from a 0xD0 header of kind 0; headers of other kinds keep the value, so the
     * SpO2 and PI series of the same transfer are sized like the PR series.
     */
    public int continuousLength = 0;
    /**
     * Bits from byte 5 of the 0xEF state reply. 0x01 and 0x02 choose the first continuous request
     * in startStorageTransfer; 0x02 and 0x10 decide whether SpO2 and PI follow the PR series and
     * which deletes follow in the 0xD1 chain, where 0x04 or 0x08 make some stages send nothing
     * further.
     */
    public int continuousFlags = 0;
    public int continuousCounter = 0;
    public String continuousStartTime = "";
    /**
     * Buffers for one continuous transfer, each allocated with continuousLength when its 0xD0
     * header arrives and filled 27 samples per data frame; fillPieceData copies them into the
     * delivered ContinuousPieceData.
     */
    public int[] continuousSpo2 = null;
    public int[] continuousPr = null;
    public int[] continuousPi = null;
    /**
     * Waveform piece parts, filled 27 samples per frame; the SpO2 array is allocated in
     * requestWaveformPiece and the PR and PI arrays just before their parts are asked for.
     */
    public int[] waveformSpo2 = null;
    public int[] waveformPr = null;
    public int[] waveformPi = null;
    /**
     * PR piece parts, filled 21 samples per frame, each allocated just before its part is asked
     * for.
     */
    public int[] prPieceSpo2 = null;
    public int[] prPiecePr = null;
    public int[] prPiecePi = null;
    /**
     * PI piece parts, filled from the decodedSpo2, decodedPr and decodedPi lists once each holds
     * pieceLength values.
     */
    public int[] piPieceSpo2 = null;
    public int[] piPiecePr = null;
    public int[] piPiecePi = null;
    /**
     * Five-minute step values for the record being received: two entries per count in the 0xE3
     * header, filled six per 0xE4 frame.
     */
    public short[] fiveMinStepsValues = null;
    /**
     * Record count from the storage-information reply of kind 2; another record header is asked
     * for after each record until fiveMinStepsList holds this many.
     */
    public int fiveMinStepsCount = 0;
    public int dayStepsCount = 0;
    public int pointCount = 0;
    /**
     * Bits from byte 3 of the 0xEF state reply: 0x01 point data, 0x02 day steps, 0x04 five-minute
     * steps, 0x40 pieces. startStorageTransfer starts with the lowest set bit, and a finished
     * point or day-steps download moves on to the next set kind.
     */
    public int storageFlags = 0;
    /**
     * Low 7 bits of byte 6 of the 0xF2 reply; below 11 the realtime SpO2 frames are parsed with
     * the legacy parser and onVersionReceived uses its older command sequence.
     */
    public int deviceVersion = 0;
    /**
     * Tells the 0xFF acknowledgement branch what it answers: 9371908 is set when a download starts
     * after the version reply, 9371911 by setStorageMode and 9371914 after a verification response
     * is sent.
     */
    public int pendingCommand = 0;
    /**
     * Set by deleteData and by the acknowledgement of a download start. Only a 0xEF reply that
     * arrives while it is set moves the request on, and that reply clears it, so a later state
     * reply without the abort bit changes nothing but the stored flags.
     */
    public boolean awaitingDeviceState = false;
    /**
     * When true, every public command method returns at once without writing or calling back.
     */
    public boolean commandBlocked = false;
    /**
     * Set by requestRealtime so that a second call is ignored; only the 0xEB stop reply clears it.
     */
    public boolean realtimeRunning = false;
    /**
     * Periodic task started by onVersionReceived for realtime and requestOriginalData, first run
     * after 5500 ms and then every 4500 ms; a new one is made only while this is null, and
     * cancelRetryTimer ends it.
     */
    public Timer retryTimer = null;
    /**
     * One-shot timer from scheduleRealtimeCheck, cancelled when a realtime SpO2 frame, a failure
     * reply or the stop reply arrives.
     */
    public Timer realtimeCheckTimer = null;

    /**
     * Works through byteQueue one reply at a time: it reads a header byte into buffer[0], then
     * exactly as many bytes as that reply carries into buffer from index 1, so each index used in
     * a branch is the byte's position in the reply.
     */
    public class ReceiveThread extends Thread {
        /**
         * Reused for every reply; the largest read fills indices up to 29, and bytes beyond the
         * current reply still hold older data.
         */
        public byte[] buffer = new byte[128];
        public ConcurrentLinkedQueue<Byte> dataQueue;
        /**
         * volatile because stopReceiving may be called from another thread, such as through
         * release, while run and readBytes poll it.
         */
        public volatile boolean running;

        public ReceiveThread(ConcurrentLinkedQueue<Byte> queue) {
            this.dataQueue = queue;
            this.running = true;
        }

        /**
         * Only clears the flag: a loop waiting in readBytes leaves at its next check, and run
         * returns after the branch it is in finishes.
         */
        public void stopReceiving() {
            this.running = false;
        }

        // 等待队列中的数据，直到读满 length 个字节或线程停止
        public void readBytes(byte[] target, int offset, int length) {
            // The range filled is offset to offset plus length minus one, so readBytes(buffer, 1,
            // 13) fills buffer[1] to buffer[13]. On an empty queue i is stepped back so the same
            // index is tried again, spinning without a pause; if running turns false the rest
            // stays unfilled, which is why each caller checks running before using the bytes.
            for (int i = offset; i < length + offset && running; i++) {
                if (dataQueue != null && !dataQueue.isEmpty()) {
                    target[i] = dataQueue.poll();
                } else {
                    i--;
                }
            }
        }

        @Override
        public void run() {
            // An empty queue loops straight back. A header value with no case below is dropped by
            // default, so the byte after it is read as the next header.
            while (this.running) {
                if (dataQueue == null || dataQueue.isEmpty()) {
                    continue;
                }
                readBytes(buffer, 0, 1);
                if (!running) {
                    return;
                }
                byte firstByte = buffer[0];
                // Java bytes are signed, so header 0xD0 is case -48 and 0xFF is -1; the comment on
                // each case gives the unsigned value.
                switch (firstByte) {
                    case -48: { // 0xD0 连续数据头
                        readBytes(buffer, 1, 13);
                        if (!running) {
                            return;
                        }
                        // Low 3 bits pick the series: 0 PR, 1 SpO2, 4 PI, as the allocations below
                        // show; any other kind allocates and asks for nothing.
                        int dataKind = buffer[1] & 7;
                        continuousStartTime = ProtocolParser.parseContinuousStartTime(buffer);
                        if (dataKind == 0) {
                            // Length in three 7-bit groups, low first: bytes 10, 11 and 12 of
                            // 0x10, 0x02 and 0x00 give 16 + 2 * 128 = 272 samples.
                            continuousLength = ((buffer[11] & 0x7f) << 7 | buffer[10] & 0x7f
                                    | (buffer[12] & 0x7f) << 14) & 0xffffffff;
                        }
                        // Also catches a kind 1 or 4 header arriving while no kind 0 header has
                        // set a length; the transfer is then reported empty.
                        if (continuousLength == 0) {
                            reset();
                            cancelStorageTimeout();
                            notifyDataEmpty();
                            resetState();
                            break;
                        }
                        // Each kind allocates its own array with the shared length and asks for
                        // its frames, which are read by the 0xD2, 0xD3 and 0xD7 branches and
                        // passed to the matching handle method.
                        if (dataKind == 0) {
                            continuousPr = new int[continuousLength];
                            writeBytes(CommandBuilder.buildRequestContinuousPr(0, 0));
                            failCode = 10617088;
                            startStorageTimeout(communicateCallback);
                        } else if (dataKind == 1) {
                            continuousSpo2 = new int[continuousLength];
                            writeBytes(CommandBuilder.buildRequestContinuousSpo2(0, 0));
                            failCode = 10682624;
                            startStorageTimeout(communicateCallback);
                        } else if (dataKind == 4) {
                            continuousPi = new int[continuousLength];
                            writeBytes(CommandBuilder.buildRequestContinuousPi(0, 0));
                            failCode = 10879232;
                            startStorageTimeout(communicateCallback);
                        }
                        break;
                    }
                    case -47: { // 0xD1 删除连续数据的应答
                        readBytes(buffer, 1, 3);
                        if (!running) {
                            return;
                        }
                        // buffer[1] is the continuous series just deleted, and the next delete is
                        // chosen from continuousFlags. Example with flags 0x13: stage 0 sees 0x02
                        // and deletes series 1, stage 1 sees 0x10 and deletes series 4, and stage
                        // 4 reports the outcome through handleDeleteResult, which reads buffer[2].
                        byte stage = buffer[1];
                        if (stage == 0) {
                            if ((continuousFlags & 2) == 2) {
                                writeBytes(CommandBuilder.buildDeleteData(1));
                                failCode = 10551553;
                                startStorageTimeout(communicateCallback);
                            } else if ((continuousFlags & 4) != 4 && (continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    writeBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 1) {
                            if ((continuousFlags & 4) != 4 && (continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    writeBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 2) {
                            if ((continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    writeBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    startStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 3) {
                            if ((continuousFlags & 0x10) == 16) {
                                writeBytes(CommandBuilder.buildDeleteData(4));
                                failCode = 10551556;
                                startStorageTimeout(communicateCallback);
                            }
                        } else if (stage == 4) {
                            handleDeleteResult(buffer);
                        }
                        break;
                    }
                    case -46: { // 0xD2
                        // startStorageTimeout is called as soon as the header is seen, before the
                        // body is read; the 19-byte body fills buffer[1] to buffer[19], a 20-byte
                        // frame.
                        startStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleContinuousPr(buffer);
                        break;
                    }
                    case -45: { // 0xD3
                        startStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleContinuousSpo2(buffer);
                        break;
                    }
                    case -41: { // 0xD7
                        startStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleContinuousPi(buffer);
                        break;
                    }
                    case -32: { // 0xE0 存储信息
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }
                        // Kind 6 is the piece count and carries 13 more bytes; the other kinds
                        // carry 5 more.
                        if ((buffer[1] & 7) == 6) {
                            readBytes(buffer, 2, 13);
                            if (!running) {
                                return;
                            }
                            // Two 7-bit groups, low first: bytes of 5 and 1 give 5 + 1 * 128 =
                            // 133.
                            int count = (buffer[3] & 0x7f) << 7 & 0xffff | buffer[2] & 0x7f;
                            pieceTotal = count;
                            // requestType 2 only reports the count and ends; requestType 3 goes on
                            // to download.
                            if (requestType == 2) {
                                cancelStorageTimeout();
                                reset();
                                resetState();
                                if (dataStorageInfoCallback != null) {
                                    dataStorageInfoCallback.onSuccess(
                                            SystemParameter.DataStorageInfo.PIECESPO2DATAINFO, count);
                                }
                            } else if (requestType == 3) {
                                if (pieceTotal == 0) {
                                    reset();
                                    cancelStorageTimeout();
                                    notifyDataEmpty();
                                    resetState();
                                    break;
                                }
                                failCode = 9306374;
                                startStorageTimeout(communicateCallback);
                                // The 0xFE subtype 6 branch continues this chain: it stores
                                // pieceFlags and asks for the first piece header.
                                writeBytes(CommandBuilder.buildGetPieceTypes());
                            }
                        } else {
                            readBytes(buffer, 2, 5);
                            if (!running) {
                                return;
                            }
                            int count = (buffer[3] & 0x7f) << 7 & 0xffff | buffer[2] & 0x7f;
                            // This report uses POINTDATAINFO whatever kind the reply names.
                            if (requestType == 2) {
                                cancelStorageTimeout();
                                reset();
                                resetState();
                                if (dataStorageInfoCallback != null) {
                                    dataStorageInfoCallback.onSuccess(
                                            SystemParameter.DataStorageInfo.POINTDATAINFO, count);
                                }
                            } else if (requestType == 3) {
                                if (count == 0) { // 表示没有数据
                                    reset();
                                    cancelStorageTimeout();
                                    notifyDataEmpty();
                                    resetState();
                                    break;
                                }
                                frameIndex = 0; // a new transfer counts its frames from 0, also after one that timed out
                                // The kind in the low 3 bits picks 0 point data, 1 day steps or 2
                                // five-minute steps; each list is created afresh so items of an
                                // earlier download are not delivered again.
                                int kind = buffer[1] & 7;
                                if (kind == 0) {
                                    pointCount = count;
                                    if (pointCount > 0) {
                                        pointDataList = new ArrayList<>();
                                        dataType = DataTypeCodes.POINT;
                                        writeBytes(CommandBuilder.buildPointDataCommand(0));
                                        failCode = 9502976;
                                        startStorageTimeout(communicateCallback);
                                    }
                                } else if (kind == 1) {
                                    dayStepsCount = count;
                                    if (dayStepsCount > 0) {
                                        dayStepsList = new ArrayList<>();
                                        writeBytes(CommandBuilder.buildDayStepsCommand(0));
                                        failCode = 9568512;
                                        startStorageTimeout(communicateCallback);
                                    }
                                } else if (kind == 2) {
                                    fiveMinStepsCount = count;
                                    if (fiveMinStepsCount > 0) {
                                        fiveMinStepsList = new ArrayList<>();
                                        writeBytes(CommandBuilder.buildFiveMinStepsCommand(1));
                                        failCode = 9437442;
                                        startStorageTimeout(communicateCallback);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case -31: { // 0xE1 点数据
                        readBytes(buffer, 1, 10);
                        if (!running) {
                            return;
                        }
                        // Frames with 126 or 127 in byte 1 are skipped without touching the
                        // counters. Otherwise byte 1 carries the frame number 0 to 9 in its low
                        // nibble and, in bit 0x40, the mark of the last frame.
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            // The item is added before its number is checked; the mismatch branch
                            // below removes it again together with the rest of its batch.
                            SpO2PointData pointData = ProtocolParser.parsePointData(buffer);
                            pointDataList.add(pointData);

                            // 10 means the last frame ended a batch or a resend was asked for, so
                            // this frame starts a new batch at 0.
                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }

                            // Example: frames 0 to 9 each match and raise frameIndex; after frame
                            // 9 it is 10, the next batch is asked for, and that batch's frame 0
                            // finds frameIndex reset to 0 above.
                            if (frameIndex == (buffer[1] & 0x0f)) {
                                frameIndex++;
                                if (frameIndex == 10 && (buffer[1] & 0x40) == 0) { // 表示还没传完
                                    failCode = 9502976;
                                    startStorageTimeout(communicateCallback);
                                    writeBytes(CommandBuilder.buildPointDataCommand(1));
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        writeBytes(CommandBuilder.buildPointDataCommand(127));
                                    } else {
                                        writeBytes(CommandBuilder.buildPointDataCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    // Moves on to day steps (bit 0x02) or five-minute steps (bit
                                    // 0x04) by asking for their storage information and hands the
                                    // points to notifyPointSpO2Data; notifyDataEnd and reset only
                                    // happen when no further kind is flagged.
                                    if ((storageFlags & 2) == 2) {
                                        writeBytes(CommandBuilder.buildGetStorageInfo(1));
                                        failCode = 9437441;
                                        startStorageTimeout(communicateCallback);
                                        notifyPointSpO2Data(pointDataList);
                                    } else if ((storageFlags & 4) == 4) {
                                        writeBytes(CommandBuilder.buildGetStorageInfo(2));
                                        failCode = 9634048;
                                        startStorageTimeout(communicateCallback);
                                        notifyPointSpO2Data(pointDataList);
                                    } else {
                                        notifyPointSpO2Data(pointDataList);
                                        reset();
                                        cancelStorageTimeout();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                // The batch comes again from its first frame: drop what it gave so far.
                                pointDataList.subList(pointDataList.size() - frameIndex - 1, pointDataList.size()).clear();
                                // The removed range is the frames of this batch accepted so far
                                // plus the frame just added: with frameIndex 3 and 25 items, items
                                // 21 to 24 go. The pause and queue clear drop bytes of the
                                // rejected batch still in flight; frameIndex 10 lets the resent
                                // batch's first frame reset it, and command 2 asks for the resend.
                                delay(100);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                failCode = 9502976;
                                startStorageTimeout(communicateCallback);
                                writeBytes(CommandBuilder.buildPointDataCommand(2));
                            }
                        }
                        break;
                    }
                    case -30: { // 0xE2 步数数据
                        // Day-step frames follow the point-data batch rules, with a 500 ms pause
                        // before a resend and startStorageTimeout called at every frame header.
                        startStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 10);
                        if (!running) {
                            return;
                        }
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            DayStepsData dayStepData = ProtocolParser.parseDaySteps(buffer);
                            dayStepsList.add(dayStepData);

                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }

                            if (frameIndex == (buffer[1] & 0x0f)) {
                                frameIndex++;
                                if (frameIndex == 10 && (buffer[1] & 0x40) == 0) { // 表示还没传完
                                    writeBytes(CommandBuilder.buildDayStepsCommand(1));
                                    failCode = 9568512;
                                    startStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        writeBytes(CommandBuilder.buildDayStepsCommand(127));
                                    } else {
                                        writeBytes(CommandBuilder.buildDayStepsCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    // After day steps only five-minute steps can follow, selected
                                    // by storageFlags bit 0x04.
                                    if ((storageFlags & 4) == 4) {
                                        failCode = 9634048;
                                        startStorageTimeout(communicateCallback);
                                        writeBytes(CommandBuilder.buildGetStorageInfo(2));
                                        notifyDayStepsData(dayStepsList);
                                    } else {
                                        notifyDayStepsData(dayStepsList);
                                        reset();
                                        cancelStorageTimeout();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                // The batch comes again from its first frame: drop what it gave so far.
                                dayStepsList.subList(dayStepsList.size() - frameIndex - 1, dayStepsList.size()).clear();
                                // Same rollback as for point data: frameIndex plus one items are
                                // dropped before the batch is asked for again.
                                delay(500);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                writeBytes(CommandBuilder.buildDayStepsCommand(2));
                                failCode = 9568512;
                                startStorageTimeout(communicateCallback);
                            }
                        }
                        break;
                    }
                    case -29: { // 0xE3 五分钟步数的头
                        // A new FiveMinStepsData per header keeps each finished record a separate
                        // object in fiveMinStepsList.
                        fiveMinStepsData = new FiveMinStepsData();
                        readBytes(buffer, 1, 8);
                        if (!running) {
                            return;
                        }
                        // The year byte holds an offset from 2000 in 7 bits; month uses 4 bits and
                        // day 5.
                        int year = (buffer[1] & 0x7f) + 2000;
                        int month = buffer[2] & 0x0f;
                        int day = buffer[3] & 0x1f;
                        // Count from bytes 6 and 7 in 7-bit groups: 0x20 and 0x01 give 32 + 128 =
                        // 160, so fiveMinStepsValues gets 320 entries.
                        int count = ((buffer[7] & 0x7f) << 7 | buffer[6] & 0x7f) & 0xffff;

                        fiveMinStepsData.setYear(year);
                        fiveMinStepsData.setMonth(month);
                        fiveMinStepsData.setDay(day);
                        fiveMinStepsData.setLength(count);

                        fiveMinStepsValues = new short[count * 2];
                        // The record's frames are then read by the 0xE4 branch starting at
                        // packetIndex 0, which the previous record's completion reset.
                        writeBytes(CommandBuilder.buildFiveMinStepsDataCommand(0));
                        failCode = 9699584;
                        startStorageTimeout(communicateCallback);
                        break;
                    }
                    case -28: { // 0xE4 五分钟步数数据
                        readBytes(buffer, 1, 16);
                        if (!running) {
                            return;
                        }
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            // Each frame gives six values, stored at packetIndex * 6. The copy
                            // happens before the frame number is checked, and packetIndex only
                            // moves on a match, so a frame with another number is overwritten by
                            // the next frame.
                            short[] unit = ProtocolParser.parseFiveMinStepsFrame(buffer);

                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }
                            // The last packet copies only what fits: with 320 entries packet 53
                            // starts at 318 and copies unit[0] and unit[1] into entries 318 and
                            // 319.
                            if (fiveMinStepsValues != null && (packetIndex + 1) * 6 < fiveMinStepsValues.length) {
                                for (int i = packetIndex * 6; i < (packetIndex + 1) * 6; i++) {
                                    fiveMinStepsValues[i] = unit[i - packetIndex * 6];
                                }
                            } else if (fiveMinStepsValues != null) {
                                for (int i = packetIndex * 6; i < fiveMinStepsValues.length; i++) {
                                    fiveMinStepsValues[i] = unit[i - packetIndex * 6];
                                }
                            }

                            if (frameIndex == (buffer[1] & 0x0f)) {
                                frameIndex++;
                                packetIndex++;
                                if (frameIndex == 10 && (buffer[1] & 0x40) == 0) { // 表示还没传完
                                    writeBytes(CommandBuilder.buildFiveMinStepsDataCommand(1));
                                    failCode = 9699584;
                                    startStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0
                                        && packetIndex * 6 >= fiveMinStepsValues.length) { // 表示已经传完
                                    // A record ends only when the last-frame bit is set and the
                                    // packets cover all entries: 320 entries need 54 packets,
                                    // since 54 * 6 = 324.
                                    frameIndex = 0;
                                    packetIndex = 0;
                                    fiveMinStepsData.setStepFiveDataBean(fiveMinStepsValues);
                                    fiveMinStepsList.add(fiveMinStepsData);

                                    if (ValberiaSdk.isDelete) {
                                        writeBytes(CommandBuilder.buildFiveMinStepsDataCommand(127));
                                    } else {
                                        writeBytes(CommandBuilder.buildFiveMinStepsDataCommand(126));
                                    }
                                    delay(500);

                                    // Another record header is asked for until the list holds
                                    // fiveMinStepsCount records; then all records are delivered
                                    // together.
                                    if (fiveMinStepsList.size() < fiveMinStepsCount) {
                                        writeBytes(CommandBuilder.buildFiveMinStepsCommand(1));
                                        failCode = 9634048;
                                        startStorageTimeout(communicateCallback);
                                    } else {
                                        notifyFiveMinStepsData(fiveMinStepsList);
                                        reset();
                                        cancelStorageTimeout();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case -22: { // 0xEA 步数数据
                        startStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 12);
                        if (!running) {
                            return;
                        }
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            DayStepsData dayStepData = ProtocolParser.parseExtendedDaySteps(buffer);
                            dayStepsList.add(dayStepData);

                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }

                            if (frameIndex == (buffer[1] & 0x0f)) {
                                frameIndex++;
                                if (frameIndex == 10 && (buffer[1] & 0x40) == 0) { // 表示还没传完
                                    writeBytes(CommandBuilder.buildDayStepsCommand(1));
                                    failCode = 9568512;
                                    startStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        writeBytes(CommandBuilder.buildDayStepsCommand(127));
                                    } else {
                                        writeBytes(CommandBuilder.buildDayStepsCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    if ((storageFlags & 4) == 4) {
                                        failCode = 9634048;
                                        startStorageTimeout(communicateCallback);
                                        writeBytes(CommandBuilder.buildGetStorageInfo(2));
                                        notifyDayStepsData(dayStepsList);
                                    } else {
                                        notifyDayStepsData(dayStepsList);
                                        reset();
                                        cancelStorageTimeout();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                // The batch comes again from its first frame: drop what it gave so far.
                                dayStepsList.subList(dayStepsList.size() - frameIndex - 1, dayStepsList.size()).clear();
                                delay(500);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                writeBytes(CommandBuilder.buildDayStepsCommand(2));
                                failCode = 9568512;
                                startStorageTimeout(communicateCallback);
                            }
                        }
                        break;
                    }
                    case -21: { // 0xEB 实时数据
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }

                        // Byte 1 is the realtime subtype; each subtype has its own body length
                        // read below.
                        if (buffer[1] == 0x00) { // 实时波形
                            readBytes(buffer, 2, 4);
                            if (!running) {
                                return;
                            }
                            // startCommunicateTimeout is called for every waveform frame before it
                            // is parsed and passed on.
                            startCommunicateTimeout(realtimeCallback);
                            RealtimeWaveData realtimeWave = ProtocolParser.parseRealtimeWave(buffer);
                            if (realtimeCallback != null) {
                                realtimeCallback.onRealtimeWaveData(realtimeWave.getWaveValue(),
                                        realtimeWave.getBarValue(), realtimeWave.getPulseFlag(),
                                        realtimeWave.getProbeState(), realtimeWave.getSignalFlag());
                            }
                        } else if (buffer[1] == 0x01) {
                            readBytes(buffer, 2, 6);
                            if (!running) {
                                return;
                            }

                            // A SpO2 frame ends the wait set up by scheduleRealtimeCheck.
                            cancelRealtimeCheck();
                            Spo2Data realtimeSpo2;
                            // Devices below version 11 use the legacy frame layout; deviceVersion
                            // comes from the 0xF2 reply handled earlier in the exchange.
                            if (deviceVersion < 11) {
                                realtimeSpo2 = ProtocolParser.parseLegacyRealtimeSpo2(buffer);
                            } else {
                                realtimeSpo2 = ProtocolParser.parseRealtimeSpo2(buffer);
                            }

                            // Both callbacks may be set; each one gets startReceiveTimeout and the
                            // values. A null parse result reaches neither.
                            if (realtimeCallback != null && realtimeSpo2 != null) {
                                startReceiveTimeout(realtimeCallback);
                                realtimeCallback.onSpo2Data(realtimeSpo2.getStatus(), realtimeSpo2.getSpo2(),
                                        realtimeSpo2.getPr(), realtimeSpo2.getPi());
                            }
                            if (realtimeSpO2Callback != null && realtimeSpo2 != null) {
                                startReceiveTimeout(realtimeSpO2Callback);
                                realtimeSpO2Callback.onRealtimeSpo2Data(realtimeSpo2.getSpo2(),
                                        realtimeSpo2.getPr(), realtimeSpo2.getPi());
                            }
                        } else if (buffer[1] == 0x02) { // 原始数据
                            readBytes(buffer, 2, 6);
                            if (!running) {
                                return;
                            }
                            OriginalData originData = ProtocolParser.parseOriginalData(buffer);
                            if (originalDataCallback != null) {
                                originalDataCallback.onOriginalData(originData.getRedValue(), originData.getIrValue());
                            }
                        } else if (buffer[1] == 0x7F) { // 实时停止响应
                            readBytes(buffer, 2, 1);
                            if (!running) {
                                return;
                            }

                            // Stop reply: clearing realtimeRunning lets requestRealtime start
                            // again, and every timer is cancelled before both end callbacks run.
                            realtimeRunning = false;
                            reset();
                            cancelRetryTimer();
                            cancelRealtimeCheck();
                            cancelStorageTimeout();
                            cancelCommunicateTimeout();
                            cancelReceiveTimeout();

                            if (realtimeCallback != null) {
                                realtimeCallback.onRealtimeEnd();
                            }
                            if (realtimeSpO2Callback != null) {
                                realtimeSpO2Callback.onRealtimeSpo2End();
                            }
                        }
                        break;
                    }
                    case -20: { // 0xEC 片段数据的头
                        readBytes(buffer, 1, 20);
                        if (!running) {
                            return;
                        }
                        // Byte 1 holds the last-piece bit 0x40 and, in its low nibble, whether a
                        // PI part follows.
                        lastPieceFlag = buffer[1] & 0x40;
                        if ((buffer[1] & 0x0f) == 0) {
                            supportPi = false;
                        } else {
                            supportPi = true;
                        }

                        lastCaseCount = caseCount;
                        pieceNumber = buffer[2] & 0x7f;
                        caseCount = buffer[3] & 0x7f;
                        pieceStartTime = ProtocolParser.parsePieceStartTime(buffer);
                        // Length in four 7-bit groups, low first: bytes 10 to 13 of 0x2C, 0x01, 0
                        // and 0 give 44 + 128 = 172 samples.
                        pieceLength = (buffer[10] & 0x7f | (buffer[11] & 0x7f) << 7 | (buffer[12] & 0x7f) << 14
                                | (buffer[13] & 0x7f) << 21) & 0xffffffff;

                        if (pieceLength == 0) {
                            reset();
                            cancelStorageTimeout();
                            notifyDataEmpty();
                            resetState();
                            break;
                        }

                        // A piece type already under way goes on while its flag bit is set; with
                        // dataType 0 the first choice is made in the order PI (0x04), PR (0x02),
                        // waveform (0x01), and dataType keeps it for later headers.
                        if ((pieceFlags & 0x01) == 0x01 && dataType == DataTypeCodes.WAVEFORM_PIECE) {
                            requestWaveformPiece();
                        } else if ((pieceFlags & 0x02) == 0x02 && dataType == DataTypeCodes.PR_PIECE) {
                            requestPrPiece();
                        } else if ((pieceFlags & 0x04) == 0x04 && dataType == DataTypeCodes.PI_PIECE) {
                            requestPiPiece();
                        } else if ((pieceFlags & 0x04) == 0x04 && dataType == 0) {
                            dataType = DataTypeCodes.PI_PIECE;
                            requestPiPiece();
                        } else if ((pieceFlags & 0x02) == 0x02 && dataType == 0) {
                            dataType = DataTypeCodes.PR_PIECE;
                            requestPrPiece();
                        } else if ((pieceFlags & 0x01) == 0x01 && dataType == 0) {
                            dataType = DataTypeCodes.WAVEFORM_PIECE;
                            requestWaveformPiece();
                        } else {
                            // No flag bit matches the type in progress or any type, so the
                            // download ends as empty.
                            reset();
                            cancelStorageTimeout();
                            notifyDataEmpty();
                            resetState();
                        }
                        break;
                    }
                    case -19: { // 0xED 带校验的片段数据
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }
                        // Byte 1 names the piece type: 1 waveform, 3 PR, 4 PI, and 127 the result
                        // of deleting stored data.
                        byte pieceKind = buffer[1];
                        if (pieceKind == 1) {
                            startStorageTimeout(communicateCallback);
                            // Waveform frames are 24 bytes: the 22 read here fill buffer[2] to
                            // buffer[23], and buffer[23] holds the checksum.
                            readBytes(buffer, 2, 22);
                            if (!running) {
                                return;
                            }
                            // The checksum is computed over a 24-byte copy of the frame and
                            // compared with buffer[23].
                            byte[] frame = new byte[24];
                            for (int i = 0; i < 24; i++) {
                                frame[i] = buffer[i];
                            }
                            byte sum = ProtocolParser.checksum(frame);
                            // Packet index in two 7-bit groups: 3 and 1 give 3 + 128 = 131, which
                            // must equal packetIndex.
                            int index = (buffer[5] & 0x7f | (buffer[6] & 0x7f) << 7) & 0xffff;
                            byte part = buffer[2];
                            // Byte 2 names the part: 1 SpO2, 2 PR, 3 PI.
                            if (part == 1) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformSpo2(buffer);
                                } else { // 校验失败，重新请求
                                    // A bad checksum or an out-of-order index is reported, the
                                    // pause and queue clear discard what is left of the bad
                                    // packet, and the same part is asked for again from
                                    // packetIndex; packetIndex is unchanged, so the resent packet
                                    // must carry the same index.
                                    writeBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    // startStorageTimeout for this frame was already called when
                                    // its header was read.
                                    failCode = 10289409;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformPr(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289410;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformPi(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289411;
                                }
                            }
                        } else if (pieceKind == 3) {
                            startStorageTimeout(communicateCallback);
                            // PR and PI pieces use 30-byte frames: buffer[2] to buffer[29] are
                            // read here, the index is in bytes 3 and 4 and the checksum in
                            // buffer[29].
                            readBytes(buffer, 2, 28);
                            if (!running) {
                                return;
                            }
                            byte[] frame = new byte[30];
                            for (int i = 0; i < 30; i++) {
                                frame[i] = buffer[i];
                            }
                            byte sum = ProtocolParser.checksum(frame);
                            int index = (buffer[3] & 0x7f | (buffer[4] & 0x7f) << 7) & 0xffff;
                            byte part = buffer[2];
                            if (part == 1) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePrPieceSpo2(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(3, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289921;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePrPiecePr(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(3, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289922;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePrPiecePi(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(3, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289923;
                                }
                            }
                        } else if (pieceKind == 4) {
                            startStorageTimeout(communicateCallback);
                            // PI piece frames share this layout; their handlers unpack values with
                            // parseSequence instead of fixed 21-sample blocks.
                            readBytes(buffer, 2, 28);
                            if (!running) {
                                return;
                            }
                            byte[] frame = new byte[30];
                            for (int i = 0; i < 30; i++) {
                                frame[i] = buffer[i];
                            }
                            byte sum = ProtocolParser.checksum(frame);
                            int index = (buffer[3] & 0x7f | (buffer[4] & 0x7f) << 7) & 0xffff;
                            byte part = buffer[2];
                            if (part == 1) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePiPieceSpo2(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(4, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290177;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePiPiecePr(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(4, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290178;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePiPiecePi(buffer);
                                } else {
                                    writeBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    if (byteQueue != null) {
                                        byteQueue.clear();
                                    }
                                    writeBytes(CommandBuilder.buildRequestPiece(4, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290179;
                                }
                            }
                        } else if (pieceKind == 127) { // 删除结果
                            // Delete result: five bytes fill buffer[2] to buffer[6], and buffer[5]
                            // is 0 on success.
                            readBytes(buffer, 2, 5);
                            if (!running) {
                                return;
                            }
                            reset();
                            cancelStorageTimeout();
                            resetState();
                            if (buffer[5] == 0) {
                                if (communicateCallback != null) {
                                    communicateCallback.onDeleteSuccess();
                                }
                                if (deleteDataCallback != null) {
                                    deleteDataCallback.onSuccess();
                                }
                            } else {
                                if (communicateCallback != null) {
                                    communicateCallback.onDeleteFail();
                                }
                                if (deleteDataCallback != null) {
                                    deleteDataCallback.onFail(1);
                                }
                            }
                        }
                        break;
                    }
                    case -17: { // 0xEF 设备状态
                        readBytes(buffer, 1, 7);
                        if (!running) {
                            return;
                        }
                        // Both flag fields are stored before any branch so that
                        // startStorageTransfer and the later chains read this reply's values.
                        storageFlags = buffer[3] & 0x7f;
                        continuousFlags = buffer[5] & 0x7f;

                        // Bit 0 of byte 1 ends the exchange with no callback.
                        if ((buffer[1] & 1) == 1) {
                            resetState();
                            reset();
                            cancelStorageTimeout();
                        } else if ((buffer[2] & 1) == 1) {
                            if (awaitingDeviceState) {
                                awaitingDeviceState = false;
                                // When ValberiaSdk.getIsCheckDevice() is true a verification
                                // request goes first; the 0xFE subtype 9 branch answers the
                                // challenge and the 0xFF branch for pendingCommand 9371914 then
                                // resumes the delete or download.
                                if (ValberiaSdk.getIsCheckDevice()) {
                                    pendingCommand = 9306377;
                                    failCode = 9306377;
                                    if (requestType == 6) {
                                        startStorageTimeout(deleteDataCallback);
                                    } else if (requestType == 3) {
                                        startStorageTimeout(deleteDataCallback);
                                    }
                                    writeBytes(CommandBuilder.buildRequestVerify());
                                } else if (requestType == 6) {
                                    failCode = 10551552;
                                    startStorageTimeout(deleteDataCallback);
                                    writeBytes(CommandBuilder.buildDeleteData(0));
                                } else if (requestType == 3) {
                                    startStorageTransfer();
                                }
                            }
                        } else if (awaitingDeviceState) {
                            awaitingDeviceState = false;
                            reset();
                            cancelStorageTimeout();
                            resetState();
                            if (requestType == 6) {
                                if (deleteDataCallback != null) {
                                    deleteDataCallback.onSuccess();
                                }
                            } else if (requestType == 3) {
                                notifyDataEmpty();
                            }
                        }
                        break;
                    }
                    case -16: { // 0xF0 失败
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }
                        // Failure reply: timers are cancelled and failCode 240 goes to the
                        // callback for the current requestType.
                        cancelRealtimeCheck();
                        cancelRetryTimer();
                        cancelStorageTimeout();
                        resetState();

                        failCode = 240;
                        if (requestType == 3) {
                            if (communicateCallback != null) {
                                communicateCallback.onFail(failCode);
                            }
                        } else if (requestType == 1) {
                            if (getStorageModeCallback != null) {
                                getStorageModeCallback.onFail(failCode);
                            }
                        } else if (requestType == 0) {
                            if (storageModeCallback != null) {
                                storageModeCallback.onFail(failCode);
                            }
                        } else if (requestType == 2) {
                            if (dataStorageInfoCallback != null) {
                                dataStorageInfoCallback.onFail(failCode);
                            }
                        } else if (requestType == 4) {
                            if (realtimeCallback != null) {
                                realtimeCallback.onFail(failCode);
                            }
                        } else if (requestType == 6) {
                            if (deleteDataCallback != null) {
                                deleteDataCallback.onFail(failCode);
                            }
                        } else if (requestType == 7) {
                            if (realtimeSpO2Callback != null) {
                                realtimeSpO2Callback.onFail(failCode);
                            }
                        } else if (requestType == 8) {
                            if (setStepsTimeCallback != null) {
                                setStepsTimeCallback.onFail(failCode);
                            }
                        } else if (requestType == 9) {
                            if (setWeightCallback != null) {
                                setWeightCallback.onFail(failCode);
                            }
                        } else if (requestType == 10) {
                            if (setHeightCallback != null) {
                                setHeightCallback.onFail(failCode);
                            }
                        } else if (requestType == 11) {
                            if (setCalorieCallback != null) {
                                setCalorieCallback.onFail(failCode);
                            }
                        }
                        break;
                    }
                    case -15: { // 0xF1
                        // Nine bytes are read and the handshake reply is written back.
                        readBytes(buffer, 1, 9);
                        if (!running) {
                            return;
                        }
                        failCode = 8585475;
                        startStorageTimeout(communicateCallback);
                        writeBytes(CommandBuilder.buildHandshakeReply());
                        break;
                    }
                    case -14: { // 0xF2 版本号
                        readBytes(buffer, 1, 7);
                        if (!running) {
                            return;
                        }
                        cancelStorageTimeout();
                        // The version decides the next command in onVersionReceived, which serves
                        // requestType 3, 4, 6, 7 and 12.
                        deviceVersion = buffer[6] & 0x7f;
                        onVersionReceived(deviceVersion);
                        break;
                    }
                    case -13: { // 0xF3
                        // 0xF3 is answered by asking for the version, which continues in the 0xF2
                        // branch.
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        failCode = 8519938;
                        startStorageTimeout(communicateCallback);
                        writeBytes(CommandBuilder.buildGetVersion());
                        break;
                    }
                    case -12:   // 0xF4
                    case -11: { // 0xF5
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        // Both end the exchange before the callback: byte 1 is 0 on success,
                        // otherwise onFail(1).
                        cancelStorageTimeout();
                        reset();
                        resetState();
                        // 0xF4 answers the steps time, 0xF5 the weight.
                        if (buffer[0] == -12) {
                            if (setStepsTimeCallback != null) {
                                if (buffer[1] == 0) {
                                    setStepsTimeCallback.onSuccess();
                                } else {
                                    setStepsTimeCallback.onFail(1);
                                }
                            }
                        } else if (buffer[1] == 0) {
                            if (setWeightCallback != null) {
                                setWeightCallback.onSuccess();
                            }
                        } else if (setWeightCallback != null) {
                            setWeightCallback.onFail(1);
                        }
                        break;
                    }
                    case -6: { // 0xFA 设置身高的结果
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        // Height result, same rule as 0xF4 and 0xF5: byte 1 is 0 on success,
                        // otherwise onFail(1).
                        cancelStorageTimeout();
                        reset();
                        resetState();
                        if (buffer[1] == 0) {
                            if (setHeightCallback != null) {
                                setHeightCallback.onSuccess();
                            }
                        } else if (setHeightCallback != null) {
                            setHeightCallback.onFail(1);
                        }
                        break;
                    }
                    case -5: { // 0xFB 设置卡路里的结果
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        // Calorie result, answering setStepsSensitivity, with the same success
                        // rule.
                        cancelStorageTimeout();
                        reset();
                        resetState();
                        if (buffer[1] == 0) {
                            if (setCalorieCallback != null) {
                                setCalorieCallback.onSuccess();
                            }
                        } else if (setCalorieCallback != null) {
                            setCalorieCallback.onFail(1);
                        }
                        break;
                    }
                    case -2: { // 0xFE
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }
                        // Byte 1 selects the subtype: 9 verification challenge, 7 storage mode, 6
                        // piece types.
                        byte sub = buffer[1];
                        if (sub == 9) { // 校验请求
                            readBytes(buffer, 2, 9);
                            if (!running) {
                                return;
                            }
                            byte[] verifyData = ProtocolParser.parseVerifyData(buffer);
                            byte[] response = new byte[7];
                            // The 7-byte response is computed from the challenge bytes and
                            // ValberiaSdk.getRangID() by ValberiaFoetalEncryptUtils and written
                            // back.
                            new ValberiaFoetalEncryptUtils().encrypt(response, verifyData, ValberiaSdk.getRangID());
                            failCode = 9306377;
                            if (requestType == 3) {
                                startStorageTimeout(communicateCallback);
                            } else if (requestType == 6) {
                                startStorageTimeout(deleteDataCallback);
                            }
                            writeBytes(CommandBuilder.buildVerifyResponse(response));
                            // Set after writing so that the next 0xFF acknowledgement is read as
                            // the result of this verification.
                            pendingCommand = 9371914;
                        } else if (sub == 7) { // 存储模式
                            readBytes(buffer, 2, 3);
                            if (!running) {
                                return;
                            }
                            // For requestType 1 the mode is reported; for a delete, status 0
                            // deletes at once, 1 first asks for the device state and 2 fails with
                            // 255; other request types ignore this reply.
                            int status = buffer[2] & 0x7f;
                            if (requestType != 6) {
                                if (requestType == 1) {
                                    cancelStorageTimeout();
                                    reset();
                                    resetState();
                                    if (getStorageModeCallback != null) {
                                        getStorageModeCallback.onSuccess(status);
                                    }
                                }
                            } else if (status == 0) {
                                failCode = 10321791;
                                startStorageTimeout(deleteDataCallback);
                                writeBytes(CommandBuilder.buildDeleteStoredData());
                            } else if (status == 1) {
                                failCode = 10420480;
                                startStorageTimeout(deleteDataCallback);
                                writeBytes(CommandBuilder.buildQueryDeviceState());
                            } else if (status == 2) {
                                cancelStorageTimeout();
                                reset();
                                resetState();
                                if (deleteDataCallback != null) {
                                    deleteDataCallback.onFail(255);
                                }
                            }
                        } else if (sub == 6) { // 片段数据类型
                            readBytes(buffer, 2, 5);
                            if (!running) {
                                return;
                            }
                            // Every bit is kept; the 0xEC header branch tests 0x01, 0x02 and 0x04.
                            // The first piece header is then asked for.
                            pieceFlags = buffer[2] & 0xff;
                            failCode = 10223872;
                            startStorageTimeout(communicateCallback);
                            writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                        }
                        break;
                    }
                    case -1: { // 0xFF 命令应答
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        // After a download start, the device state is asked for with
                        // awaitingDeviceState set, so the 0xEF branch can go on to verification or
                        // startStorageTransfer.
                        if (pendingCommand == 9371908) {
                            failCode = 10420480;
                            startStorageTimeout(communicateCallback);
                            awaitingDeviceState = true;
                            writeBytes(CommandBuilder.buildQueryDeviceState());
                        } else if (pendingCommand == 9371911) {
                            if (storageModeCallback != null) {
                                cancelStorageTimeout();
                                resetState();
                                if (buffer[1] == 0) {
                                    storageModeCallback.onSuccess();
                                } else {
                                    storageModeCallback.onFail(1);
                                }
                            }
                        } else if (pendingCommand == 9371914) {
                            if (buffer[1] != 0) {
                                cancelStorageTimeout();
                                resetState();
                                if (requestType == 3) {
                                    if (communicateCallback != null) {
                                        communicateCallback.onFail(1);
                                    }
                                } else if (requestType == 6 && deleteDataCallback != null) {
                                    deleteDataCallback.onFail(1);
                                }
                            } else if (requestType == 6) {
                                failCode = 10321791;
                                startStorageTimeout(deleteDataCallback);
                                writeBytes(CommandBuilder.buildDeleteStoredData());
                            } else if (requestType == 3) {
                                startStorageTransfer();
                            }
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        // Clears byteQueue and stops the receive thread. When called from within a reply branch,
        // that branch still runs to its end and run returns at its next loop check; bytes already
        // queued are lost.
        if (byteQueue != null) {
            byteQueue.clear();
        }
        if (receiveThread != null) {
            receiveThread.stopReceiving();
            receiveThread = null;
        }
    }

    @Override
    public void setStepsSensitivity(int calorie, int height, SystemParameter.StepsSensitivity sensitivity,
                           SetCalorieCallback callback) {
        // Each setter follows one pattern: ignore while commandBlocked, keep a non-null callback,
        // set requestType and failCode, start the timeout with that callback, then write the
        // command. This one is answered in the 0xFB branch, or in 0xF0 on failure.
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            // The field receives the callback object itself; a null argument leaves the previous
            // callback in place.
            setCalorieCallback = new WeakReference<>(callback).get();
        }
        requestType = 11;
        failCode = 9109771;
        startStorageTimeout(setCalorieCallback);
        writeBytes(CommandBuilder.buildSetCalorie(calorie, height, sensitivity));
    }

    @Override
    public void setStepsTime(int start, int end, SetStepsTimeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            setStepsTimeCallback = new WeakReference<>(callback).get();
        }
        // Answered in the 0xF4 branch, which reports failure through onFail(1).
        requestType = 8;
        failCode = 8651012;
        startStorageTimeout(setStepsTimeCallback);
        writeBytes(CommandBuilder.buildSetStepsTime(start, end));
    }

    @Override
    public void setHeight(int height, SetHeightCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            setHeightCallback = new WeakReference<>(callback).get();
        }
        // Answered in the 0xFA branch.
        requestType = 10;
        failCode = 9044234;
        startStorageTimeout(setHeightCallback);
        writeBytes(CommandBuilder.buildSetHeight(height));
    }

    @Override
    public void setWeight(int weight, SetWeightCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            setWeightCallback = new WeakReference<>(callback).get();
        }
        // Answered in the 0xF5 branch, shared with the steps-time result.
        requestType = 9;
        failCode = 8716549;
        startStorageTimeout(setWeightCallback);
        writeBytes(CommandBuilder.buildSetWeight(weight));
    }

    @Override
    public void setStorageMode(SystemParameter.StorageMode mode, StorageModeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            storageModeCallback = new WeakReference<>(callback).get();
        }
        // Resetting dataType lets the next piece download choose its type from the flags afresh;
        // the 0xFF acknowledgement is matched through pendingCommand 9371911.
        dataType = 0;
        requestType = 0;
        pendingCommand = 9371911;
        failCode = 9371911;
        startStorageTimeout(storageModeCallback);
        writeBytes(CommandBuilder.buildSetStorageMode(mode));
    }

    @Override
    public void deleteData(DeleteDataCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            deleteDataCallback = new WeakReference<>(callback).get();
        }
        // Set before either route so the 0xEF state reply can continue the delete. With device
        // checking the state is asked for directly; otherwise the version is asked for, and
        // onVersionReceived fails versions below 11 with 255 or asks for the storage mode.
        awaitingDeviceState = true;
        requestType = 6;
        if (ValberiaSdk.getIsCheckDevice()) {
            failCode = 10420480;
            startStorageTimeout(deleteDataCallback);
            writeBytes(CommandBuilder.buildQueryDeviceState());
        } else {
            failCode = 8519938;
            startStorageTimeout(deleteDataCallback);
            writeBytes(CommandBuilder.buildGetVersion());
        }
    }

    @Override
    public void getStorageMode(GetStorageModeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            getStorageModeCallback = new WeakReference<>(callback).get();
        }
        // The mode is reported by the 0xFE subtype 7 branch while requestType is 1.
        requestType = 1;
        failCode = 9306375;
        startStorageTimeout(getStorageModeCallback);
        writeBytes(CommandBuilder.buildGetStorageMode());
    }

    @Override
    public void requestOriginalData(OriginalDataCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            originalDataCallback = new WeakReference<>(callback).get();
        }
        // Starts with a version query; from version 11 onVersionReceived then writes realtime
        // command 2 and starts the retry task, while below 11 no further command follows.
        requestType = 12;
        writeBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        startStorageTimeout(originalDataCallback);
    }

    @Override
    public void requestRealtime(RealtimeCallback callback) {
        if (commandBlocked) {
            return;
        }
        // A second call while realtime runs is ignored without a callback, until the 0xEB stop
        // reply clears realtimeRunning.
        if (realtimeRunning) {
            return;
        }
        if (callback != null) {
            realtimeCallback = new WeakReference<>(callback).get();
        }
        realtimeRunning = true;
        requestType = 4;
        // The version reply decides the realtime commands in onVersionReceived.
        writeBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        startStorageTimeout(realtimeCallback);
    }

    @Override
    public void requestRealtimeSpO2(RealtimeSpO2Callback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            realtimeSpO2Callback = new WeakReference<>(callback).get();
        }
        // No running guard applies here; after the version reply realtime command 1 is sent and
        // scheduleRealtimeCheck starts the 5-second check.
        requestType = 7;
        writeBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        startStorageTimeout(realtimeSpO2Callback);
    }

    @Override
    public void onDataReceived(byte[] value) {
        // Every received byte is queued in order; the receive thread is created here on demand, so
        // data arriving after reset starts a new thread.
        if (byteQueue != null) {
            for (int j = 0; j < value.length; j++) {
                byteQueue.offer(value[j]);
            }
        }
        if (receiveThread == null) {
            receiveThread = new ReceiveThread(byteQueue);
            receiveThread.start();
        }
    }

    // 解析半字节压缩的数据：0xF 开头的两个半字节组成新的基准值，其余字节的高低半字节为与基准值的差
    public void parseSequence(byte[] value, ArrayList<Integer> list) {
        // Only decoded bytes 8 to 28 carry values, 21 bytes per frame.
        byte[] frame = ProtocolParser.decodeNibbleFrame(value);
        for (int i = 8; i < 29; i++) {
            byte current = frame[i];
            // Example: 0xF6 followed by 0xF4 gives a base of 0x64 = 100.
            if ((current & 0xf0) == 240) {
                int next = i + 1;
                if (next < 29) {
                    byte nextByte = frame[next];
                    if ((nextByte & 0xf0) == 240) {
                        highNibble = current & 0xf & 0xff;
                        lowNibble = nextByte & 0xf & 0xff;
                        int calculatedValue = (highNibble << 4 | lowNibble) & 0xff;
                        if (calculatedValue != -1) {
                            baseValue = calculatedValue;
                        }
                        i = next;
                    } else if (i == 8 && hasPendingNibble) {
                        lowNibble = current & 0xf & 0xff;
                        int calculatedValue = (lowNibble | highNibble << 4) & 0xff;
                        if (calculatedValue != -1) {
                            baseValue = calculatedValue;
                        }
                        hasPendingNibble = false;
                    }
                } else {
                    // 记录高半字节，等待下一帧
                    hasPendingNibble = true;
                    highNibble = current & 0xf & 0xff;
                }
            } else {
                // Plain bytes hold two deltas below the base, high nibble first: with base 100,
                // byte 0x21 adds 98 and 99. The subtraction is taken modulo 256, so base 5 minus 7
                // gives 254.
                list.add(baseValue - (current >> 4 & 0xf) & 0xff);
                byte low = frame[i];
                // A low nibble of 15 is filler and adds nothing: with base 100, 0x3F adds only 97.
                if ((low & 0xf & 0xff) != 15) {
                    list.add(baseValue - (low & 0xf) & 0xff);
                }
            }
        }
    }

    /**
     * Continues requestType's exchange once the version is known. Below 11, a delete fails with
     * 255, a download asks for storage information directly, and the realtime modes use the legacy
     * tasks; from 11, a delete asks for the storage mode, a download sends start transfer with
     * pendingCommand set, and realtime, realtime SpO2 and requestOriginalData send their commands
     * and get the current tasks. Paths that start a periodic task fall through to the schedule
     * call at the end; all others return first.
     */
    public void onVersionReceived(int version) {
        Timer timer;
        TimerTask task;
        if (version < 11) {
            if (requestType == 6) {
                cancelStorageTimeout();
                reset();
                resetState();
                if (deleteDataCallback != null) {
                    deleteDataCallback.onFail(255);
                }
                return;
            }
            if (requestType == 3) {
                failCode = 9437440;
                startStorageTimeout(communicateCallback);
                writeBytes(CommandBuilder.buildGetStorageInfo(0));
                return;
            }
            if (requestType == 4) {
                writeBytes(CommandBuilder.buildRealtimeCommand(0));
                startCommunicateTimeout(realtimeCallback);
                // Realtime command 0 is sent, then after a 1000 ms pause on the receive thread
                // command 1; no reply is read during the pause.
                delay(1000);
                writeBytes(CommandBuilder.buildRealtimeCommand(1));
                startReceiveTimeout(realtimeCallback);
                // Only one retry timer exists at a time; an existing one keeps running and no
                // second task is scheduled.
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new LegacyRealtimeTask(this);
            } else {
                // Below version 11 the remaining request type handled is 7; others stop here.
                if (requestType != 7) {
                    return;
                }
                writeBytes(CommandBuilder.buildRealtimeCommand(1));
                failCode = 10158337;
                scheduleRealtimeCheck();
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new LegacyRealtimeSpO2Task(this);
            }
        } else {
            if (requestType == 6) {
                failCode = 9306375;
                startStorageTimeout(deleteDataCallback);
                writeBytes(CommandBuilder.buildGetStorageMode());
                return;
            }
            if (requestType == 3) {
                pendingCommand = 9371908;
                failCode = 9371908;
                startStorageTimeout(communicateCallback);
                writeBytes(CommandBuilder.buildStartTransfer());
                return;
            }
            if (requestType == 4) {
                writeBytes(CommandBuilder.buildRealtimeCommand(0));
                startCommunicateTimeout(realtimeCallback);
                delay(1000);
                writeBytes(CommandBuilder.buildRealtimeCommand(1));
                startReceiveTimeout(realtimeCallback);
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new RealtimeTask(this);
            } else if (requestType == 7) {
                writeBytes(CommandBuilder.buildRealtimeCommand(1));
                failCode = 10158337;
                scheduleRealtimeCheck();
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new RealtimeSpO2Task(this);
            } else {
                // From version 11, requestOriginalData uses realtime command 2 and a retry task,
                // with no one-shot check.
                if (requestType != 12) {
                    return;
                }
                writeBytes(CommandBuilder.buildRealtimeCommand(2));
                failCode = 10158337;
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new OriginalDataTask(this);
            }
        }
        // The task first runs after 5500 ms and then every 4500 ms until cancelRetryTimer.
        timer.schedule(task, 5500L, 4500L);
    }

    /**
     * Copies the shared fields into a result object: type, total, case count, PI support, and for
     * the four piece kinds their length, start time and copies of the first length samples. The
     * copies are new arrays, so later reallocation or refilling of the buffers leaves delivered
     * data unchanged. SpO2 and PR buffers must be allocated with at least that length; a missing
     * PI buffer gives null PI data, and any other PieceData type gets null arrays without length
     * or start time.
     */
    public final void fillPieceData(PieceData data) {
        data.setDataType(dataType);
        data.setTotalNumber(pieceTotal);
        data.setCaseCount(caseCount);

        if (supportPi) {
            data.setSupportPI(1);
        } else {
            data.setSupportPI(0);
        }

        int[] pi = null;
        int[] spo2;
        int[] pr;
        if (data instanceof WaveformPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            spo2 = new int[pieceLength];
            pr = new int[pieceLength];
            System.arraycopy(waveformSpo2, 0, spo2, 0, pieceLength);
            System.arraycopy(waveformPr, 0, pr, 0, pieceLength);
            if (waveformPi != null) {
                pi = new int[pieceLength];
                System.arraycopy(waveformPi, 0, pi, 0, pieceLength);
            }
        } else if (data instanceof PrPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            spo2 = new int[pieceLength];
            pr = new int[pieceLength];
            System.arraycopy(prPieceSpo2, 0, spo2, 0, pieceLength);
            System.arraycopy(prPiecePr, 0, pr, 0, pieceLength);
            if (prPiecePi != null) {
                pi = new int[pieceLength];
                System.arraycopy(prPiecePi, 0, pi, 0, pieceLength);
            }
        } else if (data instanceof PiPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            spo2 = new int[pieceLength];
            pr = new int[pieceLength];
            System.arraycopy(piPieceSpo2, 0, spo2, 0, pieceLength);
            System.arraycopy(piPiecePr, 0, pr, 0, pieceLength);
            if (piPiecePi != null) {
                pi = new int[pieceLength];
                System.arraycopy(piPiecePi, 0, pi, 0, pieceLength);
            }
        } else if (data instanceof ContinuousPieceData) {
            // Continuous data uses the continuous length and start time instead of the piece
            // header values.
            data.setLength(continuousLength);
            data.setStartTime(continuousStartTime);
            spo2 = new int[continuousLength];
            pr = new int[continuousLength];
            System.arraycopy(continuousSpo2, 0, spo2, 0, continuousLength);
            System.arraycopy(continuousPr, 0, pr, 0, continuousLength);
            if (continuousPi != null) {
                pi = new int[continuousLength];
                System.arraycopy(continuousPi, 0, pi, 0, continuousLength);
            }
        } else {
            spo2 = null;
            pr = null;
        }
        data.setSpo2Data(spo2);
        data.setPrData(pr);
        data.setPiData(pi);
    }

    public void handlePiPiecePi(byte[] value) {
        // Each frame adds a varying number of values, so the part ends on the list size, not the
        // packet count; values beyond the array length are not copied.
        parseSequence(value, decodedPi);
        packetIndex++;

        if (decodedPi.size() >= pieceLength) {
            for (int i = 0; i < piPiecePi.length; i++) {
                piPiecePi[i] = decodedPi.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (decodedPi != null) {
                decodedPi.clear();
            }

            // The PI part is the last of a PI piece: deliver it, then ask for the next piece
            // header or finish.
            PiPieceData piData = new PiPieceData();
            fillPieceData(piData);
            notifyPieceData(piData);
            if (lastPieceFlag == 0) {
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                startStorageTimeout(communicateCallback);
                return;
            }
            finishCollection();
        }
    }

    public void cancelRealtimeCheck() {
        if (realtimeCheckTimer != null) {
            realtimeCheckTimer.cancel();
            realtimeCheckTimer = null;
        }
    }

    public void handlePiPiecePr(byte[] value) {
        // Second part of a PI piece; when the piece has no PI part it is delivered here.
        parseSequence(value, decodedPr);
        packetIndex++;

        if (decodedPr.size() >= pieceLength) {
            for (int i = 0; i < piPieceSpo2.length; i++) {
                piPiecePr[i] = decodedPr.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (decodedPr != null) {
                decodedPr.clear();
            }

            if (supportPi) {
                piPiecePi = new int[pieceLength];
                writeBytes(CommandBuilder.buildRequestPiece(4, 3, pieceNumber, caseCount, 0));
                failCode = 10290179;
            } else {
                PiPieceData piData = new PiPieceData();
                fillPieceData(piData);
                notifyPieceData(piData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
            }
            startStorageTimeout(communicateCallback);
        }
    }

    public void handlePiPieceSpo2(byte[] value) {
        // First part of a PI piece; when complete, the PR array is allocated and part 2 is asked
        // for from packet 0.
        parseSequence(value, decodedSpo2);
        packetIndex++;

        if (decodedSpo2.size() >= pieceLength) {
            for (int i = 0; i < piPieceSpo2.length; i++) {
                piPieceSpo2[i] = decodedSpo2.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (decodedSpo2 != null) {
                decodedSpo2.clear();
            }

            frameIndex = 0;
            piPiecePr = new int[pieceLength];
            writeBytes(CommandBuilder.buildRequestPiece(4, 2, pieceNumber, caseCount, 0));
            failCode = 10290178;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * Stores 27 values per frame at packetIndex * 27; the last frame copies only the remainder.
     * Example: continuousLength 100 takes frames 0 to 3, frame 3 fills entries 81 to 99 from
     * sub[0] to sub[18], and then 4 * 27 = 108 reaches the length.
     */
    public void handleContinuousPi(byte[] value) {
        short[] sub = ProtocolParser.parseContinuousFrame(value);
        if (continuousPi == null || (packetIndex + 1) * 27 >= continuousPi.length) {
            if (continuousPi != null) {
                for (int i = packetIndex * 27; i < continuousPi.length; i++) {
                    continuousPi[i] = sub[i - packetIndex * 27];
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                continuousPi[i] = sub[i - packetIndex * 27];
            }
        }

        // PI is the last continuous series, so completion hands over to handleCompleteBean.
        if (++packetIndex * 27 >= continuousLength) {
            continuousCounter = 0;
            packetIndex = 0;
            handleCompleteBean();
        }
    }

    /**
     * PR series, filled 27 per frame like the PI handler.
     */
    public void handleContinuousPr(byte[] value) {
        short[] sub = ProtocolParser.parseContinuousFrame(value);
        if (continuousPr == null || (packetIndex + 1) * 27 >= continuousPr.length) {
            if (continuousPr != null) {
                for (int i = packetIndex * 27; i < continuousPr.length; i++) {
                    continuousPr[i] = sub[i - packetIndex * 27];
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                continuousPr[i] = sub[i - packetIndex * 27];
            }
        }

        if (++packetIndex * 27 >= continuousLength) {
            packetIndex = 0;
            int code;
            // After PR comes SpO2 when bit 0x02 is set, else PI when bit 0x10 is set, else the
            // transfer completes.
            if ((continuousFlags & 2) == 2) {
                writeBytes(CommandBuilder.buildRequestContinuousData(1));
                code = 10486017;
            } else {
                if ((continuousFlags & 0x10) != 16) {
                    handleCompleteBean();
                    return;
                }
                writeBytes(CommandBuilder.buildRequestContinuousData(4));
                code = 10486020;
            }
            failCode = code;
            startStorageTimeout(communicateCallback);
        }
    }

    @Override
    public void release() {
        cancelRealtimeCheck();
        cancelRetryTimer();
        reset();
    }

    /**
     * SpO2 series; values keep only their low 7 bits.
     */
    public void handleContinuousSpo2(byte[] value) {
        short[] sub = ProtocolParser.parseContinuousFrame(value);
        if (continuousSpo2 == null || (packetIndex + 1) * 27 >= continuousSpo2.length) {
            if (continuousSpo2 != null) {
                for (int i = packetIndex * 27; i < continuousSpo2.length; i++) {
                    continuousSpo2[i] = sub[i - packetIndex * 27] & 0x7f;
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                continuousSpo2[i] = sub[i - packetIndex * 27] & 0x7f;
            }
        }

        if (++packetIndex * 27 >= continuousLength) {
            continuousCounter = 0;
            packetIndex = 0;
            // PI follows when bit 0x10 is set, and supportPi is set so the delivered data marks PI
            // as present.
            if ((continuousFlags & 0x10) == 16) {
                supportPi = true;
                writeBytes(CommandBuilder.buildRequestContinuousData(4));
                failCode = 10486020;
                startStorageTimeout(communicateCallback);
            } else {
                handleCompleteBean();
            }
        }
    }

    /**
     * Third waveform part, 27 values per frame; completion delivers the piece and either asks for
     * the next header or finishes.
     */
    public void handleWaveformPi(byte[] value) {
        short[] sub = ProtocolParser.parseWaveformFrame(value);
        if (waveformPi == null || (packetIndex + 1) * 27 >= waveformPi.length) {
            if (waveformPi != null) {
                for (int i = packetIndex * 27; i < waveformPi.length; i++) {
                    waveformPi[i] = sub[i - packetIndex * 27];
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                waveformPi[i] = sub[i - packetIndex * 27];
            }
        }

        if (++packetIndex * 27 >= pieceLength) {
            packetIndex = 0;
            WaveformPieceData waveData = new WaveformPieceData();
            fillPieceData(waveData);
            notifyPieceData(waveData);
            if (lastPieceFlag == 0) {
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                startStorageTimeout(communicateCallback);
            } else {
                finishCollection();
            }
        }
    }

    /**
     * Second waveform part; with supportPi the PI part is asked for from packet 0, otherwise the
     * piece is delivered now.
     */
    public void handleWaveformPr(byte[] value) {
        short[] sub = ProtocolParser.parseWaveformFrame(value);
        if (waveformPr == null || (packetIndex + 1) * 27 >= waveformPr.length) {
            if (waveformPr != null) {
                for (int i = packetIndex * 27; i < waveformPr.length; i++) {
                    waveformPr[i] = sub[i - packetIndex * 27];
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                waveformPr[i] = sub[i - packetIndex * 27];
            }
        }

        if (++packetIndex * 27 >= pieceLength) {
            packetIndex = 0;
            int code;
            if (supportPi) {
                waveformPi = new int[pieceLength];
                writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 3, pieceNumber, caseCount, 0));
                code = 10289411;
            } else {
                WaveformPieceData waveData = new WaveformPieceData();
                fillPieceData(waveData);
                notifyPieceData(waveData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                code = 10223872;
            }
            failCode = code;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * Writes realtime command 127; the reply is handled by the 0xEB subtype 0x7F branch, which
     * cancels the timers and ends both realtime callbacks. The timeout is started with the
     * callback of the request type in progress.
     */
    public void stopRealtime() {
        if (commandBlocked) {
            return;
        }

        writeBytes(CommandBuilder.buildRealtimeCommand(127));
        failCode = 10158463;

        if (requestType == 4) {
            startStorageTimeout(realtimeCallback);
        } else if (requestType == 7) {
            startStorageTimeout(realtimeSpO2Callback);
        }
    }

    /**
     * First waveform part; values keep their low 7 bits, and completion allocates the PR array and
     * asks for part 2.
     */
    public void handleWaveformSpo2(byte[] value) {
        short[] sub = ProtocolParser.parseWaveformFrame(value);
        if (waveformSpo2 == null || (packetIndex + 1) * 27 >= waveformSpo2.length) {
            if (waveformSpo2 != null) {
                for (int i = packetIndex * 27; i < waveformSpo2.length; i++) {
                    waveformSpo2[i] = sub[i - packetIndex * 27] & 0x7f;
                }
            }
        } else {
            for (int i = packetIndex * 27; i < (packetIndex + 1) * 27; i++) {
                waveformSpo2[i] = sub[i - packetIndex * 27] & 0x7f;
            }
        }

        if (++packetIndex * 27 >= pieceLength) {
            packetIndex = 0;
            waveformPr = new int[pieceLength];
            writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 2, pieceNumber, caseCount, 0));
            failCode = 10289410;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * Does nothing when no timer exists.
     */
    public void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    /**
     * Third PR-piece part, 21 values per frame at packetIndex * 21; completion delivers the piece,
     * then asks for the next header or finishes.
     */
    public void handlePrPiecePi(byte[] value) {
        short[] sub = ProtocolParser.parsePrPieceFrame(value);
        if (prPiecePi == null || (packetIndex + 1) * 21 >= prPiecePi.length) {
            if (prPiecePi != null) {
                for (int i = packetIndex * 21; i < prPiecePi.length; i++) {
                    prPiecePi[i] = sub[i - packetIndex * 21];
                }
            }
        } else {
            for (int i = packetIndex * 21; i < (packetIndex + 1) * 21; i++) {
                prPiecePi[i] = sub[i - packetIndex * 21];
            }
        }

        // Example: pieceLength 50 takes packets 0 to 2, packet 2 fills entries 42 to 49 from
        // sub[0] to sub[7], and 3 * 21 = 63 reaches the length.
        if (++packetIndex * 21 >= pieceLength) {
            packetIndex = 0;
            PrPieceData prData = new PrPieceData();
            fillPieceData(prData);
            notifyPieceData(prData);
            if (lastPieceFlag == 0) {
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                startStorageTimeout(communicateCallback);
            } else {
                finishCollection();
            }
        }
    }

    /**
     * Starts a PI piece: allocates the SpO2 part with pieceLength and asks for part 1 from packet
     * 0.
     */
    public void requestPiPiece() {
        piPieceSpo2 = new int[pieceLength];
        writeBytes(CommandBuilder.buildRequestPiece(4, 1, pieceNumber, caseCount, 0));
        failCode = 10290177;
        startStorageTimeout(communicateCallback);
    }

    /**
     * Second PR-piece part; with supportPi the PI array is allocated and part 3 asked for,
     * otherwise the piece is delivered here.
     */
    public void handlePrPiecePr(byte[] value) {
        short[] sub = ProtocolParser.parsePrPieceFrame(value);
        if (prPiecePr == null || (packetIndex + 1) * 21 >= prPiecePr.length) {
            if (prPiecePr != null) {
                for (int i = packetIndex * 21; i < prPiecePr.length; i++) {
                    prPiecePr[i] = sub[i - packetIndex * 21];
                }
            }
        } else {
            for (int i = packetIndex * 21; i < (packetIndex + 1) * 21; i++) {
                prPiecePr[i] = sub[i - packetIndex * 21];
            }
        }

        if (++packetIndex * 21 >= pieceLength) {
            frameIndex = 0;
            packetIndex = 0;
            int code;
            if (supportPi) {
                prPiecePi = new int[pieceLength];
                writeBytes(CommandBuilder.buildRequestPiece(3, 3, pieceNumber, caseCount, 0));
                code = 10289923;
            } else {
                PrPieceData prData = new PrPieceData();
                fillPieceData(prData);
                notifyPieceData(prData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                writeBytes(CommandBuilder.buildRequestPieceInfo(1));
                code = 10223872;
            }
            failCode = code;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * Starts a waveform piece with part 1 from packet 0.
     */
    public void requestWaveformPiece() {
        waveformSpo2 = new int[pieceLength];
        writeBytes(CommandBuilder.buildRequestWaveformPiece(1, 1, pieceNumber, caseCount, 0));
        failCode = 10289409;
        startStorageTimeout(communicateCallback);
    }

    /**
     * First PR-piece part; completion allocates the PR array and asks for part 2.
     */
    public void handlePrPieceSpo2(byte[] value) {
        short[] sub = ProtocolParser.parsePrPieceFrame(value);
        if (prPieceSpo2 == null || (packetIndex + 1) * 21 >= prPieceSpo2.length) {
            if (prPieceSpo2 != null) {
                for (int i = packetIndex * 21; i < prPieceSpo2.length; i++) {
                    prPieceSpo2[i] = sub[i - packetIndex * 21];
                }
            }
        } else {
            for (int i = packetIndex * 21; i < (packetIndex + 1) * 21; i++) {
                prPieceSpo2[i] = sub[i - packetIndex * 21];
            }
        }

        if (++packetIndex * 21 >= pieceLength) {
            frameIndex = 0;
            packetIndex = 0;
            prPiecePr = new int[pieceLength];
            writeBytes(CommandBuilder.buildRequestPiece(3, 2, pieceNumber, caseCount, 0));
            failCode = 10289922;
            startStorageTimeout(communicateCallback);
        }
    }

    /**
     * Starts a PR piece with part 1 from packet 0.
     */
    public void requestPrPiece() {
        prPieceSpo2 = new int[pieceLength];
        writeBytes(CommandBuilder.buildRequestPiece(3, 1, pieceNumber, caseCount, 0));
        failCode = 10289921;
        startStorageTimeout(communicateCallback);
    }

    /**
     * Ends a delete: value[2] is 0 on success. Both communicateCallback and deleteDataCallback
     * hear the result, since a delete can follow a download or stand alone.
     */
    public final void handleDeleteResult(byte[] value) {
        reset();
        cancelStorageTimeout();
        resetState();
        if (value[2] == 0) {
            if (communicateCallback != null) {
                communicateCallback.onDeleteSuccess();
            }
            if (deleteDataCallback != null) {
                deleteDataCallback.onSuccess();
            }
        } else {
            if (communicateCallback != null) {
                communicateCallback.onDeleteFail();
            }
            if (deleteDataCallback != null) {
                deleteDataCallback.onFail(1);
            }
        }
    }

    // 5 秒内没有收到实时血氧数据则由定时任务处理
    public void scheduleRealtimeCheck() {
        // The check runs once after 5000 ms; a second call while one is pending does not restart
        // it.
        if (realtimeCheckTimer == null) {
            realtimeCheckTimer = new Timer();
            realtimeCheckTimer.schedule(new RealtimeCheckTask(this), 5000L);
        }
    }

    /**
     * Closes a piece download: with ValberiaSdk.isDelete the stored data is deleted and the result
     * is handled by the 0xED subtype 127 branch; otherwise the exchange ends here. notifyDataEnd
     * is called in both cases.
     */
    public final void finishCollection() {
        if (ValberiaSdk.isDelete) {
            writeBytes(CommandBuilder.buildDeleteStoredData());
            failCode = 10321791;
            startStorageTimeout(communicateCallback);
        } else {
            reset();
            cancelStorageTimeout();
            resetState();
        }
        notifyDataEnd();
    }

    // 按存储标志依次请求点数据、步数、五分钟步数、片段数据或连续数据
    public final void startStorageTransfer() {
        // One copy of the flags is used for every test below.
        int flags = storageFlags;
        if (flags != 0) {
            // With stored kinds flagged but dataType already CONTINUOUS, nothing is fetched and
            // the download is reported empty.
            if (dataType == DataTypeCodes.CONTINUOUS) {
                reset();
                cancelStorageTimeout();
                resetState();
                notifyDataEmpty();
                return;
            }
            // Point data first, then day steps, then five-minute steps, then pieces (0x40); each
            // finished point or day-steps download chains to the next flagged kind.
            if ((flags & 1) == 1) {
                failCode = 9437440;
                startStorageTimeout(communicateCallback);
                writeBytes(CommandBuilder.buildGetStorageInfo(0));
            } else {
                int code;
                if ((flags & 2) == 2) {
                    writeBytes(CommandBuilder.buildGetStorageInfo(1));
                    code = 9437441;
                } else {
                    if ((flags & 4) != 4) {
                        if ((flags & 0x40) == 64) {
                            failCode = 9437446;
                            startStorageTimeout(communicateCallback);
                            writeBytes(CommandBuilder.buildGetStorageInfo(6));
                        }
                        return;
                    }
                    writeBytes(CommandBuilder.buildGetStorageInfo(2));
                    code = 9634048;
                }
                failCode = code;
                startStorageTimeout(communicateCallback);
            }
        } else {
            // No stored kinds: continuous series are fetched only when continuous flags exist and
            // no piece or point download has set dataType; bit 0x01 starts with series 0, else bit
            // 0x02 with series 1.
            int continuous = continuousFlags;
            if (continuous != 0) {
                if (dataType != DataTypeCodes.WAVEFORM_PIECE && dataType != DataTypeCodes.PR_PIECE
                        && dataType != DataTypeCodes.PI_PIECE && dataType != DataTypeCodes.POINT) {
                    dataType = DataTypeCodes.CONTINUOUS;
                    if ((continuous & 1) == 1) {
                        failCode = 10486016;
                        startStorageTimeout(communicateCallback);
                        writeBytes(CommandBuilder.buildRequestContinuousData(0));
                    } else if ((continuous & 2) == 2) {
                        failCode = 10486017;
                        startStorageTimeout(communicateCallback);
                        writeBytes(CommandBuilder.buildRequestContinuousData(1));
                    }
                } else {
                    reset();
                    cancelStorageTimeout();
                    notifyDataEmpty();
                    resetState();
                }
            }
        }
    }

    /**
     * Delivers the continuous data; with ValberiaSdk.isDelete the continuous deletes start at
     * series 0 and continue in the 0xD1 branch, otherwise the exchange ends. notifyDataEnd is
     * called in both cases.
     */
    public final void handleCompleteBean() {
        ContinuousPieceData dataBean = new ContinuousPieceData();
        fillPieceData(dataBean);
        notifyPieceData(dataBean);

        if (ValberiaSdk.isDelete) {
            writeBytes(CommandBuilder.buildDeleteData(0));
            failCode = 10486016;
            startStorageTimeout(communicateCallback);
        } else {
            reset();
            cancelStorageTimeout();
            resetState();
        }
        notifyDataEnd();
    }
}
