/*
 * Holds the blood-fat service UUID as an interface constant.
 */
package com.ym.jzy.device.bf;

import java.util.UUID;

public interface BFService {
    /**
     * 血脂
     */
    UUID SERVICE_BLOOD_FAT = UUID.fromString("000000F0-0000-1000-8000-00805F9B34FB");

}
