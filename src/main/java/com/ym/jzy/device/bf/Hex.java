/*
 * Formats bytes as uppercase hex text and parses hex text back to bytes, skipping characters that
 * are not hex. hexStringToBytes relies on hexCharToByte, whose -1 result marks a character to
 * skip.
 */
package com.ym.jzy.device.bf;

public class Hex {

    public static final char[] hexTable =
            "0123456789ABCDEF".toCharArray();


    public static String bytesToHexString(byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            // v is masked to 0..255, so the unsigned shift gives a high-nibble index of 0..15.
            hexChars[j * 2] = hexTable[v >>> 4];
            hexChars[j * 2 + 1] = hexTable[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String bytesToHexString(byte[] source, int offset, int length) {
        byte[] temp = new byte[length];
        // arraycopy throws if offset plus length runs past the source.
        System.arraycopy(source, offset, temp, 0, length);
        return bytesToHexString(temp);
    }

    /**
     * 将字符串转为字节流
     *
     * @param s 十六进制格式的字符串
     * @return 字节流
     */
    public static byte[] hexStringToBytes(String s) {
        if (s.length() < 1) return null;

        char[] chars = s.toUpperCase().toCharArray();
        // Two extra slots leave room for a trailing single nibble, and the array is trimmed to idx
        // at the end.
        byte[] res = new byte[chars.length / 2 + 2];
        int idx = 0;// 已写入的字节数
        for (int i = 0; i < chars.length; ) {
            byte b = hexCharToByte(chars[i++]);
            // Non-hex characters are skipped; if the second character of a pair is invalid, the
            // first nibble is dropped as well.
            if (b == -1) continue;

            if (i == chars.length) {
                // An odd final digit becomes a byte of its own, so "ABC" gives {0xAB,0x0C}.
                res[idx++] = b;
                break;
            }

            byte b1 = hexCharToByte(chars[i++]);
            if (b1 == -1) continue;

            res[idx++] = (byte) (b << 4 | b1);
        }
        byte[] result = new byte[idx];
        for (int i = 0; i < idx; i++) {
            result[i] = res[i];
        }
        return result;
    }

    public static byte hexCharToByte(char c) {
        if ('0' <= c && c <= '9') return (byte) (c - '0');
        if ('A' <= c && c <= 'F') return (byte) (c - 'A' + 0x0A);
        if ('a' <= c && c <= 'f') return (byte) (c - 'a' + 0x0a);

        return -1;
    }
}
