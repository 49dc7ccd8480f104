package com.valberia.spo2.code.tools;

import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.EcgData;
import com.valberia.spo2.code.bean.OriginalData;
import com.valberia.spo2.code.bean.RealtimeWaveData;
import com.valberia.spo2.code.bean.SpO2PointData;
import com.valberia.spo2.code.bean.Spo2Data;

import java.util.Arrays;
import java.util.Locale;

/**
 * Reads the device frames. Each method takes the whole frame, header byte at index 0. Numbers
 * wider than 7 bits come as 7-bit groups, low group first; a time is six bytes: year - 2000,
 * month, day, hour, minute, second.
 */
public class ProtocolParser {

    /**
     * 0xEB 0x00: [2] wave, [3] pulse bar, [4] pulse beat flag, [5] bit 0 probe off, bit 1 no finger.
     */
    public static RealtimeWaveData parseRealtimeWave(byte[] frame) {
        return new RealtimeWaveData(frame[2] & 0x7f, frame[3] & 0x0f, frame[4] & 1, frame[5] & 1, frame[5] >> 1 & 1);
    }

    /**
     * 0xEB 0x01: [2] PI status, [3] SpO2, [4..5] PR, [6..7] PI in tenths.
     */
    public static Spo2Data parseSpo2Data(byte[] frame) {
        return new Spo2Data(frame[2] & 0x7f, frame[3] & 0x7f, groups(frame, 4, 2), groups(frame, 6, 2));
    }

    public static Spo2Data parseRealtimeSpo2(byte[] frame) {
        return parseSpo2Data(frame);
    }

    /**
     * Devices before version 11 send no PI, so it is 0.
     */
    public static Spo2Data parseLegacyRealtimeSpo2(byte[] frame) {
        return new Spo2Data(frame[2] & 0x7f, frame[3] & 0x7f, groups(frame, 4, 2), 0);
    }

    /**
     * 0xEB 0x02: [2..4] red light, [5..7] infrared.
     */
    public static OriginalData parseOriginalData(byte[] frame) {
        return new OriginalData(groups(frame, 2, 3), groups(frame, 5, 3));
    }

    /**
     * Piece and continuous info frames (0xD0): the start time at [2..7].
     */
    public static String parseStartTime(byte[] frame) {
        return time(frame, 2);
    }

    public static String parseContinuousStartTime(byte[] frame) {
        return time(frame, 2);
    }

    /**
     * Piece head frame (0xEC): the start time at [4..9].
     */
    public static String parsePieceStartTime(byte[] frame) {
        return time(frame, 4);
    }

    /**
     * 0xE1: [1] frame number (low 4 bits, 0x40 on the last), [2..7] time, [8] SpO2, [9..10] PR.
     */
    public static SpO2PointData parseSpO2Point(byte[] frame) {
        return new SpO2PointData(time(frame, 2), frame[8] & 0x7f, groups(frame, 9, 2));
    }

    public static SpO2PointData parsePointData(byte[] frame) {
        return parseSpO2Point(frame);
    }

    /**
     * 0xE2: [1] frame number, [2..4] date, [5..6] steps, [7..8] calorie, [9..10] target calories.
     */
    public static DayStepsData parseDaySteps(byte[] frame) {
        return new DayStepsData((frame[2] & 0x7f) + 2000, frame[3] & 0x7f, frame[4] & 0x7f,
                groups(frame, 5, 2), groups(frame, 7, 2), groups(frame, 9, 2));
    }

    /**
     * 0xEA: as 0xE2 with three groups of steps: [5..7] steps, [8..9] calorie, [10..11] target.
     */
    public static DayStepsData parseExtendedDaySteps(byte[] frame) {
        return new DayStepsData((frame[2] & 0x7f) + 2000, frame[3] & 0x7f, frame[4] & 0x7f,
                groups(frame, 5, 3), groups(frame, 8, 2), groups(frame, 10, 2));
    }

    /**
     * 0xE4: [1] frame number, then six values of two groups each at [2..13].
     */
    public static short[] parseFiveMinSteps(byte[] frame) {
        short[] values = new short[6];
        for (int i = 0; i < 6; i++) {
            values[i] = (short) groups(frame, 2 + i * 2, 2);
        }
        return values;
    }

    public static short[] parseFiveMinStepsFrame(byte[] frame) {
        return parseFiveMinSteps(frame);
    }

    /**
     * 0xE5: [2..7] time, [8..10] number of wave values, [11..12] PR.
     */
    public static EcgData parseEcgData(byte[] frame) {
        return new EcgData(groups(frame, 8, 3), groups(frame, 11, 2));
    }

    /**
     * 0xE6: laid out as 0xE4.
     */
    public static int[] parseEcgWave(byte[] frame) {
        short[] values = parseFiveMinSteps(frame);
        int[] wave = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            wave[i] = values[i];
        }
        return wave;
    }

    /**
     * 27 points from [1..14]: the first point is frame[1], each next one is the previous plus a
     * 4-bit step minus 8, two steps a byte, high nibble first.
     */
    public static short[] parsePieceWave(byte[] frame) {
        return steps(frame, 1);
    }

    public static short[] parseContinuousFrame(byte[] frame) {
        return steps(frame, 1);
    }

    /**
     * 0xED 0x01: [2] part, [5..6] packet index, 27 points at [7..20] as in parsePieceWave, [23]
     * checksum.
     */
    public static short[] parseWaveformFrame(byte[] frame) {
        return steps(frame, 7);
    }

    /**
     * 0xED 0x03: [2] part, [3..4] packet index, 21 points at [8..28] (high bits at [5..7], see
     * decodeNibbleFrame), [29] checksum.
     */
    public static short[] parsePrPieceFrame(byte[] frame) {
        byte[] decoded = decodeNibbleFrame(frame);
        short[] values = new short[21];
        for (int i = 0; i < 21; i++) {
            values[i] = (short) (decoded[8 + i] & 0xff);
        }
        return values;
    }

    /**
     * Data bytes go as 7 bits; in the 30-byte piece frames bit i % 7 of byte 5 + i / 7 is the high
     * bit of data byte 8 + i. The copy has the 21 data bytes whole.
     */
    public static byte[] decodeNibbleFrame(byte[] frame) {
        byte[] decoded = Arrays.copyOf(frame, 30);
        for (int i = 0; i < 21; i++) {
            if ((frame[5 + i / 7] >> (i % 7) & 1) == 1) {
                decoded[8 + i] |= 0x80;
            }
        }
        return decoded;
    }

    /**
     * The low 7 bits of the sum of every byte but the last, which carries it.
     */
    public static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        return (byte) (sum & 0x7f);
    }

    /**
     * 0xFE 0x09: the 9 challenge bytes at [2..10].
     */
    public static byte[] parseVerifyData(byte[] frame) {
        return Arrays.copyOfRange(frame, 2, 11);
    }

    private static int groups(byte[] frame, int from, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = value << 7 | frame[from + i] & 0x7f;
        }
        return value;
    }

    private static String time(byte[] frame, int from) {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", (frame[from] & 0x7f) + 2000,
                frame[from + 1] & 0x7f, frame[from + 2] & 0x7f, frame[from + 3] & 0x7f,
                frame[from + 4] & 0x7f, frame[from + 5] & 0x7f);
    }

    private static short[] steps(byte[] frame, int from) {
        short[] values = new short[27];
        int value = frame[from] & 0xff;
        values[0] = (short) value;
        for (int i = 1; i < 27; i++) {
            int b = frame[from + 1 + (i - 1) / 2];
            value += (i % 2 == 1 ? b >> 4 & 0xf : b & 0xf) - 8;
            values[i] = (short) value;
        }
        return values;
    }
}
