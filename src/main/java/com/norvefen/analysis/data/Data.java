package com.norvefen.analysis.data;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Reads little-endian GATT values from a received packet. The format constants carry the value
 * width in their low nibble, as BluetoothGattCharacteristic's do. A read past the end gives null.
 */
public class Data {
    public static final int FORMAT_UINT8 = 0x11;
    public static final int FORMAT_UINT16 = 0x12;
    public static final int FORMAT_UINT32 = 0x14;
    public static final int FORMAT_SINT16 = 0x22;
    public static final int FORMAT_SFLOAT = 0x32;

    private final byte[] value;

    public Data(@Nullable byte[] value) {
        this.value = value == null ? new byte[0] : value;
    }

    public int size() {
        return value.length;
    }

    private int u8(int offset) {
        return value[offset] & 0xFF;
    }

    @Nullable
    public Integer getIntValue(int format, int offset) {
        if (offset < 0 || offset + (format & 0x0F) > value.length) return null;
        switch (format) {
            case FORMAT_UINT8:
                return u8(offset);
            case FORMAT_UINT16:
                return u8(offset) | u8(offset + 1) << 8;
            case FORMAT_UINT32:
                return u8(offset) | u8(offset + 1) << 8 | u8(offset + 2) << 16 | u8(offset + 3) << 24;
            case FORMAT_SINT16:
                return (int) (short) (u8(offset) | u8(offset + 1) << 8);
            default:
                return null;
        }
    }

    /**
     * SFLOAT (IEEE 11073): a 12-bit signed mantissa and a 4-bit signed exponent of ten. The
     * special values 0x07FF (NaN), 0x0800 (NRes) and 0x0801 give NaN, 0x07FE and 0x0802 give
     * positive and negative infinity.
     */
    @Nullable
    public Float getFloatValue(int format, int offset) {
        if (format != FORMAT_SFLOAT || offset < 0 || offset + 2 > value.length) return null;
        final int raw = u8(offset) | u8(offset + 1) << 8;
        switch (raw) {
            case 0x07FE:
                return Float.POSITIVE_INFINITY;
            case 0x0802:
                return Float.NEGATIVE_INFINITY;
            case 0x07FF:
            case 0x0800:
            case 0x0801:
                return Float.NaN;
        }
        // Sign-extend both parts: the mantissa from 12 bits, the exponent from 4.
        return BigDecimal.valueOf(raw << 20 >> 20).scaleByPowerOfTen((raw << 16) >> 28).floatValue();
    }
}
