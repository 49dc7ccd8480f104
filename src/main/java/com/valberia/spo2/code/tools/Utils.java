package com.valberia.spo2.code.tools;

public class Utils {
    /**
     * Two upper-case hex digits per byte, without separators: {0x02, 0xAB} gives "02AB".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
