/*
 * Holds the blood-fat characteristic UUID as an interface constant.
 */
package com.ym.jzy.device.bf;

import java.util.UUID;

public interface BFCharacteristic {

    /**
     * 血脂
     */
    UUID CHARACTERISTIC_BLOOD_FAT = UUID.fromString("000000F5-0001-0008-0000-0805F9B34FB0");
}
