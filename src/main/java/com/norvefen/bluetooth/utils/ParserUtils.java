package com.norvefen.bluetooth.utils;

public class ParserUtils {

    /**
     * The bytes as upper-case hex pairs joined by '-', e.g. "AA-08-55".
     */
    public static String parse(byte[] data) {
        final StringBuilder out = new StringBuilder();
        for (byte b : data) {
            if (out.length() > 0) out.append('-');
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }
}
