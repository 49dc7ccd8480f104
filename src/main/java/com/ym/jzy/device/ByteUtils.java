/*
 * Converts between Java numbers, byte arrays and hexadecimal or ASCII strings in both big-endian
 * (high byte first) and little-endian (low byte first) order. All methods are stateless static
 * helpers, and several build on others. The little-endian hex methods split a value with putShort
 * or intToByte4Little and then format it with byteArrayToHexString, and hex parsing goes through
 * toByte. Bad input mostly gives 0, null, an empty string or "0000", but non-hex characters make
 * toByte throw RuntimeException. Hex output is uppercase except in shortToHexBig, which keeps the
 * lowercase digits of Integer.toHexString.
 */
package com.ym.jzy.device;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * 16进制字符串 --> byte[]
 * byte[] ---> 16进制字符串
 * short ---> byte[]2
 * byte[]2 ---> short
 * <p>
 */
public class ByteUtils {
    /**
     * 大端模式
     *
     * @param bytes
     * @param offset 偏移量
     * @return
     */
    public static short getShortFromBigEndian(byte[] bytes, int offset) {
        // Null or empty input gives 0 rather than an exception, so a result of 0 can also mean bad
        // arguments.
        if (bytes == null || bytes.length <= 0) {
            return 0;
        }
        // Two bytes are read from offset, so offset+1 must be a valid index; {0x01,0x02} with
        // offset 0 gives 0x0102 = 258, while offset 1 returns 0.
        if (offset < 0 || offset + 1 >= bytes.length) {
            return 0;
        }
        return (short) ((bytes[offset] << 8 & 0xff00) | (0x00ff & bytes[offset + 1]));
    }

    /**
     * 从字节数组中获取short类型数据 --> 大端
     *
     * @param bytes
     * @return
     */
    public static short getShortFromBigEndian(byte[] bytes) {
        // Arrays shorter than two bytes return 0; only the first two bytes are read and longer
        // arrays are accepted.
        if (bytes == null || bytes.length < 2) {
            return 0;
        }
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).getShort();
    }

    /**
     * 从字节数组中获取short类型数据 --> 小端 低字节在前，高字节在后，
     *
     * @param bytes 低位在前，高位在后
     * @return
     */
    public static short getShortFromLittleEndian(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return 0;
        }
        // {0x34,0x12} reads as 0x1234 = 4660, the reverse of the big-endian overload.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * Uppercase digit table indexed by a 4-bit value, used by bytesToHexString.
     */
    public static final char[] digits = "0123456789ABCDEF".toCharArray();

    /**
     * int 数据转换成16进制字符串--> 大端模式
     *
     * @param num
     * @return
     */
    public static String intToHexBig(int num) {
        // toHexString drops leading zeros, so 0x123 gives "123" and the next step pads it to
        // "0123" to keep whole bytes; negative values give all eight digits, e.g. -1 gives
        // "FFFFFFFF".
        String hexStr = Integer.toHexString(num);
        if (hexStr.length() % 2 != 0) {
            hexStr = "0" + hexStr;
        }
        return hexStr.toUpperCase(Locale.getDefault());
    }

    /**
     * int 数据转换成16进制字符串--> 小端模式
     *
     * @param num
     * @return
     */
    public static String intToHexLittle(int num) {
        // Splits the value low byte first, so 0x01234567 becomes "67452301"; the result is always
        // eight digits, unlike intToHexBig.
        byte[] bytes = intToByte4Little(num);
        return byteArrayToHexString(bytes);
    }

    /**
     * byte数组转换成16进制字符串
     *
     * @param bs
     * @return
     */
    public static String byteArrayToHexString(byte[] bs) {
        // A null array gives an empty string, the same as an empty array.
        if (bs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    /**
     * 单个byte转换成16进制字符串
     *
     * @param b
     * @return
     */
    public static String byteToHex(byte b) {
        // Masking with 0xFF makes a negative byte unsigned, so -1 gives "ff" and then "FF"; single
        // digits are padded, so 10 gives "0A".
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        return hex.toUpperCase(Locale.getDefault());
    }

    /**
     * 16 进制字符串 ---> byte数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input returns null, not an empty array.
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }
        // Two characters make one byte, so an odd-length string drops its last character: "ABC"
        // yields {0xAB}.
        byte[] bytes = new byte[hexString.length() / 2];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // The first character of each pair is the high nibble; toByte throws for a non-hex
            // character, so invalid input fails here instead of returning null.
            bytes[i] = (byte) (toByte(hexChars[j++]) << 4 | toByte(hexChars[j++]));
        }
        return bytes;
    }

    /**
     * byte数组转换成16进制字符串
     *
     * @param bys
     * @return
     */
    public static String bytesToHexString(byte[] bys) {
        // Gives the same text as byteArrayToHexString but uses the digit table; a null array
        // throws NullPointerException at the length access.
        char[] buf = new char[bys.length * 2];
        int index = 0;
        for (byte b : bys) { // 利用位运算进行转换
            // The 0x0F mask after the signed shift drops the sign-extended bits, so -1 indexes 15
            // for both digits and gives "FF".
            buf[index++] = digits[(b >> 4) & 0x0F];
            buf[index++] = digits[b & 0x0F];
        }
        return new String(buf);
    }

    /**
     * Maps one hex character of either case to its value 0..15, e.g. 'c' gives 12.
     */
    public static int toByte(char c) {
        if (c >= '0' && c <= '9') {
            return (c - '0');
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A' + 10);
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        } else {
            // Any other character throws RuntimeException, which hexStringToBytes does not catch.
            throw new RuntimeException("invalid hex char '" + c + "'");
        }
    }

    /**
     * 是否是16进制的数字字符串
     *
     * @param hexStr
     * @return 如果hexStr为null返回false；长度为0返回true，否则执行字符串正则匹配，满足的true
     */
    public static boolean isHexStringAllowEmpty(String hexStr) {
        if (hexStr == null) {
            return false;
        }
        if (hexStr.length() > 0) {
            return hexStr.matches("^[A-Fa-f0-9]+$");
        }
        return true;
    }

    /**
     * short数据拆分成byte数组
     *
     * @param value 值
     * @param high  true: 高位在前，低位在后；false: 低位在前，高位在后
     */
    public static void putShort(byte bb[], short value, boolean high) {
        // The target must be exactly two bytes; null or any other length leaves it untouched and
        // raises no error.
        if (bb == null || bb.length != 2) {
            return;
        }
        if (high) {
            // With high set, 0x1234 is stored as {0x12,0x34}, otherwise as {0x34,0x12}; each byte
            // cast keeps only the low 8 bits of its shift.
            bb[1] = (byte) (value >> 0);
            bb[0] = (byte) (value >> 8);
        } else {
            bb[1] = (byte) (value >> 8);
            bb[0] = (byte) (value >> 0);
        }
    }

    /**
     * byte数组转换成short
     *
     * @param b
     * @return
     */
    public static short getShort(byte[] b, boolean high) {
        // Null or any length other than two returns 0.
        if (b == null || b.length != 2) {
            return 0;
        }
        int shortValue;
        // The low byte must be masked so its sign bits don't overwrite the high byte; {0xFF,0xFE}
        // with high set gives 0xFFFE, which the short cast turns into -2.
        if (high) {
            //高位在前
            shortValue = (b[1] & 0xff) | (b[0] << 8);
        } else {
            //低位在前
            shortValue = (b[1] << 8) | (b[0] & 0xff);
        }
        return (short) shortValue;
    }

    /**
     * short --> 16进制字符串 大端模式 (包括 正值和负值，需要按照byte存储)
     *
     * @param value 值范围 -32768至32767
     * @return ff ff
     */
    public static String shortToHexBig(short value) {
        if (value < Byte.MIN_VALUE * 256 || value > Byte.MAX_VALUE * 256 + Byte.MAX_VALUE * 2 + 1) {
            return "0000";
        }
        // Masking with 0xFFFF turns a negative value into four unsigned digits, so -1 gives
        // "ffff"; the digits stay lowercase here.
        String hexStr = Integer.toHexString(value & 0xFFFF);  //负数8000开始循环，7fff又到8000
        String zero = "";
        //short 4位字节
        if (hexStr.length() < 4) {
            // Pads to four digits, so 21 gives "15" and then "0015"; the loop bound reads hexStr,
            // which does not change until after the loop.
            for (int i = 0; i < 4 - hexStr.length(); i++) {
                zero += "0";
            }
        }
        hexStr = zero + hexStr;
        return hexStr;
    }

    /**
     * short --> 16进制字符串 小端模式
     *
     * @param value 值范围 -32768至32767
     * @return 15 00
     */
    public static String shortToHexLittle(short value) {
        if (value < Byte.MIN_VALUE * 256 || value > Byte.MAX_VALUE * 256 + Byte.MAX_VALUE * 2 + 1) {
            return "0000";
        }
        // putShort with high false stores the low byte first, so 21 becomes {0x15,0x00} and then
        // "1500".
        byte[] array = new byte[2];
        putShort(array, value, false);
        return ByteUtils.byteArrayToHexString(array);
    }

    /**
     * 16进制转换成byte
     *
     * @param hex
     * @return 一个字节  ---> EA ---> -22
     * FF --> -1
     */
    public static byte hexToByte(String hex) {
        // parseInt throws NumberFormatException for non-hex text; values above 0xFF keep only
        // their low byte, e.g. "1FF" gives -1.
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * 连续多个字节拼接在一起
     *
     * @param first  第一个字节数组
     * @param second 第二个字节数组
     * @return
     */
    public static byte[] concatByteArray(byte[] first, byte[] second) {
        // Returns null if either array is null or empty, so an empty array cannot be appended.
        if (first == null || first.length <= 0 || second == null || second.length <= 0) {
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The result is first followed by second; {1} and {2,3} give {1,2,3}.
            baos.write(first);
            baos.write(second);
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //小端模式，即低位字节排放在内存的低地址端，高位字节排放在内存的高地址端
    //比如0x87654321 在内存的排放顺序：0x21 0x43 0x65 0x87
    public static long bytesToLongLittle(byte[] bytes) {
        // Fewer than eight bytes returns 0, and only the first eight are read; masking with 0xffL
        // widens each byte unsigned, so a negative byte can't fill the upper bits with ones.
        if (bytes == null || bytes.length < 8) {
            return 0;
        }
        //小端模式，低字节在前，高字节在后，主要看下标，下标前面为低字节，后面为高字节
        return (bytes[0] & 0xffL) << (8 * 0) |
                (bytes[1] & 0xffL) << (8 * 1) |
                (bytes[2] & 0xffL) << (8 * 2) |
                (bytes[3] & 0xffL) << (8 * 3) |
                (bytes[4] & 0xffL) << (8 * 4) |
                (bytes[5] & 0xffL) << (8 * 5) |
                (bytes[6] & 0xffL) << (8 * 6) |
                (bytes[7] & 0xffL) << (8 * 7);
    }

    //大端模式，是指数据的高字节，保存在内存的低地址中，而数据的低字节，保存在内存的高地址中。
    //比如0x12345678在内存保存的顺序：0x12 0x34 0x56 0x78
    public static long bytesToLongBig(byte[] bytes) {
        // Follows the same rules as the little-endian version, with byte 0 as the most
        // significant; {0,0,0,0,0,0,0x01,0x02} gives 258.
        if (bytes == null || bytes.length < 8) {
            return 0;
        }
        //大端模式，低字节在后，高字节在前
        return (bytes[0] & 0xffL) << (8 * 7) |
                (bytes[1] & 0xffL) << (8 * 6) |
                (bytes[2] & 0xffL) << (8 * 5) |
                (bytes[3] & 0xffL) << (8 * 4) |
                (bytes[4] & 0xffL) << (8 * 3) |
                (bytes[5] & 0xffL) << (8 * 2) |
                (bytes[6] & 0xffL) << (8 * 1) |
                (bytes[7] & 0xffL) << (8 * 0);
    }

    /**
     * 将byte转换为一个无符号的10进制int，
     * java中的byte的范围是 -128 ~ 127 对应的二进制是 1000 0000 ~ 0111 1111
     * 而一个byte的无符号取值范围是0 ~ 255 故应按照如下方式做一次转换，或 byte & 0xff
     *
     * @param b
     * @return b >= 0 ? b : 256+b;
     */
    public static int byteToInt(byte b) {
        //Java总是把byte当做有符号处理，可以通过将其和0xFF进行二进制与得到它的无符号值
        //  -1和255表示的二进制字符串都是1111 1111，如果把其tostring一下，得到的字符串不相同。
        return b & 0xFF;
    }

    /**
     * Keeps only the low 8 bits, so 300 (0x12C) gives 44 and 255 gives -1.
     */
    public static byte intToByte(int value) {
        return (byte) value; //最低位---> (byte) (b0 & 0x00000000ff)
    }

    //int --> byte[4] 大端模式 ---> 将int的32位二进制数最低位字节放入byte[]的高下标
    //  例如 int a =0x01234567 --->[01,23,45,67]
    public static byte[] intToByte4Big(int b0) {   //接受一个整型数值
        byte[] bytes = new byte[4];  //保存转换后相应的字节数组
        //b0 --> 32位 --> 最高位在左边，最低位在右边，带符号右移后用0xff只取最低8位
        //byte[3] 存放最低位字节
        byte b = (byte) (b0 & 0xff);
        bytes[3] = b;
        // Shift binds tighter than &, so this takes bits 8..15; the 0xff mask drops the sign bits
        // that >> copies in for negative input.
        byte b1 = (byte) (b0 >> 8 & 0xff); //右移8位
        bytes[2] = b1;
        byte b2 = (byte) (b0 >> 16 & 0xff);
        bytes[1] = b2;
        byte b3 = (byte) (b0 >> 24 & 0xff);
        bytes[0] = b3;
        return bytes;
    }

    //int --> byte[4] 小端模式 ---> 将int的32位二进制数最低位字节放入byte[]的低下标
    //  例如 int a =0x01234567 --->[67,45,23,01]
    public static byte[] intToByte4Little(int b0) {
        // Mirrors intToByte4Big with the byte order reversed; intToHexLittle formats its result.
        byte[] bytes = new byte[4];
        byte b = (byte) (b0 & 0xff);//最低位
        bytes[0] = b;
        byte b1 = (byte) (b0 >> 8 & 0xff);
        bytes[1] = b1;
        byte b2 = (byte) (b0 >> 16 & 0xff);
        bytes[2] = b2;
        byte b3 = (byte) (b0 >> 24 & 0xff);
        bytes[3] = b3;
        return bytes;
    }

    /**
     * long转换成大端模式byte数组
     *
     * @param values -9223372036854775808 ~ 9223372036854775807
     * @return
     */
    public static byte[] longToBytesBig(long values) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < 8; i++) {
            // offset runs 56, 48, ... 0, so byte 0 holds the most significant bits; bytesToLongBig
            // reverses this.
            int offset = 64 - (i + 1) * 8;   //右移的位数
            int value = (int) ((values >> offset) & 0xff); //value为int类型，byte[]类型数组，只取8位
            buffer[i] = (byte) value;
        }
        return buffer;
    }

    /**
     * long转换成小端模式byte数组
     *
     * @param values 7F FF FF FF FF FF FF FF -->9223372036854775807
     * @return FF FF FF FF FF FF FF 7F
     */
    public static byte[] longToBytesLittle(long values) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < 8; i++) {
            // offset runs 0, 8, ... 56, so byte 0 holds the least significant bits; 1 gives
            // {1,0,0,0,0,0,0,0}, which bytesToLongLittle reverses.
            int offset = i * 8;//右移的位数
            int value = (int) ((values >> offset) & 0xff); //value为int类型，byte[]类型数组，只取8位
            buffer[i] = (byte) value;
        }
        return buffer;
    }

    /**
     * 长度是2的无符号的short
     *
     * @param shortValue 0-65535
     * @return byte[2] --> 高位字节在前，低位字节在后
     */
    public static byte[] unsignedShortToByte2(int shortValue) {
        // Bits above 16 are lost: 0x1234 gives {0x12,0x34}, and 65536 gives {0,0}.
        int mask = 0xff;
        byte[] b = new byte[2];
        b[0] = (byte) ((shortValue >> 8) & mask); //取高8位
        b[1] = (byte) (shortValue & mask);    //取低8位
        return b;
    }


    /**
     * Turns one digit value into its hex character; 0..9 fall to default and are appended as
     * decimal text, so a value outside 0..15 gives a decimal string such as "16".
     */
    public static String toHexUtil(int n) {
        String rt = "";
        switch (n) {
            case 10:
                rt += "A";
                break;
            case 11:
                rt += "B";
                break;
            case 12:
                rt += "C";
                break;
            case 13:
                rt += "D";
                break;
            case 14:
                rt += "E";
                break;
            case 15:
                rt += "F";
                break;
            default:
                rt += n;
        }
        return rt;
    }

    /**
     * 递归实现的迭代目的：转为大端模式
     *
     * @param n
     * @return
     */
    public static String toHex(int n) {
        StringBuilder sb = new StringBuilder();
        // For non-negative n, recursion ends below 16, and each level appends the lowest digit
        // after the higher ones: 255 gives toHex(15) = "F" plus "F", i.e. "FF". No padding is
        // added, so 5 gives "5".
        if (n / 16 == 0) {
            return toHexUtil(n);
        } else {
            String t = toHex(n / 16);
            int nn = n % 16;
            sb.append(t).append(toHexUtil(nn));
        }
        return sb.toString();
    }

    /**
     * 将字符串转换成十六进制字符串
     *
     * @param str
     * @return
     */
    public static String asciiStrToHexStr(String str) {
        StringBuilder sb = new StringBuilder();
        // getBytes uses the platform default charset, so a non-ASCII character can become several
        // bytes; "AB" gives "4142", and a null string throws NullPointerException.
        byte[] bs = str.getBytes();
        for (int i = 0; i < bs.length; i++) {
            sb.append(byteToHex(bs[i]));
        }
        return sb.toString();
    }

    /**
     * 十六进制转换成字符串
     */
    public static String hexStrToAsciiStr(String hexStr) {
        StringBuilder result = new StringBuilder();
        // The bound length-1 skips an odd trailing character; each byte value becomes a char
        // directly, so "4142" gives "AB".
        for (int i = 0; i < hexStr.length() - 1; i += 2) {
            //每两个十六进制字符串数字转换成一个字符
            String hex = hexStr.substring(i, i + 2);
            int n = Integer.parseInt(hex, 16);   // 十六进制转换成字符
            char l = (char) n;
            result.append(l);
        }
        return result.toString();
    }

    /**
     * * 将字符串转换成byte数组
     *
     * @param str
     * @return
     */
    public static byte[] asciiToBytes(String str) {
        char[] chars = str.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Integer.valueOf yields the char's code, and the byte cast keeps its low 8 bits, so
            // characters above 255 lose their high bits.
            int ascii = Integer.valueOf(chars[i]);
            byte b = (byte) ascii;
            bytes[i] = b;
        }
        return bytes;
    }

    /**
     * ascii byte[] 转换成字符串
     *
     * @param bytes  字节数组
     * @return
     */
    public static String bytesToAscii(byte[] bytes) {
        String str = "";
        try {
            // If decoding throws, the empty string set above is returned.
            str = new String(bytes, "ascii");
        } catch (UnsupportedEncodingException e) {
            System.out.println("bytesToAscii error=" + e.getMessage() + ", bytes=" + bytes);
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 判断字符串是否允许ascii编码
     *
     * @param str
     * @return
     */
    public static boolean isValidAsciiString(String str) {
        // Round-trips the text through hex and reports false only when an exception is thrown; a
        // null string fails in getBytes and gives false, while an empty string gives true.
        try {
            //hex
            String hexStr = asciiStrToHexStr(str);
            //hex-->byte
            byte[] bytes = hexStringToBytes(hexStr);
        } catch (Exception e) {
            System.out.println("isValidAsciiString error=" + e.getMessage() + ", string=" + str);
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
