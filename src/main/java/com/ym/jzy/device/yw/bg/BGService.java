/*
 * Glucose-meter service UUIDs; both constants hold the same value, so glucose and history reads
 * use one service.
 */
package com.ym.jzy.device.yw.bg;

import java.util.UUID;

public interface BGService {

    UUID SERVICE_BLOOD_GLUCOSE = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
    UUID SERVICE_HISTORY_DATA = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
}
