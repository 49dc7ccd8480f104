package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.bean.SystemParameter;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Builds the commands sent to the device: a command byte with its high bit set, then 7-bit
 * arguments; a number wider than 7 bits goes as 7-bit groups, low group first. The failure code of
 * a request shows its command byte in bits 16-23.
 */
public class CommandBuilder {

    private static byte[] frame(int command, int... args) {
        byte[] out = new byte[args.length + 1];
        out[0] = (byte) command;
        for (int i = 0; i < args.length; i++) {
            out[i + 1] = (byte) (args[i] & 0x7f);
        }
        return out;
    }

    /**
     * Asks for the number of stored records of a kind: 0 points, 1 day steps, 2 five-minute steps,
     * 3 ECG, 4 pulse wave, 5 storage, 6 pieces.
     */
    public static byte[] buildStorageInfoCommand(int kind) {
        return frame(0x90, kind);
    }

    public static byte[] storageInfo(int kind) {
        return buildStorageInfoCommand(kind);
    }

    public static byte[] buildGetStorageInfo(int kind) {
        return buildStorageInfoCommand(kind);
    }

    /**
     * Starts a full sync; the device then leads with its handshake frame.
     */
    public static byte[] buildCommunicateCommand() {
        return frame(0x81, 0x01);
    }

    /**
     * 0 starts the wave stream, 1 the SpO2 stream, 2 the red and infrared stream, 127 stops.
     */
    public static byte[] realtime(int type) {
        return frame(0x9B, type);
    }

    public static byte[] buildRealtimeCommand(int type) {
        return realtime(type);
    }

    /**
     * The current time, the answer to the handshake.
     */
    public static byte[] syncTime() {
        Calendar now = Calendar.getInstance();
        return frame(0x83, now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    public static byte[] buildHandshakeReply() {
        return syncTime();
    }

    /**
     * The hours in which steps are counted, from start to end.
     */
    public static byte[] syncParameter(int start, int end) {
        return frame(0x84, start, end);
    }

    public static byte[] buildSetStepsTime(int start, int end) {
        return syncParameter(start, end);
    }

    public static byte[] buildSetWeight(int weight) {
        return frame(0x85, weight, weight >> 7);
    }

    public static byte[] buildSetHeight(int height) {
        return frame(0x8A, height, height >> 7);
    }

    public static byte[] buildSetCalorie(int calorie, int height, SystemParameter.StepsSensitivity sensitivity) {
        return frame(0x8B, calorie, calorie >> 7, height, height >> 7, sensitivity.ordinal());
    }

    public static byte[] buildGetVersion() {
        return frame(0x82, 0x02);
    }

    public static byte[] buildGetPieceTypes() {
        return frame(0x8E, 0x06);
    }

    public static byte[] buildGetStorageMode() {
        return frame(0x8E, 0x07);
    }

    public static byte[] buildRequestVerify() {
        return frame(0x8E, 0x09);
    }

    public static byte[] buildStartTransfer() {
        return frame(0x8F, 0x04);
    }

    public static byte[] buildSetStorageMode(SystemParameter.StorageMode mode) {
        return frame(0x8F, 0x07, mode.ordinal());
    }

    public static byte[] buildVerifyResponse(byte[] response) {
        byte[] out = Arrays.copyOf(frame(0x8F, 0x0A), 2 + response.length);
        System.arraycopy(response, 0, out, 2, response.length);
        return out;
    }

    /**
     * The argument of the record requests below: 0 first batch, 1 next batch, 2 send the batch
     * again, 126 done, 127 done and delete.
     */
    public static byte[] spo2Points(int step) {
        return frame(0x91, step);
    }

    public static byte[] buildPointDataCommand(int step) {
        return spo2Points(step);
    }

    public static byte[] daySteps(int step) {
        return frame(0x92, step);
    }

    public static byte[] buildDayStepsCommand(int step) {
        return daySteps(step);
    }

    public static byte[] fiveMinStepsInfo(int step) {
        return frame(0x93, step);
    }

    public static byte[] buildFiveMinStepsCommand(int step) {
        return fiveMinStepsInfo(step);
    }

    public static byte[] fiveMinStepsWave(int step) {
        return frame(0x94, step);
    }

    public static byte[] buildFiveMinStepsDataCommand(int step) {
        return fiveMinStepsWave(step);
    }

    public static byte[] ecgInfo(int step) {
        return frame(0x95, step);
    }

    public static byte[] ecgWave(int step) {
        return frame(0x96, step);
    }

    public static byte[] buildRequestPieceInfo(int step) {
        return frame(0x9C, step);
    }

    public static byte[] buildRequestPiece(int kind, int part, int piece, int caseCount, int packet) {
        return frame(0x9D, kind, part, piece, caseCount, packet, packet >> 7);
    }

    public static byte[] buildRequestWaveformPiece(int kind, int part, int piece, int caseCount, int packet) {
        return buildRequestPiece(kind, part, piece, caseCount, packet);
    }

    public static byte[] buildDeleteStoredData() {
        return frame(0x9D, 0x7F, 0x7F);
    }

    public static byte[] buildPieceChecksumError(int part, int piece, int caseCount) {
        return frame(0x9E, part, piece, caseCount);
    }

    public static byte[] buildQueryDeviceState() {
        return frame(0x9F);
    }

    /**
     * 0 piece info (continuous data) first, 1 next; for continuous data 4 asks for the PI record.
     */
    public static byte[] pieceInfo(int step) {
        return frame(0xA0, step);
    }

    public static byte[] buildRequestContinuousData(int step) {
        return pieceInfo(step);
    }

    public static byte[] deleteData(int step) {
        return frame(0xA1, step);
    }

    public static byte[] buildDeleteData(int step) {
        return deleteData(step);
    }

    public static byte[] prPieceData(int piece, int packet) {
        return frame(0xA2, piece, packet);
    }

    public static byte[] buildRequestContinuousPr(int piece, int packet) {
        return prPieceData(piece, packet);
    }

    public static byte[] spo2PieceData(int piece, int packet) {
        return frame(0xA3, piece, packet);
    }

    public static byte[] buildRequestContinuousSpo2(int piece, int packet) {
        return spo2PieceData(piece, packet);
    }

    public static byte[] buildRequestContinuousPi(int piece, int packet) {
        return frame(0xA6, piece, packet);
    }
}
