/*
 * Holds the standard GATT service UUID used to find a blood-pressure device.
 */
package com.ym.jzy.device.yw.bp;

import java.util.UUID;

public interface BPService {

    /**
     * 血压 service
     */
    UUID SERVICE_BLOOD_PRESSURE = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");

}
