package com.norvefen.bluetooth.utils;

import java.math.BigDecimal;

public class Utils {

    /**
     * Multiplies in decimal, so 0.0055f times 1000 gives 5.5f, not 5.4999995f.
     */
    public static float multiply(Float a, float b) {
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }
}
