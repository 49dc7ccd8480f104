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

public class CmsBleStandardDevice extends DeviceSession {

    public String deviceName = "CMSBleStandardDevice";
    public ReceiveThread receiveThread = null;

    /**
     * 用于解析数据的数组
     */
    public ArrayList<Integer> rawValuesOne = new ArrayList<>();
    public ArrayList<Integer> rawValuesTwo = new ArrayList<>();
    public ArrayList<Integer> rawValuesThree = new ArrayList<>();

    public boolean hasPendingNibble = false;
    public int highNibble = 0;
    public int lowNibble = 0;
    public int baseValue = 0;

    public class ReceiveThread extends Thread {
        public byte[] buffer = new byte[128];
        public ConcurrentLinkedQueue<Byte> dataQueue;
        public boolean running;

        public ReceiveThread(ConcurrentLinkedQueue<Byte> queue) {
            this.dataQueue = queue;
            this.running = true;
        }

        public void stopReceiving() {
            this.running = false;
        }

        // 等待队列中的数据，直到读满 length 个字节或线程停止
        public void readBytes(byte[] target, int offset, int length) {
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
            while (this.running) {
                if (dataQueue == null || dataQueue.isEmpty()) {
                    continue;
                }
                readBytes(buffer, 0, 1);
                if (!running) {
                    return;
                }
                byte firstByte = buffer[0];
                switch (firstByte) {
                    case -48: { // 0xD0 连续数据头
                        readBytes(buffer, 1, 13);
                        if (!running) {
                            return;
                        }
                        int dataKind = buffer[1] & 7;
                        continuousStartTime = ProtocolParser.parseContinuousStartTime(buffer);
                        if (dataKind == 0) {
                            continuousLength = ((buffer[11] & 0x7f) << 7 | buffer[10] & 0x7f
                                    | (buffer[12] & 0x7f) << 14) & 0xffffffff;
                        }
                        if (continuousLength == 0) {
                            reset();
                            cancelStorageTimer();
                            notifyDataEmpty();
                            resetState();
                            break;
                        }
                        if (dataKind == 0) {
                            continuousPr = new int[continuousLength];
                            sendBytes(CommandBuilder.buildRequestContinuousPr(0, 0));
                            failCode = 10617088;
                            scheduleStorageTimeout(communicateCallback);
                        } else if (dataKind == 1) {
                            continuousSpo2 = new int[continuousLength];
                            sendBytes(CommandBuilder.buildRequestContinuousSpo2(0, 0));
                            failCode = 10682624;
                            scheduleStorageTimeout(communicateCallback);
                        } else if (dataKind == 4) {
                            continuousPi = new int[continuousLength];
                            sendBytes(CommandBuilder.buildRequestContinuousPi(0, 0));
                            failCode = 10879232;
                            scheduleStorageTimeout(communicateCallback);
                        }
                        break;
                    }
                    case -47: { // 0xD1 删除连续数据的应答
                        readBytes(buffer, 1, 3);
                        if (!running) {
                            return;
                        }
                        byte stage = buffer[1];
                        if (stage == 0) {
                            if ((continuousFlags & 2) == 2) {
                                sendBytes(CommandBuilder.buildDeleteData(1));
                                failCode = 10551553;
                                scheduleStorageTimeout(communicateCallback);
                            } else if ((continuousFlags & 4) != 4 && (continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    sendBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    scheduleStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 1) {
                            if ((continuousFlags & 4) != 4 && (continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    sendBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    scheduleStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 2) {
                            if ((continuousFlags & 8) != 8) {
                                if ((continuousFlags & 0x10) == 16) {
                                    sendBytes(CommandBuilder.buildDeleteData(4));
                                    failCode = 10551556;
                                    scheduleStorageTimeout(communicateCallback);
                                } else {
                                    handleDeleteResult(buffer);
                                }
                            }
                        } else if (stage == 3) {
                            if ((continuousFlags & 0x10) == 16) {
                                sendBytes(CommandBuilder.buildDeleteData(4));
                                failCode = 10551556;
                                scheduleStorageTimeout(communicateCallback);
                            }
                        } else if (stage == 4) {
                            handleDeleteResult(buffer);
                        }
                        break;
                    }
                    case -46: { // 0xD2
                        scheduleStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleContinuousPr(buffer);
                        break;
                    }
                    case -45: { // 0xD3
                        scheduleStorageTimeout(communicateCallback);
                        readBytes(buffer, 1, 19);
                        if (!running) {
                            return;
                        }
                        handleContinuousSpo2(buffer);
                        break;
                    }
                    case -41: { // 0xD7
                        scheduleStorageTimeout(communicateCallback);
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
                        if ((buffer[1] & 7) == 6) {
                            readBytes(buffer, 2, 13);
                            if (!running) {
                                return;
                            }
                            int count = (buffer[3] & 0x7f) << 7 & 0xffff | buffer[2] & 0x7f;
                            pieceTotal = count;
                            if (state == 2) {
                                cancelStorageTimer();
                                reset();
                                resetState();
                                if (dataStorageInfoCallback != null) {
                                    dataStorageInfoCallback.onSuccess(
                                            SystemParameter.DataStorageInfo.PIECESPO2DATAINFO, count);
                                }
                            } else if (state == 3) {
                                if (pieceTotal == 0) {
                                    reset();
                                    cancelStorageTimer();
                                    notifyDataEmpty();
                                    resetState();
                                    break;
                                }
                                failCode = 9306374;
                                scheduleStorageTimeout(communicateCallback);
                                sendBytes(CommandBuilder.buildGetPieceTypes());
                            }
                        } else {
                            readBytes(buffer, 2, 5);
                            if (!running) {
                                return;
                            }
                            int count = (buffer[3] & 0x7f) << 7 & 0xffff | buffer[2] & 0x7f;
                            if (state == 2) {
                                cancelStorageTimer();
                                reset();
                                resetState();
                                if (dataStorageInfoCallback != null) {
                                    dataStorageInfoCallback.onSuccess(
                                            SystemParameter.DataStorageInfo.POINTDATAINFO, count);
                                }
                            } else if (state == 3) {
                                if (count == 0) { // 表示没有数据
                                    reset();
                                    cancelStorageTimer();
                                    resetState();
                                    break;
                                }
                                int kind = buffer[1] & 7;
                                if (kind == 0) {
                                    pointCount = count;
                                    if (pointCount > 0) {
                                        pointDataList = new ArrayList<>();
                                        dataType = DataTypeCodes.POINT;
                                        sendBytes(CommandBuilder.buildPointDataCommand(0));
                                        failCode = 9502976;
                                        scheduleStorageTimeout(communicateCallback);
                                    }
                                } else if (kind == 1) {
                                    dayStepsCount = count;
                                    if (dayStepsCount > 0) {
                                        dayStepsList = new ArrayList<>();
                                        sendBytes(CommandBuilder.buildDayStepsCommand(0));
                                        failCode = 9568512;
                                        scheduleStorageTimeout(communicateCallback);
                                    }
                                } else if (kind == 2) {
                                    fiveMinStepsCount = count;
                                    if (fiveMinStepsCount > 0) {
                                        fiveMinStepsList = new ArrayList<>();
                                        sendBytes(CommandBuilder.buildFiveMinStepsCommand(1));
                                        failCode = 9437442;
                                        scheduleStorageTimeout(communicateCallback);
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
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            SpO2PointData pointData = ProtocolParser.parsePointData(buffer);
                            pointDataList.add(pointData);

                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }

                            if (frameIndex == (buffer[1] & 0x0f)) {
                                frameIndex++;
                                if (frameIndex == 10 && (buffer[1] & 0x40) == 0) { // 表示还没传完
                                    failCode = 9502976;
                                    scheduleStorageTimeout(communicateCallback);
                                    sendBytes(CommandBuilder.buildPointDataCommand(1));
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        sendBytes(CommandBuilder.buildPointDataCommand(127));
                                    } else {
                                        sendBytes(CommandBuilder.buildPointDataCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    if ((storageFlags & 2) == 2) {
                                        sendBytes(CommandBuilder.buildGetStorageInfo(1));
                                        failCode = 9437441;
                                        scheduleStorageTimeout(communicateCallback);
                                        notifyPointData(pointDataList);
                                    } else if ((storageFlags & 4) == 4) {
                                        sendBytes(CommandBuilder.buildGetStorageInfo(2));
                                        failCode = 9634048;
                                        scheduleStorageTimeout(communicateCallback);
                                        notifyPointData(pointDataList);
                                    } else {
                                        notifyPointData(pointDataList);
                                        reset();
                                        cancelStorageTimer();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                delay(100);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                failCode = 9502976;
                                scheduleStorageTimeout(communicateCallback);
                                sendBytes(CommandBuilder.buildPointDataCommand(2));
                            }
                        }
                        break;
                    }
                    case -30: { // 0xE2 步数数据
                        scheduleStorageTimeout(communicateCallback);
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
                                    sendBytes(CommandBuilder.buildDayStepsCommand(1));
                                    failCode = 9568512;
                                    scheduleStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        sendBytes(CommandBuilder.buildDayStepsCommand(127));
                                    } else {
                                        sendBytes(CommandBuilder.buildDayStepsCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    if ((storageFlags & 4) == 4) {
                                        failCode = 9634048;
                                        scheduleStorageTimeout(communicateCallback);
                                        sendBytes(CommandBuilder.buildGetStorageInfo(2));
                                        notifyDaySteps(dayStepsList);
                                    } else {
                                        notifyDaySteps(dayStepsList);
                                        reset();
                                        cancelStorageTimer();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                delay(500);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                sendBytes(CommandBuilder.buildDayStepsCommand(2));
                                failCode = 9568512;
                                scheduleStorageTimeout(communicateCallback);
                            }
                        }
                        break;
                    }
                    case -29: { // 0xE3 五分钟步数的头
                        fiveMinStepsData = new FiveMinStepsData();
                        readBytes(buffer, 1, 8);
                        if (!running) {
                            return;
                        }
                        int year = (buffer[1] & 0x7f) + 2000;
                        int month = buffer[2] & 0x0f;
                        int day = buffer[3] & 0x1f;
                        int count = ((buffer[7] & 0x7f) << 7 | buffer[6] & 0x7f) & 0xffff;

                        fiveMinStepsData.setYear(year);
                        fiveMinStepsData.setMonth(month);
                        fiveMinStepsData.setDay(day);
                        fiveMinStepsData.setLength(count);

                        fiveMinStepsValues = new short[count * 2];
                        sendBytes(CommandBuilder.buildFiveMinStepsDataCommand(0));
                        failCode = 9699584;
                        scheduleStorageTimeout(communicateCallback);
                        break;
                    }
                    case -28: { // 0xE4 五分钟步数数据
                        readBytes(buffer, 1, 16);
                        if (!running) {
                            return;
                        }
                        if (buffer[1] != 126 && buffer[1] != 127) {
                            short[] unit = ProtocolParser.parseFiveMinStepsFrame(buffer);

                            if (frameIndex == 10) {
                                frameIndex = 0;
                            }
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
                                    sendBytes(CommandBuilder.buildFiveMinStepsDataCommand(1));
                                    failCode = 9699584;
                                    scheduleStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0
                                        && packetIndex * 6 >= fiveMinStepsValues.length) { // 表示已经传完
                                    frameIndex = 0;
                                    packetIndex = 0;
                                    fiveMinStepsData.setStepFiveDataBean(fiveMinStepsValues);
                                    fiveMinStepsList.add(fiveMinStepsData);

                                    if (ValberiaSdk.isDelete) {
                                        sendBytes(CommandBuilder.buildFiveMinStepsDataCommand(127));
                                    } else {
                                        sendBytes(CommandBuilder.buildFiveMinStepsDataCommand(126));
                                    }
                                    delay(500);

                                    if (fiveMinStepsList.size() < fiveMinStepsCount) {
                                        sendBytes(CommandBuilder.buildFiveMinStepsCommand(1));
                                        failCode = 9634048;
                                        scheduleStorageTimeout(communicateCallback);
                                    } else {
                                        notifyFiveMinSteps(fiveMinStepsList);
                                        reset();
                                        cancelStorageTimer();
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
                        scheduleStorageTimeout(communicateCallback);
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
                                    sendBytes(CommandBuilder.buildDayStepsCommand(1));
                                    failCode = 9568512;
                                    scheduleStorageTimeout(communicateCallback);
                                } else if ((buffer[1] & 0x40) != 0) { // 表示已经传完
                                    if (ValberiaSdk.isDelete) {
                                        sendBytes(CommandBuilder.buildDayStepsCommand(127));
                                    } else {
                                        sendBytes(CommandBuilder.buildDayStepsCommand(126));
                                    }
                                    delay(500);
                                    frameIndex = 0;
                                    if ((storageFlags & 4) == 4) {
                                        failCode = 9634048;
                                        scheduleStorageTimeout(communicateCallback);
                                        sendBytes(CommandBuilder.buildGetStorageInfo(2));
                                        notifyDaySteps(dayStepsList);
                                    } else {
                                        notifyDaySteps(dayStepsList);
                                        reset();
                                        cancelStorageTimer();
                                        resetState();
                                        notifyDataEnd();
                                        if (ValberiaSdk.isDelete && communicateCallback != null) {
                                            communicateCallback.onDeleteSuccess();
                                        }
                                    }
                                }
                            } else { // 帧的编号错位，则需要重新发
                                delay(500);
                                if (dataQueue != null) {
                                    dataQueue.clear();
                                }
                                frameIndex = 10;
                                sendBytes(CommandBuilder.buildDayStepsCommand(2));
                                failCode = 9568512;
                                scheduleStorageTimeout(communicateCallback);
                            }
                        }
                        break;
                    }
                    case -21: { // 0xEB 实时数据
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }

                        if (buffer[1] == 0x00) { // 实时波形
                            readBytes(buffer, 2, 4);
                            if (!running) {
                                return;
                            }
                            scheduleRealtimeWaveTimeout(realtimeCallback);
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

                            cancelRealtimeCheck();
                            Spo2Data realtimeSpo2;
                            if (deviceVersion < 11) {
                                realtimeSpo2 = ProtocolParser.parseLegacyRealtimeSpo2(buffer);
                            } else {
                                realtimeSpo2 = ProtocolParser.parseRealtimeSpo2(buffer);
                            }

                            if (realtimeCallback != null && realtimeSpo2 != null) {
                                scheduleRealtimeDataTimeout(realtimeCallback);
                                realtimeCallback.onSpo2Data(realtimeSpo2.getStatus(), realtimeSpo2.getSpo2(),
                                        realtimeSpo2.getPr(), realtimeSpo2.getPi());
                            }
                            if (realtimeSpO2Callback != null && realtimeSpo2 != null) {
                                scheduleRealtimeDataTimeout(realtimeSpO2Callback);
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

                            realtimeRunning = false;
                            reset();
                            cancelRetryTimer();
                            cancelRealtimeCheck();
                            cancelStorageTimer();
                            cancelRealtimeWaveTimer();
                            cancelRealtimeDataTimer();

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
                        pieceLength = (buffer[10] & 0x7f | (buffer[11] & 0x7f) << 7 | (buffer[12] & 0x7f) << 14
                                | (buffer[13] & 0x7f) << 21) & 0xffffffff;

                        if (pieceLength == 0) {
                            reset();
                            cancelStorageTimer();
                            notifyDataEmpty();
                            resetState();
                            break;
                        }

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
                            reset();
                            cancelStorageTimer();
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
                        byte pieceKind = buffer[1];
                        if (pieceKind == 1) {
                            scheduleStorageTimeout(communicateCallback);
                            readBytes(buffer, 2, 22);
                            if (!running) {
                                return;
                            }
                            byte[] frame = new byte[24];
                            for (int i = 0; i < 24; i++) {
                                frame[i] = buffer[i];
                            }
                            byte sum = ProtocolParser.checksum(frame);
                            int index = (buffer[5] & 0x7f | (buffer[6] & 0x7f) << 7) & 0xffff;
                            byte part = buffer[2];
                            if (part == 1) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformSpo2(buffer);
                                } else { // 校验失败，重新请求
                                    sendBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289409;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformPr(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289410;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[23] && index == packetIndex) {
                                    handleWaveformPi(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289411;
                                }
                            }
                        } else if (pieceKind == 3) {
                            scheduleStorageTimeout(communicateCallback);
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
                                    sendBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(3, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289921;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePrPiecePr(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(3, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289922;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePrPiecePi(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(3, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10289923;
                                }
                            }
                        } else if (pieceKind == 4) {
                            scheduleStorageTimeout(communicateCallback);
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
                                    sendBytes(CommandBuilder.buildPieceChecksumError(1, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(4, 1, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290177;
                                }
                            } else if (part == 2) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePiPiecePr(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(2, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(4, 2, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290178;
                                }
                            } else if (part == 3) {
                                if (sum == buffer[29] && index == packetIndex) {
                                    handlePiPiecePi(buffer);
                                } else {
                                    sendBytes(CommandBuilder.buildPieceChecksumError(3, pieceNumber, caseCount));
                                    delay(500);
                                    if (receiveQueue != null) {
                                        receiveQueue.clear();
                                    }
                                    sendBytes(CommandBuilder.buildRequestPiece(4, 3, pieceNumber, caseCount,
                                            packetIndex));
                                    failCode = 10290179;
                                }
                            }
                        } else if (pieceKind == 127) { // 删除结果
                            readBytes(buffer, 2, 5);
                            if (!running) {
                                return;
                            }
                            reset();
                            cancelStorageTimer();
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
                        storageFlags = buffer[3] & 0x7f;
                        continuousFlags = buffer[5] & 0x7f;

                        if ((buffer[1] & 1) == 1) {
                            resetState();
                            reset();
                            cancelStorageTimer();
                        } else if ((buffer[2] & 1) == 1) {
                            if (awaitingDeviceState) {
                                awaitingDeviceState = false;
                                if (ValberiaSdk.getIsCheckDevice()) {
                                    pendingCommand = 9306377;
                                    failCode = 9306377;
                                    if (state == 6) {
                                        scheduleStorageTimeout(deleteDataCallback);
                                    } else if (state == 3) {
                                        scheduleStorageTimeout(deleteDataCallback);
                                    }
                                    sendBytes(CommandBuilder.buildRequestVerify());
                                } else if (state == 6) {
                                    failCode = 10551552;
                                    scheduleStorageTimeout(deleteDataCallback);
                                    sendBytes(CommandBuilder.buildDeleteData(0));
                                } else if (state == 3) {
                                    startStorageTransfer();
                                }
                            }
                        } else if (awaitingDeviceState) {
                            awaitingDeviceState = false;
                            reset();
                            cancelStorageTimer();
                            resetState();
                            if (state == 6) {
                                if (deleteDataCallback != null) {
                                    deleteDataCallback.onSuccess();
                                }
                            } else if (state == 3) {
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
                        cancelRealtimeCheck();
                        cancelRetryTimer();
                        cancelStorageTimer();
                        resetState();

                        failCode = 240;
                        if (state == 3) {
                            if (communicateCallback != null) {
                                communicateCallback.onFail(failCode);
                            }
                        } else if (state == 1) {
                            if (getStorageModeCallback != null) {
                                getStorageModeCallback.onFail(failCode);
                            }
                        } else if (state == 0) {
                            if (storageModeCallback != null) {
                                storageModeCallback.onFail(failCode);
                            }
                        } else if (state == 2) {
                            if (dataStorageInfoCallback != null) {
                                dataStorageInfoCallback.onFail(failCode);
                            }
                        } else if (state == 4) {
                            if (realtimeCallback != null) {
                                realtimeCallback.onFail(failCode);
                            }
                        } else if (state == 6) {
                            if (deleteDataCallback != null) {
                                deleteDataCallback.onFail(failCode);
                            }
                        } else if (state == 7) {
                            if (realtimeSpO2Callback != null) {
                                realtimeSpO2Callback.onFail(failCode);
                            }
                        } else if (state == 8) {
                            if (stepsTimeCallback != null) {
                                stepsTimeCallback.onFail(failCode);
                            }
                        } else if (state == 9) {
                            if (weightCallback != null) {
                                weightCallback.onFail(failCode);
                            }
                        } else if (state == 10) {
                            if (heightCallback != null) {
                                heightCallback.onFail(failCode);
                            }
                        } else if (state == 11) {
                            if (calorieCallback != null) {
                                calorieCallback.onFail(failCode);
                            }
                        }
                        break;
                    }
                    case -15: { // 0xF1
                        readBytes(buffer, 1, 9);
                        if (!running) {
                            return;
                        }
                        failCode = 8585475;
                        scheduleStorageTimeout(communicateCallback);
                        sendBytes(CommandBuilder.buildHandshakeReply());
                        break;
                    }
                    case -14: { // 0xF2 版本号
                        readBytes(buffer, 1, 7);
                        if (!running) {
                            return;
                        }
                        cancelStorageTimer();
                        deviceVersion = buffer[6] & 0x7f;
                        onVersionReceived(deviceVersion);
                        break;
                    }
                    case -13: { // 0xF3
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        failCode = 8519938;
                        scheduleStorageTimeout(communicateCallback);
                        sendBytes(CommandBuilder.buildGetVersion());
                        break;
                    }
                    case -12:   // 0xF4
                    case -11: { // 0xF5
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        cancelStorageTimer();
                        reset();
                        resetState();
                        if (buffer[1] == 0) {
                            if (weightCallback != null) {
                                weightCallback.onSuccess();
                            }
                        } else if (weightCallback != null) {
                            weightCallback.onFail(1);
                        }
                        break;
                    }
                    case -6: { // 0xFA 设置身高的结果
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        cancelStorageTimer();
                        reset();
                        resetState();
                        if (buffer[1] == 0) {
                            if (heightCallback != null) {
                                heightCallback.onSuccess();
                            }
                        } else if (heightCallback != null) {
                            heightCallback.onFail(1);
                        }
                        break;
                    }
                    case -5: { // 0xFB 设置卡路里的结果
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        cancelStorageTimer();
                        reset();
                        resetState();
                        if (buffer[1] == 0) {
                            if (calorieCallback != null) {
                                calorieCallback.onSuccess();
                            }
                        } else if (calorieCallback != null) {
                            calorieCallback.onFail(1);
                        }
                        break;
                    }
                    case -2: { // 0xFE
                        readBytes(buffer, 1, 1);
                        if (!running) {
                            return;
                        }
                        byte sub = buffer[1];
                        if (sub == 9) { // 校验请求
                            readBytes(buffer, 2, 9);
                            if (!running) {
                                return;
                            }
                            byte[] verifyData = ProtocolParser.parseVerifyData(buffer);
                            byte[] response = new byte[7];
                            new ValberiaFoetalEncryptUtils().encrypt(response, verifyData, ValberiaSdk.getRangID());
                            failCode = 9306377;
                            if (state == 3) {
                                scheduleStorageTimeout(communicateCallback);
                            } else if (state == 6) {
                                scheduleStorageTimeout(deleteDataCallback);
                            }
                            sendBytes(CommandBuilder.buildVerifyResponse(response));
                            pendingCommand = 9371914;
                        } else if (sub == 7) { // 存储模式
                            readBytes(buffer, 2, 3);
                            if (!running) {
                                return;
                            }
                            int status = buffer[2] & 0x7f;
                            if (state != 6) {
                                if (state == 1) {
                                    cancelStorageTimer();
                                    reset();
                                    resetState();
                                    if (getStorageModeCallback != null) {
                                        getStorageModeCallback.onSuccess(status);
                                    }
                                }
                            } else if (status == 0) {
                                failCode = 10321791;
                                scheduleStorageTimeout(deleteDataCallback);
                                sendBytes(CommandBuilder.buildDeleteStoredData());
                            } else if (status == 1) {
                                failCode = 10420480;
                                scheduleStorageTimeout(deleteDataCallback);
                                sendBytes(CommandBuilder.buildQueryDeviceState());
                            } else if (status == 2) {
                                cancelStorageTimer();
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
                            pieceFlags = buffer[2] & 0xff;
                            failCode = 10223872;
                            scheduleStorageTimeout(communicateCallback);
                            sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                        }
                        break;
                    }
                    case -1: { // 0xFF 命令应答
                        readBytes(buffer, 1, 2);
                        if (!running) {
                            return;
                        }
                        if (pendingCommand == 9371908) {
                            failCode = 10420480;
                            scheduleStorageTimeout(communicateCallback);
                            awaitingDeviceState = true;
                            sendBytes(CommandBuilder.buildQueryDeviceState());
                        } else if (pendingCommand == 9371911) {
                            if (storageModeCallback != null) {
                                cancelStorageTimer();
                                resetState();
                                if (buffer[1] == 0) {
                                    storageModeCallback.onSuccess();
                                } else {
                                    storageModeCallback.onFail(1);
                                }
                            }
                        } else if (pendingCommand == 9371914) {
                            if (buffer[1] != 0) {
                                cancelStorageTimer();
                                resetState();
                                if (state == 3) {
                                    if (communicateCallback != null) {
                                        communicateCallback.onFail(1);
                                    }
                                } else if (state == 6 && deleteDataCallback != null) {
                                    deleteDataCallback.onFail(1);
                                }
                            } else if (state == 6) {
                                failCode = 10321791;
                                scheduleStorageTimeout(deleteDataCallback);
                                sendBytes(CommandBuilder.buildDeleteStoredData());
                            } else if (state == 3) {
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
        if (receiveQueue != null) {
            receiveQueue.clear();
        }
        if (receiveThread != null) {
            receiveThread.stopReceiving();
            receiveThread = null;
        }
    }

    @Override
    public void setCalorie(int height, int weight, SystemParameter.StepsSensitivity sensitivity,
                           SetCalorieCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            calorieCallback = new WeakReference<>(callback).get();
        }
        state = 11;
        failCode = 9109771;
        scheduleStorageTimeout(calorieCallback);
        sendBytes(CommandBuilder.buildSetCalorie(height, weight, sensitivity));
    }

    @Override
    public void setStepsTime(int start, int end, SetStepsTimeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            stepsTimeCallback = new WeakReference<>(callback).get();
        }
        state = 8;
        failCode = 8651012;
        scheduleStorageTimeout(stepsTimeCallback);
        sendBytes(CommandBuilder.buildSetStepsTime(start, end));
    }

    @Override
    public void setHeight(int height, SetHeightCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            heightCallback = new WeakReference<>(callback).get();
        }
        state = 10;
        failCode = 9044234;
        scheduleStorageTimeout(heightCallback);
        sendBytes(CommandBuilder.buildSetHeight(height));
    }

    @Override
    public void setWeight(int weight, SetWeightCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            weightCallback = new WeakReference<>(callback).get();
        }
        state = 9;
        failCode = 8716549;
        scheduleStorageTimeout(weightCallback);
        sendBytes(CommandBuilder.buildSetWeight(weight));
    }

    @Override
    public void setStorageMode(SystemParameter.StorageMode mode, StorageModeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            storageModeCallback = new WeakReference<>(callback).get();
        }
        dataType = 0;
        state = 0;
        pendingCommand = 9371911;
        failCode = 9371911;
        scheduleStorageTimeout(storageModeCallback);
        sendBytes(CommandBuilder.buildSetStorageMode(mode));
    }

    @Override
    public void deleteData(DeleteDataCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            deleteDataCallback = new WeakReference<>(callback).get();
        }
        awaitingDeviceState = true;
        state = 6;
        if (ValberiaSdk.getIsCheckDevice()) {
            failCode = 10420480;
            scheduleStorageTimeout(deleteDataCallback);
            sendBytes(CommandBuilder.buildQueryDeviceState());
        } else {
            failCode = 8519938;
            scheduleStorageTimeout(deleteDataCallback);
            sendBytes(CommandBuilder.buildGetVersion());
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
        state = 1;
        failCode = 9306375;
        scheduleStorageTimeout(getStorageModeCallback);
        sendBytes(CommandBuilder.buildGetStorageMode());
    }

    @Override
    public void startOriginalData(OriginalDataCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            originalDataCallback = new WeakReference<>(callback).get();
        }
        state = 12;
        sendBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        scheduleStorageTimeout(originalDataCallback);
    }

    @Override
    public void startRealtime(RealtimeCallback callback) {
        if (commandBlocked) {
            return;
        }
        if (realtimeRunning) {
            return;
        }
        if (callback != null) {
            realtimeCallback = new WeakReference<>(callback).get();
        }
        realtimeRunning = true;
        state = 4;
        sendBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        scheduleStorageTimeout(realtimeCallback);
    }

    @Override
    public void startRealtimeSpO2(RealtimeSpO2Callback callback) {
        if (commandBlocked) {
            return;
        }
        if (callback != null) {
            realtimeSpO2Callback = new WeakReference<>(callback).get();
        }
        state = 7;
        sendBytes(CommandBuilder.buildGetVersion());
        failCode = 8519938;
        scheduleStorageTimeout(realtimeSpO2Callback);
    }

    @Override
    public void writeBytes(byte[] value) {
        if (receiveQueue != null) {
            for (int j = 0; j < value.length; j++) {
                receiveQueue.offer(value[j]);
            }
        }
        if (receiveThread == null) {
            receiveThread = new ReceiveThread(receiveQueue);
            receiveThread.start();
        }
    }

    // 解析半字节压缩的数据：0xF 开头的两个半字节组成新的基准值，其余字节的高低半字节为与基准值的差
    public void parseSequence(byte[] value, ArrayList<Integer> list) {
        byte[] frame = ProtocolParser.decodeNibbleFrame(value);
        for (int i = 8; i < 29; i++) {
            byte current = frame[i];
            if ((current & 0xf0) == 240) {
                int next = i + 1;
                if (next < frame.length) {
                    byte nextByte = frame[next];
                    if ((nextByte & 0xf0) == 240) {
                        highNibble = current & 0xf & 0xff;
                        lowNibble = nextByte & 0xf & 0xff;
                        int calculatedValue = (highNibble << 4 | lowNibble) & 0xff;
                        if (calculatedValue != -1) {
                            baseValue = calculatedValue;
                        }
                        i = next;
                    } else if (i == 0 && hasPendingNibble) {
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
                list.add(baseValue - (current >> 4 & 0xf) & 0xff);
                byte low = frame[i];
                if ((low & 0xf & 0xff) != 15) {
                    list.add(baseValue - (low & 0xf) & 0xff);
                }
            }
        }
    }

    public void onVersionReceived(int version) {
        Timer timer;
        TimerTask task;
        if (version < 11) {
            if (state == 6) {
                cancelStorageTimer();
                reset();
                resetState();
                if (deleteDataCallback != null) {
                    deleteDataCallback.onFail(255);
                }
                return;
            }
            if (state == 3) {
                failCode = 9437440;
                scheduleStorageTimeout(communicateCallback);
                sendBytes(CommandBuilder.buildGetStorageInfo(0));
                return;
            }
            if (state == 4) {
                sendBytes(CommandBuilder.buildRealtimeCommand(0));
                scheduleRealtimeWaveTimeout(realtimeCallback);
                delay(1000);
                sendBytes(CommandBuilder.buildRealtimeCommand(1));
                scheduleRealtimeDataTimeout(realtimeCallback);
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new LegacyRealtimeTask(this);
            } else {
                if (state != 7) {
                    return;
                }
                sendBytes(CommandBuilder.buildRealtimeCommand(1));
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
            if (state == 6) {
                failCode = 9306375;
                scheduleStorageTimeout(deleteDataCallback);
                sendBytes(CommandBuilder.buildGetStorageMode());
                return;
            }
            if (state == 3) {
                pendingCommand = 9371908;
                failCode = 9371908;
                scheduleStorageTimeout(communicateCallback);
                sendBytes(CommandBuilder.buildStartTransfer());
                return;
            }
            if (state == 4) {
                sendBytes(CommandBuilder.buildRealtimeCommand(0));
                scheduleRealtimeWaveTimeout(realtimeCallback);
                delay(1000);
                sendBytes(CommandBuilder.buildRealtimeCommand(1));
                scheduleRealtimeDataTimeout(realtimeCallback);
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new RealtimeTask(this);
            } else if (state == 7) {
                sendBytes(CommandBuilder.buildRealtimeCommand(1));
                failCode = 10158337;
                scheduleRealtimeCheck();
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new RealtimeSpO2Task(this);
            } else {
                if (state != 12) {
                    return;
                }
                sendBytes(CommandBuilder.buildRealtimeCommand(2));
                failCode = 10158337;
                if (retryTimer != null) {
                    return;
                }
                timer = new Timer();
                retryTimer = timer;
                task = new OriginalDataTask(this);
            }
        }
        timer.schedule(task, 5500L, 4500L);
    }

    public final void fillPieceData(PieceData data) {
        data.setDataType(dataType);
        data.setTotalNumber(pieceTotal);
        data.setCaseCount(caseCount);

        if (supportPi) {
            data.setSupportPI(1);
        } else {
            data.setSupportPI(0);
        }

        int[] piece3 = null;
        int[] piece1;
        int[] piece2;
        if (data instanceof WaveformPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            piece1 = new int[pieceLength];
            piece2 = new int[pieceLength];
            System.arraycopy(waveformSpo2, 0, piece1, 0, pieceLength);
            System.arraycopy(waveformPr, 0, piece2, 0, pieceLength);
            if (waveformPi != null) {
                piece3 = new int[pieceLength];
                System.arraycopy(waveformPi, 0, piece3, 0, pieceLength);
            }
        } else if (data instanceof PrPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            piece1 = new int[pieceLength];
            piece2 = new int[pieceLength];
            System.arraycopy(prPieceSpo2, 0, piece1, 0, pieceLength);
            System.arraycopy(prPiecePr, 0, piece2, 0, pieceLength);
            if (prPiecePi != null) {
                piece3 = new int[pieceLength];
                System.arraycopy(prPiecePi, 0, piece3, 0, pieceLength);
            }
        } else if (data instanceof PiPieceData) {
            data.setLength(pieceLength);
            data.setStartTime(pieceStartTime);
            piece1 = new int[pieceLength];
            piece2 = new int[pieceLength];
            System.arraycopy(piPieceSpo2, 0, piece1, 0, pieceLength);
            System.arraycopy(piPiecePr, 0, piece2, 0, pieceLength);
            if (piPiecePi != null) {
                piece3 = new int[pieceLength];
                System.arraycopy(piPiecePi, 0, piece3, 0, pieceLength);
            }
        } else if (data instanceof ContinuousPieceData) {
            data.setLength(continuousLength);
            data.setStartTime(continuousStartTime);
            piece1 = new int[continuousLength];
            piece2 = new int[continuousLength];
            System.arraycopy(continuousSpo2, 0, piece1, 0, continuousLength);
            System.arraycopy(continuousPr, 0, piece2, 0, continuousLength);
            if (continuousPi != null) {
                piece3 = new int[continuousLength];
                System.arraycopy(continuousPi, 0, piece3, 0, continuousLength);
            }
        } else {
            piece1 = null;
            piece2 = null;
        }
        data.setSpo2Data(piece1);
        data.setPrData(piece2);
        data.setPiData(piece3);
    }

    public void handlePiPiecePi(byte[] value) {
        parseSequence(value, rawValuesThree);
        packetIndex++;

        if (rawValuesThree.size() >= pieceLength) {
            for (int i = 0; i < piPiecePi.length; i++) {
                piPiecePi[i] = rawValuesThree.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (rawValuesThree != null) {
                rawValuesThree.clear();
            }

            PiPieceData piData = new PiPieceData();
            fillPieceData(piData);
            notifyPieceData(piData);
            if (lastPieceFlag == 0) {
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                scheduleStorageTimeout(communicateCallback);
                return;
            }
            finishCollection();
        }
    }

    @Override
    public void cancelRealtimeCheck() {
        if (realtimeCheckTimer != null) {
            realtimeCheckTimer.cancel();
            realtimeCheckTimer = null;
        }
    }

    public void handlePiPiecePr(byte[] value) {
        parseSequence(value, rawValuesTwo);
        packetIndex++;

        if (rawValuesTwo.size() >= pieceLength) {
            for (int i = 0; i < piPieceSpo2.length; i++) {
                piPiecePr[i] = rawValuesTwo.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (rawValuesTwo != null) {
                rawValuesTwo.clear();
            }

            if (supportPi) {
                piPiecePi = new int[pieceLength];
                sendBytes(CommandBuilder.buildRequestPiece(4, 3, pieceNumber, caseCount, 0));
                failCode = 10290179;
            } else {
                PiPieceData piData = new PiPieceData();
                fillPieceData(piData);
                notifyPieceData(piData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
            }
            scheduleStorageTimeout(communicateCallback);
        }
    }

    public void handlePiPieceSpo2(byte[] value) {
        parseSequence(value, rawValuesOne);
        packetIndex++;

        if (rawValuesOne.size() >= pieceLength) {
            for (int i = 0; i < piPieceSpo2.length; i++) {
                piPieceSpo2[i] = rawValuesOne.get(i);
            }
            // 重置所有变量
            packetIndex = 0;
            highNibble = 0;
            lowNibble = 0;
            baseValue = 0;
            hasPendingNibble = false;

            if (rawValuesOne != null) {
                rawValuesOne.clear();
            }

            frameIndex = 0;
            piPiecePr = new int[pieceLength];
            sendBytes(CommandBuilder.buildRequestPiece(4, 2, pieceNumber, caseCount, 0));
            failCode = 10290178;
            scheduleStorageTimeout(communicateCallback);
        }
    }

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

        if (++packetIndex * 27 >= continuousLength) {
            continuousCounter = 0;
            packetIndex = 0;
            handleCompleteBean();
        }
    }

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
            if ((continuousFlags & 2) == 2) {
                sendBytes(CommandBuilder.buildRequestContinuousData(1));
                code = 10486017;
            } else {
                if ((continuousFlags & 0x10) != 16) {
                    handleCompleteBean();
                    return;
                }
                sendBytes(CommandBuilder.buildRequestContinuousData(4));
                code = 10486020;
            }
            failCode = code;
            scheduleStorageTimeout(communicateCallback);
        }
    }

    @Override
    public void destroy() {
        cancelRealtimeCheck();
        cancelRetryTimer();
        reset();
        super.destroy();
    }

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
            if ((continuousFlags & 0x10) == 16) {
                supportPi = true;
                sendBytes(CommandBuilder.buildRequestContinuousData(4));
                failCode = 10486020;
                scheduleStorageTimeout(communicateCallback);
            } else {
                handleCompleteBean();
            }
        }
    }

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
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                scheduleStorageTimeout(communicateCallback);
            } else {
                finishCollection();
            }
        }
    }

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
                sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 3, pieceNumber, caseCount, 0));
                code = 10289411;
            } else {
                WaveformPieceData waveData = new WaveformPieceData();
                fillPieceData(waveData);
                notifyPieceData(waveData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                code = 10223872;
            }
            failCode = code;
            scheduleStorageTimeout(communicateCallback);
        }
    }

    @Override
    public void stopRealtime() {
        if (commandBlocked) {
            return;
        }

        sendBytes(CommandBuilder.buildRealtimeCommand(127));
        failCode = 10158463;

        if (state == 4) {
            scheduleStorageTimeout(realtimeCallback);
        } else if (state == 7) {
            scheduleStorageTimeout(realtimeSpO2Callback);
        }
    }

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
            sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 2, pieceNumber, caseCount, 0));
            failCode = 10289410;
            scheduleStorageTimeout(communicateCallback);
        }
    }

    public void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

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

        if (++packetIndex * 21 >= pieceLength) {
            packetIndex = 0;
            PrPieceData prData = new PrPieceData();
            fillPieceData(prData);
            notifyPieceData(prData);
            if (lastPieceFlag == 0) {
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                failCode = 10223872;
                scheduleStorageTimeout(communicateCallback);
            } else {
                finishCollection();
            }
        }
    }

    public void requestPiPiece() {
        piPieceSpo2 = new int[pieceLength];
        sendBytes(CommandBuilder.buildRequestPiece(4, 1, pieceNumber, caseCount, 0));
        failCode = 10290177;
        scheduleStorageTimeout(communicateCallback);
    }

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
                sendBytes(CommandBuilder.buildRequestPiece(3, 3, pieceNumber, caseCount, 0));
                code = 10289923;
            } else {
                PrPieceData prData = new PrPieceData();
                fillPieceData(prData);
                notifyPieceData(prData);
                if (lastPieceFlag != 0) {
                    finishCollection();
                    return;
                }
                sendBytes(CommandBuilder.buildRequestPieceInfo(1));
                code = 10223872;
            }
            failCode = code;
            scheduleStorageTimeout(communicateCallback);
        }
    }

    public void requestWaveformPiece() {
        waveformSpo2 = new int[pieceLength];
        sendBytes(CommandBuilder.buildRequestWaveformPiece(1, 1, pieceNumber, caseCount, 0));
        failCode = 10289409;
        scheduleStorageTimeout(communicateCallback);
    }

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
            sendBytes(CommandBuilder.buildRequestPiece(3, 2, pieceNumber, caseCount, 0));
            failCode = 10289922;
            scheduleStorageTimeout(communicateCallback);
        }
    }

    public void requestPrPiece() {
        prPieceSpo2 = new int[pieceLength];
        sendBytes(CommandBuilder.buildRequestPiece(3, 1, pieceNumber, caseCount, 0));
        failCode = 10289921;
        scheduleStorageTimeout(communicateCallback);
    }

    public final void handleDeleteResult(byte[] value) {
        reset();
        cancelStorageTimer();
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
        if (realtimeCheckTimer == null) {
            realtimeCheckTimer = new Timer();
            realtimeCheckTimer.schedule(new RealtimeCheckTask(this), 5000L);
        }
    }

    public final void finishCollection() {
        if (ValberiaSdk.isDelete) {
            sendBytes(CommandBuilder.buildDeleteStoredData());
            failCode = 10321791;
            scheduleStorageTimeout(communicateCallback);
        } else {
            reset();
            cancelStorageTimer();
            resetState();
        }
        notifyDataEnd();
    }

    // 按存储标志依次请求点数据、步数、五分钟步数、片段数据或连续数据
    public final void startStorageTransfer() {
        int flags = storageFlags;
        if (flags != 0) {
            if (dataType == DataTypeCodes.CONTINUOUS) {
                reset();
                cancelStorageTimer();
                resetState();
                notifyDataEmpty();
                return;
            }
            if ((flags & 1) == 1) {
                failCode = 9437440;
                scheduleStorageTimeout(communicateCallback);
                sendBytes(CommandBuilder.buildGetStorageInfo(0));
            } else {
                int code;
                if ((flags & 2) == 2) {
                    sendBytes(CommandBuilder.buildGetStorageInfo(1));
                    code = 9437441;
                } else {
                    if ((flags & 4) != 4) {
                        if ((flags & 0x40) == 64) {
                            failCode = 9437446;
                            scheduleStorageTimeout(communicateCallback);
                            sendBytes(CommandBuilder.buildGetStorageInfo(6));
                        }
                        return;
                    }
                    sendBytes(CommandBuilder.buildGetStorageInfo(2));
                    code = 9634048;
                }
                failCode = code;
                scheduleStorageTimeout(communicateCallback);
            }
        } else {
            int continuous = continuousFlags;
            if (continuous != 0) {
                if (dataType != DataTypeCodes.WAVEFORM_PIECE && dataType != DataTypeCodes.PR_PIECE
                        && dataType != DataTypeCodes.PI_PIECE && dataType != DataTypeCodes.POINT) {
                    dataType = DataTypeCodes.CONTINUOUS;
                    if ((continuous & 1) == 1) {
                        failCode = 10486016;
                        scheduleStorageTimeout(communicateCallback);
                        sendBytes(CommandBuilder.buildRequestContinuousData(0));
                    } else if ((continuous & 2) == 2) {
                        failCode = 10486017;
                        scheduleStorageTimeout(communicateCallback);
                        sendBytes(CommandBuilder.buildRequestContinuousData(1));
                    }
                } else {
                    reset();
                    cancelStorageTimer();
                    notifyDataEmpty();
                    resetState();
                }
            }
        }
    }

    public final void handleCompleteBean() {
        ContinuousPieceData dataBean = new ContinuousPieceData();
        fillPieceData(dataBean);
        notifyPieceData(dataBean);

        if (ValberiaSdk.isDelete) {
            sendBytes(CommandBuilder.buildDeleteData(0));
            failCode = 10486016;
            scheduleStorageTimeout(communicateCallback);
        } else {
            reset();
            cancelStorageTimer();
            resetState();
        }
        notifyDataEnd();
    }
}
