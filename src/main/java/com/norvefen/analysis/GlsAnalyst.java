/*
 * Parses Bluetooth glucose-style notifications into typed records and reports them through one
 * registered GlsMeasureCallback. onGlucoseDataReceived decodes a measurement packet and uses the
 * top three flag bits to choose between glucose, urine, hemoglobin and cholesterol records.
 * onGlucoseMeasurementReceived then builds, scales and dispatches the chosen record.
 * onGlucoseErrorDataReceived handles error packets, and onHistoryDataReceived handles record
 * access responses that carry a stored-record count or the outcome of a request. A lazily created
 * shared instance holds the callback and the valid flag, and readDateTime decodes the 7-byte
 * timestamp.
 */
package com.norvefen.analysis;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvefen.analysis.data.Data;
import com.norvefen.analysis.data.gls.CholesterolData;
import com.norvefen.analysis.data.gls.GlucoseData;
import com.norvefen.analysis.data.gls.GlucoseMeasurementCallback;
import com.norvefen.analysis.data.gls.HemoglobinData;
import com.norvefen.analysis.data.gls.UrineData;
import com.norvefen.bluetooth.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;

public class GlsAnalyst {
    /**
     * Cleared whenever a packet fails a size or value check.
     */
    public boolean valid;
    /**
     * Null-checked before every dispatch, so packets parsed before setGlsCallbacks produce no
     * output.
     */
    public GlsMeasureCallback mGlsMeasureCallback;

    public static GlsAnalyst instance;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static GlsAnalyst getInstance() {
        if (instance == null) {
            instance = new GlsAnalyst();
        }
        return instance;
    }

    public void setGlsCallbacks(GlsMeasureCallback callback) {
        mGlsMeasureCallback = callback;
    }

    /**
     * 获取测量结果
     */
    public void onGlucoseDataReceived(@NonNull final BluetoothDevice device, @Nullable final byte[] data) {
        // Ten bytes is the fixed part: flags (1), sequence number (2) and timestamp (7).
        final Data response = new Data(data);
        if (response.size() < 10) {
            onInvalidDataReceived(response);
            return;
        }

        int offset = 0;

        final int flags = response.getIntValue(Data.FORMAT_UINT8, offset);
        final int unit;
        // Bits 5 to 7 of flags pick the record kind. Only the values 1, 2 and 3 are recognised; 0
        // and 4 to 7 fall back to 0. Example: flags 0x22 shifts to 1, so unit is 1, which later
        // yields a urine record.
        if (1 == (flags >> 5)) {
            unit = 1;
        } else if (2 == (flags >> 5)) {
            unit = 2;
        } else if (3 == (flags >> 5)) {
            unit = 3;
        } else {
            unit = 0;
        }
        final boolean timeOffsetPresent = (flags & 0x01) != 0;
        final boolean typeAndLocationPresent = (flags & 0x02) != 0;
        // Bit 2 picks the concentration unit (0 or 1) for a plain glucose record. Bit 4 marks a
        // following context packet and adds no bytes to this one.
        final int concentrationUnit = (flags & 0x04) != 0 ? 1 : 0;
        final boolean sensorStatusAnnunciationPresent = (flags & 0x08) != 0;
        final boolean contextInfoFollows = (flags & 0x10) != 0;
        offset += 1;

        // Example: flags 0x0B (time offset, type and location, status) needs 10 + 2 + 3 + 2 = 17
        // bytes.
        int expectedSize = 10; // minimal packet size
        if (timeOffsetPresent)
            expectedSize += 2;
        if (typeAndLocationPresent)
            expectedSize += 3;
        if (sensorStatusAnnunciationPresent)
            expectedSize += 2;
        if (response.size() < expectedSize) {
            onInvalidDataReceived(response);
            return;
        }

        // Read sequence number
        final int sequenceNumber = response.getIntValue(Data.FORMAT_UINT16, offset);
        offset += 2;

        // Read timestamp
        final Calendar calendar = readDateTime(response, offset);
        offset += 7;
        if (calendar == null) {
            onInvalidDataReceived(response);
            return;
        }

        // Read time offset if present
        if (timeOffsetPresent) {
            final int timeOffset = response.getIntValue(Data.FORMAT_SINT16, offset);
            // The signed offset is in minutes, e.g. -90 moves the time back by an hour and a half.
            calendar.add(Calendar.MINUTE, timeOffset); // may be negative
            offset += 2;
        }

        // Read glucose concentration and type-sample location if present
        Float glucoseConcentration = null;
        // unitType stays null unless type and location are present or the top flag bits name a
        // record kind. A null unitType makes onGlucoseMeasurementReceived return without any
        // callback.
        Integer unitType = null;
        Integer type = null;
        Integer sampleLocation = null;
        if (typeAndLocationPresent) {
            glucoseConcentration = response.getFloatValue(Data.FORMAT_SFLOAT, offset);
            // The type-and-location byte follows the 2-byte concentration. Its low nibble is the
            // type and its high nibble is the sample location, e.g. 0x51 gives type 1 and location
            // 5.
            final int typeAndLocation = response.getIntValue(Data.FORMAT_UINT8, offset + 2);

            type = typeAndLocation & 0x0F;
            sampleLocation = typeAndLocation >> 4;
            unitType = concentrationUnit;
            offset += 3;
        }

        // Read sensor status annunciation if present
        GlucoseMeasurementCallback.GlucoseStatus status = null;
        if (sensorStatusAnnunciationPresent) {
            final int statusValue = response.getIntValue(Data.FORMAT_UINT16, offset);
            status = new GlucoseMeasurementCallback.GlucoseStatus(statusValue);
        }

        // The unit bits in the upper part of the flags select urine, hemoglobin or cholesterol records
        if (1 == unit) {
            // Units 1, 2 and 3 map to unitType 2, 3 and 4, overriding the concentration unit
            // chosen above even when no concentration was read.
            unitType = 2;
        } else if (2 == unit) {
            unitType = 3;
        } else if (3 == unit) {
            unitType = 4;
        }

        onGlucoseMeasurementReceived(device, sequenceNumber, calendar, glucoseConcentration, unitType, type, sampleLocation, status, contextInfoFollows);
    }

    public final void onInvalidDataReceived(@NonNull final Data data) {
        valid = false;
    }

    /**
     * Picks the record subclass from unitType: 2 is urine, 3 hemoglobin, 4 cholesterol, and
     * anything else glucose. It then fills value, unit, type and time and calls the callback
     * method for that subclass.
     */
    public final void onGlucoseMeasurementReceived(@NonNull final BluetoothDevice device, final int sequenceNumber,
                                              @NonNull final Calendar calendar, @Nullable final Float glucoseConcentration,
                                              @Nullable final Integer unitType,
                                              @Nullable final Integer type, @Nullable final Integer sampleLocation,
                                              @Nullable final GlucoseMeasurementCallback.GlucoseStatus status, final boolean contextInfoFollows) {
        if (unitType == null) {
            return;
        }
        final GlucoseData record;
        if (2 == unitType) {
            record = new UrineData();
        } else if (3 == unitType) {
            record = new HemoglobinData();
        } else if (4 == unitType) {
            record = new CholesterolData();
        } else {
            record = new GlucoseData();
        }
        if (glucoseConcentration != null) {
            // The raw concentration is kept only for unitType 0. For 1 to 4 it is replaced below
            // by a scaled value, and type becomes unitType minus one.
            record.value = glucoseConcentration;
        }
        record.unit = unitType;
        if (unitType == 1 && glucoseConcentration != null) {
            record.type = 0;
            // Example: a concentration of 0.0055 is stored as 5.5; urine values use a factor of
            // 10000 instead of 1000.
            record.value = Utils.multiply(glucoseConcentration, 1000f);
        } else if (unitType == 2 && glucoseConcentration != null) {
            record.type = 1;
            record.value = Utils.multiply(glucoseConcentration, 10000f);
        } else if (unitType == 3 && glucoseConcentration != null) {
            record.type = 2;
            record.value = Utils.multiply(glucoseConcentration, 1000f);
        } else if (unitType == 4 && glucoseConcentration != null) {
            record.type = 3;
            record.value = Utils.multiply(glucoseConcentration, 1000f);
        }
        record.time = calendar.getTime();
        if (mGlsMeasureCallback != null) {
            // Subclasses are tested first, so onGlucoseMeasurementRead receives plain glucose
            // records only.
            if(record instanceof UrineData) {
                mGlsMeasureCallback.onUrineMeasurementRead(device, (UrineData) record);
            }else if(record instanceof HemoglobinData) {
                mGlsMeasureCallback.onHemoglobinMeasurementRead(device, (HemoglobinData) record);
            }else if(record instanceof CholesterolData) {
                mGlsMeasureCallback.onCholesterolMeasurementRead(device, (CholesterolData) record);
            }else {
                mGlsMeasureCallback.onGlucoseMeasurementRead(device, record);
            }
        }
    }

    /**
     * Acts only on packets whose first byte is exactly 0x0E. The 16-bit code after it goes to
     * onBloodTook when it equals 0x7FF, and to onGlucoseErrorRead otherwise. Any other first byte
     * is ignored without changing valid.
     */
    public void onGlucoseErrorDataReceived(@NonNull final BluetoothDevice device, @Nullable final byte[] data) {
        final Data response = new Data(data);
        int offset = 0;
        final int flags = response.getIntValue(Data.FORMAT_UINT8, offset);
        offset += 1;
        if (flags == 0x0E) {
            final int errorCode = response.getIntValue(Data.FORMAT_UINT16, offset);
            if (errorCode == 0x7FF) {
                if (mGlsMeasureCallback != null) {
                    mGlsMeasureCallback.onBloodTook();
                }
            } else {
                if (mGlsMeasureCallback != null) {
                    mGlsMeasureCallback.onGlucoseErrorRead(device, errorCode);
                }
            }
        }

    }

    public void onHistoryDataReceived(@NonNull final BluetoothDevice device, @Nullable final byte[] data) {
        final Data response = new Data(data);
        // A record access response needs at least a response code, an operator and one operand
        // byte.
        if (response.size() < 3) {
            onInvalidDataReceived(response);
            return;
        }

        final int responseCode = response.getIntValue(Data.FORMAT_UINT8, 0);
        // Only response codes 5 (record count) and 6 (request outcome) are accepted, and the
        // operator byte must be 0; anything else marks the packet invalid.
        if (responseCode != 5 && responseCode != 6) {
            onInvalidDataReceived(response);
            return;
        }

        final int operator = response.getIntValue(Data.FORMAT_UINT8, 1);
        if (operator != 0) {
            onInvalidDataReceived(response);
            return;
        }

        switch (responseCode) {
            case 5: { // number of stored records
                final int numberOfRecords;
                // The operand length sets its width: 1, 2 or 4 bytes are read as UINT8, UINT16 or
                // UINT32. A 6-byte packet, for example, yields a 32-bit count, and any other
                // operand length is rejected.
                switch (response.size() - 2) {
                    case 1:
                        numberOfRecords = response.getIntValue(Data.FORMAT_UINT8, 2);
                        break;
                    case 2:
                        numberOfRecords = response.getIntValue(Data.FORMAT_UINT16, 2);
                        break;
                    case 4:
                        numberOfRecords = response.getIntValue(Data.FORMAT_UINT32, 2);
                        break;
                    default:
                        onInvalidDataReceived(response);
                        return;
                }
                if (mGlsMeasureCallback != null) {
                    mGlsMeasureCallback.onNumberOfRecordsReceived(device, numberOfRecords);
                }
                break;
            }
            case 6: { // response code for a request
                // A request outcome is exactly four bytes: response code, operator, request op
                // code and result.
                if (response.size() != 4) {
                    onInvalidDataReceived(response);
                    return;
                }

                final int requestCode = response.getIntValue(Data.FORMAT_UINT8, 2);
                final int error = response.getIntValue(Data.FORMAT_UINT8, 3);
                // Result 1 means success and 6 means no matching records. Every other value goes
                // to onRecordAccessOperationError together with the request op code.
                switch (error) {
                    case 1: {
                        if (mGlsMeasureCallback != null) {
                            mGlsMeasureCallback.onRecordAccessOperationCompleted(device, requestCode);
                        }
                        break;
                    }
                    case 6: {
                        if (mGlsMeasureCallback != null) {
                            mGlsMeasureCallback.onRecordAccessOperationCompletedWithNoRecordsFound(device, requestCode);
                        }
                        break;
                    }
                    default: {
                        if (mGlsMeasureCallback != null) {
                            mGlsMeasureCallback.onRecordAccessOperationError(device, requestCode, error);
                        }
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Nullable
    public static Calendar readDateTime(@NonNull final Data data, final int offset) {
        if (data.size() < offset + 7)
            return null;

        final Calendar calendar = Calendar.getInstance();
        int year = data.getIntValue(Data.FORMAT_UINT16, offset);
        int month = data.getIntValue(Data.FORMAT_UINT8, offset + 2);
        int day = data.getIntValue(Data.FORMAT_UINT8, offset + 3);
        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
        } else {
            calendar.clear(Calendar.YEAR);
        }

        if (month > 0) {
            // Months arrive 1-based while Calendar months are 0-based, so month 3 becomes 2, which
            // is MARCH.
            calendar.set(Calendar.MONTH, month - 1);
        } else {
            calendar.clear(Calendar.MONTH);
        }
        if (day > 0) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } else {
            calendar.clear(Calendar.DAY_OF_MONTH);
        }
        calendar.set(Calendar.HOUR_OF_DAY, data.getIntValue(Data.FORMAT_UINT8, offset + 4));
        calendar.set(Calendar.MINUTE, data.getIntValue(Data.FORMAT_UINT8, offset + 5));
        calendar.set(Calendar.SECOND, data.getIntValue(Data.FORMAT_UINT8, offset + 6));
        // Calendar.getInstance starts from the current time, so milliseconds are zeroed to keep
        // the result set by the packet alone.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The record access methods have empty defaults, so implementers may ignore them. The RACP
     * constants name the op codes and error codes that arrive as plain ints in requestCode and
     * errorCode.
     */
    public interface GlsMeasureCallback {
        int RACP_ERROR_INVALID_OPERATOR = 3;
        int RACP_ERROR_ABORT_UNSUCCESSFUL = 7;
        int RACP_ERROR_INVALID_OPERAND = 5;
        int RACP_ERROR_OPERAND_NOT_SUPPORTED = 9;
        int RACP_ERROR_OPERATOR_NOT_SUPPORTED = 4;
        int RACP_ERROR_OP_CODE_NOT_SUPPORTED = 2;
        int RACP_ERROR_PROCEDURE_NOT_COMPLETED = 8;
        int RACP_OP_CODE_ABORT_OPERATION = 3;
        int RACP_OP_CODE_DELETE_STORED_RECORDS = 2;
        int RACP_OP_CODE_REPORT_NUMBER_OF_RECORDS = 4;
        int RACP_OP_CODE_REPORT_STORED_RECORDS = 1;

        void onBloodTook();

        void onCholesterolMeasurementRead(@NonNull BluetoothDevice device, @NonNull CholesterolData cholesterolData);

        void onGlucoseErrorRead(@NonNull BluetoothDevice device, int errorCode);

        void onGlucoseMeasurementRead(@NonNull BluetoothDevice device, GlucoseData glucoseData);

        void onHemoglobinMeasurementRead(@NonNull BluetoothDevice device, @NonNull HemoglobinData hemoglobinData);

        default void onHistoryGlucoseMeasurementsRead(@NonNull BluetoothDevice device, List<GlucoseData> records) {}

        default void onNumberOfRecordsReceived(@NonNull BluetoothDevice device, @IntRange(from = 0L) int numberOfRecords) {}

        default void onRecordAccessOperationCompleted(@NonNull BluetoothDevice device, int requestCode) {}

        default void onRecordAccessOperationCompletedWithNoRecordsFound(@NonNull BluetoothDevice device, int requestCode) {}

        default void onRecordAccessOperationError(@NonNull BluetoothDevice device, int requestCode, int errorCode) {}

        void onUrineMeasurementRead(@NonNull BluetoothDevice device, @NonNull UrineData urineData);

        /**
         * Source-retained marker annotations with no members; they are discarded at compile time.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface RACPErrorCode {}

        @Retention(RetentionPolicy.SOURCE)
        @interface RACPOpCode {}
    }
}
