package com.valberia.spo2.code.tools;

import com.ym.jzy.device.ByteUtils;

public class Utils {
    /**
     * Two upper-case hex digits per byte, without separators: {0x02, 0xAB} gives "02AB".
     */
    public static String bytesToHexString(byte[] bytes) {
        return ByteUtils.bytesToHexString(bytes);
    }
}
