/*
 * Parses Bluetooth blood pressure notifications into BPMData and hands the results to one
 * registered BPMCallback. There are two parsers: onICPnotifyValueChanged handles intermediate cuff
 * pressure and onBpmNotifyValueChanged handles a final measurement. Both read a flags byte, check
 * that the packet is long enough for the fields those flags announce, decode the fields in a fixed
 * order and pass them to a matching on…Received method that builds the BPMData. A lazily created
 * shared instance holds the callback and the valid flag, so setBPMCallbacks must be called before
 * packets arrive or the results are dropped.
 */
package com.norvefen.analysis;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvefen.analysis.data.Data;
import com.norvefen.analysis.data.bpm.BPMData;
import com.norvefen.analysis.data.bpm.BloodPressureTypes;
import com.norvefen.analysis.utils.DateTimeUtil;

import java.util.Calendar;

public class BPMAnalyst {
    /**
     * Cleared by onInvalidDataReceived when a packet is shorter than its flags require.
     */
    public boolean valid;
    /**
     * Every dispatch checks this for null, so results parsed before setBPMCallbacks are silently
     * discarded.
     */
    public BPMCallback mCallbacks;

    public static BPMAnalyst instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so a
     * callback set through it reaches every caller that uses getInstance.
     */
    public static BPMAnalyst getInstance() {
        if (instance == null) {
            instance = new BPMAnalyst();
        }
        return instance;
    }

    public void setBPMCallbacks(BPMCallback callback) {
        mCallbacks = callback;
    }

    /**
     * Decodes an intermediate cuff pressure packet: a flags byte, the cuff pressure SFLOAT at
     * offset 1 and four skipped bytes, which bring offset to 7. Optional timestamp (7 bytes),
     * pulse rate (2), user id (1) and status (2) follow in that fixed order.
     */
    public void onICPnotifyValueChanged(@NonNull final BluetoothDevice device, @Nullable final byte[] data) {
        final Data response = new Data(data);
        // Seven bytes is the fixed base record: one flags byte plus three 2-byte values.
        if (response.size() < 7) {
            onInvalidDataReceived(response);
            return;
        }

        int offset = 0;

        final int flags = response.getIntValue(Data.FORMAT_UINT8, offset++); // 1 byte
        // Bit 0 selects the pressure unit (0 or 1), and bits 1 to 4 announce which optional fields
        // follow.
        final int unit = (flags & 0x01) == 0 ? 0 : 1;
        final boolean timestampPresent = (flags & 0x02) != 0;
        final boolean pulseRatePresent = (flags & 0x04) != 0;
        final boolean userIdPresent = (flags & 0x08) != 0;
        final boolean statusPresent = (flags & 0x10) != 0;

        // Example: flags 0x06 sets timestamp and pulse rate, so 7 + 7 + 2 = 16 bytes are required
        // and a 15-byte packet is rejected.
        int expectedSize = 7; // minimal packet size
        if (timestampPresent)
            expectedSize += 7;
        if (pulseRatePresent)
            expectedSize += 2;
        if (userIdPresent)
            expectedSize += 1;
        if (statusPresent)
            expectedSize += 2;
        if (response.size() < expectedSize) {
            onInvalidDataReceived(response);
            return;
        }

        // Read cuff pressure
        final float cuffPressure = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
        // Optional fields start after the 7-byte base record
        offset += 6;

        // Read timestamp if present
        Calendar calendar = null;
        // Optional fields are read in flag-bit order and each one advances offset by its width, so
        // an absent field moves every later field forward.
        if (timestampPresent) {
            calendar = DateTimeUtil.readDateTime(response, offset);
            offset += 7;
        }


        // Read pulse rate if present
        Float pulseRate = null;
        if (pulseRatePresent) {
            pulseRate = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
            offset += 2;
        }

        // Read user id if present
        Integer userId = null;
        if (userIdPresent) {
            userId = response.getIntValue(Data.FORMAT_UINT8, offset);
            offset += 1;
        }

        // Read status flags if present
        BloodPressureTypes.BPMStatus status = null;
        // Status is the last field, so offset is not advanced after it.
        if (statusPresent) {
            final int statusFlags = response.getIntValue(Data.FORMAT_UINT16, offset);
            status = new BloodPressureTypes.BPMStatus(statusFlags);
        }

        onIntermediateCuffPressureReceived(device, cuffPressure, unit, pulseRate, userId, status, calendar);
    }

    public final void onIntermediateCuffPressureReceived(@NonNull final BluetoothDevice device, final float cuffPressure,
                                                    final int unit,
                                                    @Nullable final Float pulseRate, @Nullable final Integer userId,
                                                    @Nullable final BloodPressureTypes.BPMStatus status, @Nullable final Calendar calendar) {
        // A cuff pressure of exactly -0.1 only fires onMeasureStart, and no BPMData is built for
        // it.
        if (cuffPressure == -0.1f) {
            if (mCallbacks != null) {
                mCallbacks.onMeasureStart();
            }
        }else {
            BPMData bpmData = new BPMData();
            // The cast truncates toward zero, e.g. 142.8 becomes 142. Pulse rate is truncated the
            // same way by intValue, and a missing user id is stored as 0.
            bpmData.sbp = (int) cuffPressure;
            bpmData.unit = unit;
            bpmData.userId = userId == null ? 0 : userId;
            if (pulseRate != null) {
                bpmData.pulseRate = pulseRate.intValue();
            }
            if (status != null) {
                // Status bits are copied only when the packet carried them; otherwise these fields
                // keep BPMData's defaults.
                bpmData.bodyMovementDetection = status.bodyMovementDetected;
                bpmData.cuffFitDetection = status.cuffTooLose;
                bpmData.improperMeasurementPosition = status.improperMeasurementPosition;
                bpmData.irregularPulseDetection = status.irregularPulseDetected;
            }
            if (mCallbacks != null) {
                mCallbacks.onIntermediateCuffPressureRead(device, bpmData);
            }
        }
    }



    /**
     * Every parser calls this for rejected packets; it records the failure in valid and does not
     * notify the callback.
     */
    public final void onInvalidDataReceived(@NonNull final Data data) {
        valid = false;
    }

    /**
     * Decodes a final measurement: systolic, diastolic and mean arterial pressure are SFLOATs at
     * offsets 1, 3 and 5. After them come the same optional fields and size check as the
     * intermediate parser, starting at offset 7.
     */
    public void onBpmNotifyValueChanged(@NonNull final BluetoothDevice device, @Nullable final byte[] data) {
        final Data response = new Data(data);
        if (response.size() < 7) {
            onInvalidDataReceived(response);
            return;
        }

        int offset = 0;

        final int flags = response.getIntValue(Data.FORMAT_UINT8, offset++); // 1 byte
        final int unit = (flags & 0x01) == 0 ? 0 : 1;
        final boolean timestampPresent = (flags & 0x02) != 0;
        final boolean pulseRatePresent = (flags & 0x04) != 0;
        final boolean userIdPresent = (flags & 0x08) != 0;
        final boolean statusPresent = (flags & 0x10) != 0;

        int expectedSize = 7; // minimal packet size
        if (timestampPresent)
            expectedSize += 7;
        if (pulseRatePresent)
            expectedSize += 2;
        if (userIdPresent)
            expectedSize += 1;
        if (statusPresent)
            expectedSize += 2;
        if (response.size() < expectedSize) {
            onInvalidDataReceived(response);
            return;
        }

        // Read systolic pressure
        final float systolic = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
        offset += 2;

        // Read diastolic pressure
        final float diastolic = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
        offset += 2;

        // Read mean arterial pressure
        final float meanArterialPressure = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
        offset += 2;

        // Read timestamp if present
        Calendar calendar = null;
        // With a timestamp present, pulse rate starts at offset 14; without one, it starts at
        // offset 7.
        if (timestampPresent) {
            calendar = DateTimeUtil.readDateTime(response, offset);
            offset += 7;
        }


        // Read pulse rate if present
        Float pulseRate = null;
        if (pulseRatePresent) {
            pulseRate = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
            offset += 2;
        }

        // Read user id if present
        Integer userId = null;
        if (userIdPresent) {
            userId = response.getIntValue(Data.FORMAT_UINT8, offset);
            offset += 1;
        }

        // Read status flags if present
        BloodPressureTypes.BPMStatus status = null;
        if (statusPresent) {
            final int statusFlags = response.getIntValue(Data.FORMAT_UINT16, offset);
            status = new BloodPressureTypes.BPMStatus(statusFlags);
        }

        onBloodPressureMeasurementReceived(device, systolic, diastolic, meanArterialPressure, unit, pulseRate, userId, status,
                calendar);
    }

    /**
     * Systolic and diastolic are truncated to int, mean arterial pressure keeps its float value,
     * and measureTime is set only when a timestamp was present.
     */
    public final void onBloodPressureMeasurementReceived(@NonNull final BluetoothDevice device, final float systolic, final float
            diastolic, final float meanArterialPressure, final int unit, @Nullable final Float pulseRate,
                                                    @Nullable final Integer userId, @Nullable final BloodPressureTypes.BPMStatus status,
                                                    @Nullable final Calendar calendar) {
        BPMData bpmData = new BPMData();
        bpmData.sbp = (int) systolic;
        bpmData.dbp = (int) diastolic;
        bpmData.unit = unit;
        bpmData.meanArterialPressure = meanArterialPressure;
        bpmData.userId = userId == null ? 0 : userId;
        if (pulseRate != null) {
            bpmData.pulseRate = pulseRate.intValue();
        }
        if (status != null) {
            bpmData.bodyMovementDetection = status.bodyMovementDetected;
            bpmData.cuffFitDetection = status.cuffTooLose;
            bpmData.improperMeasurementPosition = status.improperMeasurementPosition;
            bpmData.irregularPulseDetection = status.irregularPulseDetected;
        }
        if (calendar != null) {
            bpmData.measureTime = calendar.getTime();
        }
        if (mCallbacks != null) {
            mCallbacks.onBloodPressureMeasurementRead(device, bpmData);
        }
    }

    /**
     * onMeasureStart carries no data and is raised only from the intermediate cuff pressure path.
     */
    public interface BPMCallback {
        void onIntermediateCuffPressureRead(@NonNull BluetoothDevice device, BPMData bpmData);
        void onBloodPressureMeasurementRead(@NonNull BluetoothDevice device, BPMData bpmData);
        void onMeasureStart();
    }
}
