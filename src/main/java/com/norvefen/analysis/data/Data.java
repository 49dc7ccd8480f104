package com.norvefen.analysis.data;

import androidx.annotation.Nullable;

/**
 * A received packet, read with the Nordic BLE library's Data: little-endian GATT values by format
 * (FORMAT_UINT8, FORMAT_UINT16, FORMAT_SFLOAT, ...); a read past the end gives null.
 */
public class Data extends no.nordicsemi.android.ble.data.Data {

    public Data(@Nullable byte[] value) {
        super(value);
    }
}
