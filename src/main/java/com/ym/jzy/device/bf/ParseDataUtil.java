/*
 * Reassembles framed blood-fat readings from Bluetooth notification bytes and hands the decoded
 * values to a ParseListener. parseData runs a byte-by-byte state machine: wait for the start byte,
 * read a length byte, collect that many payload bytes, then check the next byte against an XOR
 * checksum. The state lives in static fields, so a frame may span several calls, but every caller
 * and device shares one parser.
 */
package com.ym.jzy.device.bf;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ParseDataUtil {

    //血脂数据解析
    public static int PHY_START_H = 0x55;
    /**
     * Holds the current state: 0 waits for the start byte, 2 expects the length, 3 collects
     * payload and 4 expects the checksum; no state 1 is used.
     */
    public static int m_recv_status;
    public static int m_recv_length;
    /**
     * Holds the current frame's payload and is reused for every frame.
     */
    public static byte[] recv_buffer = new byte[256];
    public static int recv_buffer_idx;

    /**
     * XORs the first length bytes together, e.g. {0x01,0x02} gives 0x03.
     */
    public static byte calculate_xor(byte[] array, int length) {
        byte xor_calc = 0;
        for (int i = 0; i < length; i++)
            xor_calc ^= array[i];
        return xor_calc;
    }

    @SuppressLint("MissingPermission")
    public static void parseData(BluetoothDevice device, byte[] value, ParseListener parseListener) {
        int i;
        for (i = 0; i < value.length; i++) {
            switch (m_recv_status) {
                case 0:
                    //初始化状态， 等待帧头
                    if (value[i] == PHY_START_H) {
                        m_recv_status = 2;
                    }
                    break;
                case 2: //收到长度位
                    m_recv_length = value[i];
                    m_recv_status = 3;
                    // Resetting the index here makes each payload start at position 0.
                    recv_buffer_idx = 0;
                    break;
                case 3:
                    //状态等待接收数据
                    recv_buffer[recv_buffer_idx++] = value[i];
                    if (recv_buffer_idx >= m_recv_length) {
                        m_recv_status = 4;
                    }
                    break;
                case 4://收到校验和状态
                    Log.e("ParseDataUtil", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                    // The expected checksum is the payload XOR combined with the length byte; with
                    // length 2 and payload {0x01,0x02}, the checksum byte must be 0x01.
                    if (value[i] == (calculate_xor(recv_buffer, m_recv_length & 0xff) ^ (m_recv_length & 0xff))) {
                        Log.i("ParseDataUtil", "append data  :" + value.length + "status:" + m_recv_status + "data:" + Hex.bytesToHexString(recv_buffer));
                        //判断设备名称
                        HashMap<String, Object> result = new HashMap<>();
                        // A frame is decoded only when its first payload byte is 0x51 and the
                        // device has one of two names; any other frame is dropped without notice.
                        if ((recv_buffer[0] & 0xff) == 0x51) {
                            if (device.getName().compareTo("UritPFS") == 0 || device.getName().compareTo("PFS-30") == 0) {
                                // Each value is a big-endian 16-bit count of hundredths, e.g.
                                // bytes 0x01 0xF4 give 500 and then 5.00.
                                float value_tc = (float) ((recv_buffer[1] << 8) | (recv_buffer[2] & 0xff)) / 100.0f;
                                float value_tg = (float) ((recv_buffer[3] << 8) | (recv_buffer[4] & 0xff)) / 100.0f;
                                float value_hdl = (float) ((recv_buffer[5] << 8) | (recv_buffer[6] & 0xff)) / 100.0f;
                                // The top bit of byte 7 is masked off here and is read separately
                                // below as a flag.
                                float value_ldl = (float) ((recv_buffer[7] & 0x7f) << 8 | (recv_buffer[8] & 0xff)) / 100.0f;
                                //存入结果map集合
                                result.put("bl_tc", value_tc);
                                result.put("bl_tg", value_tg);
                                result.put("bl_hdl_c", value_hdl);
                                result.put("bl_ldl_c", value_ldl);
                                // The listener receives the map before the text summary is built.
                                parseListener.onResult(result);
                                Log.d("ParseDataUtil","value_tc"+value_tc);
                                Log.d("ParseDataUtil","value_tg"+value_tg);
                                Log.d("ParseDataUtil","value_hdl"+value_hdl);
                                Log.d("ParseDataUtil","value_ldl"+value_ldl);

                                String string=new String();
                                // A value outside the fixed limits is written as Hi or Lo instead
                                // of the number.
                                if(value_tc>12.9301) string+="TC:Hi \r\n";
                                else if(value_tc<2.5898999999999996) string+="TC:Lo \r\n";
                                else string+="TC:"+(value_tc)+"mmol/L\r\n";
                                if(value_tg>7.3401) string+="TG:Hi \r\n";
                                else if(value_tg<0.5099) string+="TG:Lo \r\n";
                                else string+="TG:"+(value_tg)+"mmol/L\r\n";
                                if(value_hdl>2.5901) string+="HDL:Hi \r\n";
                                else if(value_hdl<0.3899) string+="HDL:Lo \r\n";
                                else string+="HDL:"+(value_hdl)+"mmol/L\r\n";
                                // The LDL line is added only when the flag bit is set, and it has
                                // no Lo case.
                                if((recv_buffer[7]&0x80) == 0x80)
                                {
                                    if(value_ldl>5.1800999999999995) string+="LDL:Hi \r\n";
                                    else                    string+="LDL:"+(value_ldl)+"mmol/L\r\n";
                                }
                            }
                        }
                    }
                    // The parser returns to waiting for a start byte whether or not the checksum
                    // matched.
                    m_recv_status = 0;
                    break;
                default:
                    break;
            }
        }
    }


    public interface ParseListener {
        /**
         * Receives the four values as Float under bl_tc, bl_tg, bl_hdl_c and bl_ldl_c.
         */
        void onResult(Map<String, Object> map);

    }
}
