/*
 * Bluetooth GATT characteristic UUIDs, built on the standard base UUID, used to find glucose,
 * uric-acid and history values.
 */
package com.ym.jzy.device.yw.bg;

import java.util.UUID;

public interface BGCharacteristic {
    UUID CHARACTERISTIC_BLOOD_GLUCOSE = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    UUID URIC_ACID = UUID.fromString("00002a34-0000-1000-8000-00805f9b34fb");
    UUID CHARACTERISTIC_READ_HISTORY = UUID.fromString("00002A51-0000-1000-8000-00805f9b34fb");

}
