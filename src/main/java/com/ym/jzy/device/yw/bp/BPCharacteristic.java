package com.ym.jzy.device.yw.bp;

import java.util.UUID;

public interface BPCharacteristic {
    /**
     * Blood Pressure Measurement (0x2A35, indicated) and Intermediate Cuff Pressure (0x2A36,
     * notified), both on the Bluetooth base UUID.
     */
    UUID CHARACTERISTIC_BLOOD_PRESSURE = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");
    UUID ICP = UUID.fromString("00002a36-0000-1000-8000-00805f9b34fb");
}
