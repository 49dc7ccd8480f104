/*
 * Reassembles oximeter packets that arrive in arbitrary chunks into a 64-byte buffer, then handles
 * each complete frame according to its type byte. Byte 1 holds the frame's total length and byte 2
 * its type: 0x55 carries pulse rate, saturation and perfusion index, while 0x56 carries a
 * pulse-wave sample and warning flags. Decoded values go to the registered OxiCallback on the
 * thread that called decodeData. The buffer and its fill index are shared state on one lazily
 * created instance, so chunks must be fed in arrival order.
 */
package com.norvefen.analysis;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvefen.analysis.data.Data;
import com.norvefen.analysis.data.oxi.BloodOxygenData;
import com.norvefen.bluetooth.utils.ParserUtils;
import com.norvefen.bluetooth.utils.Utils;

import java.util.Arrays;

public class OximeterAnalyst {
    public static OximeterAnalyst instance;
    public OxiCallback mCallback;

    public int boIndex = 0;
    public final byte[] boData = new byte[64];

    public static OximeterAnalyst getInstance() {
        if (instance == null)
            instance = new OximeterAnalyst();
        return instance;
    }

    public void setCallback(OxiCallback callback) {
        this.mCallback = callback;
    }

    public void decodeData(BluetoothDevice device, byte[] value) {
        parseData(device, value);
    }

    public final void parseData(BluetoothDevice device, byte[] value){
        if (value == null){
            Log.e("OximeterAnalyst", "value is null");
            return;
        }
        // Uses >=, so a chunk that would exactly fill all 64 bytes is also rejected. Any overflow
        // discards both the new chunk and every byte already buffered.
        if(boIndex + value.length >= boData.length) {
            Log.e("OximeterAnalyst", "value is too long." + boIndex);
            resetBoData();
            return;
        }
        System.arraycopy(value,0,boData,boIndex,value.length);
        boIndex += value.length;
        if (boIndex <= 1) {//不够解析长度
            Log.e("OximeterAnalyst", "value length is not enough : " + boIndex);
            return;
        }
        // boData[1] is a signed byte, so a declared length above 127 reads as negative and resets
        // the buffer just as zero does.
        if (boData[1] <= 0) {
            Log.e("OximeterAnalyst", "value length is invalid : " + boData[1]);
            resetBoData();
            return;
        }
        // Keeps buffered bytes and waits for more chunks until the declared length is reached. For
        // example, with a declared length of 8 and 5 bytes buffered, it returns early.
        if (boIndex < boData[1]) {//值长度不够
            Log.e("OximeterAnalyst", "value length is not enough : " + boIndex + " , " + boData[1]);
            return;
        }
        switch (boData[2]){
            case 0x55:
                handler55(device);
                break;
            case 0x56:
                handler56(device);
                break;
            default:
                Log.e("OximeterAnalyst", "handler is err : " + boData[2]);
                resetBoData();
                return;
        }
        byte needLen = boData[1];
        Log.i("OximeterAnalyst", "needLen = " + needLen);
        // Bytes beyond the declared length start the next frame. With length 8 and 11 bytes
        // buffered, the trailing 3 bytes are copied out, the buffer is cleared, and parsing
        // recurses on them.
        if (needLen < boIndex) {
            Log.i("OximeterAnalyst", "have next pack ...");
            byte[] nextPack = new byte[boIndex - needLen];
            System.arraycopy(boData,needLen,nextPack,0,boIndex - needLen);
            Log.d("OximeterAnalyst", "next pack ... : " + ParserUtils.parse(value));
            resetBoData();
            parseData(device, nextPack);
        }else {
            resetBoData();
        }
    }

    public final void handler55(BluetoothDevice device){
        Log.d("OximeterAnalyst", "bo : " + ParserUtils.parse(boData));
        Data data = new Data(boData);
        BloodOxygenData bod = new BloodOxygenData();
        // Pulse rate is a big-endian 16-bit value from bytes 3 and 4. PI is a big-endian 16-bit
        // value from bytes 6 and 7 divided by 1000, so 0x04 0xB0 (1200) gives 1.2.
        int pulseRate = (Utils.unsignedByteToInt(boData[3])<<8) + Utils.unsignedByteToInt(boData[4]) ;
        Integer saturation = data.getIntValue(Data.FORMAT_UINT8, 5);
        float pi = ((Utils.unsignedByteToInt(boData[6])<<8) + Utils.unsignedByteToInt(boData[7]))/1000.0f;
        // Readings whose saturation is above 100 are dropped without any callback.
        if (saturation != null && saturation < 101) {//大于100的值过滤掉
            bod.pulseRate = pulseRate;
            bod.saturation = saturation;
            bod.pi = pi;
            Log.d("OximeterAnalyst", "bod : " + bod.toJsonString());
            if(mCallback != null)
                mCallback.onOxygenDataRead(device, bod);
        }
    }

    public final void handler56(BluetoothDevice device){
        Data data = new Data(boData);
        Integer pulseWave = data.getIntValue(Data.FORMAT_UINT8, 3);
        Integer warning = data.getIntValue(Data.FORMAT_UINT8, 4);
        if (pulseWave == null){
            Log.e("OximeterAnalyst", "pulseWave is null");
            return;
        }
        if (warning == null){
            Log.e("OximeterAnalyst", "warning is null");
            return;
        }
        if(mCallback != null)
            mCallback.onPulseWaveRead(device, pulseWave);
        // Bit 1 of the warning byte marks the sensor as off, so warning 0x02 or 0x03 triggers
        // onSensorOff after the pulse-wave callback.
        int sensorOff = (warning & 0x00000002) >> 1;
        if (sensorOff == 1)
            if(mCallback != null)
                mCallback.onSensorOff(device);
    }

    /**
     * Zeroes the buffer and rewinds the fill index. Called after each handled frame and on invalid
     * or overflowing input.
     */
    public final void resetBoData() {
        Arrays.fill(boData, (byte) 0);
        boIndex = 0;
    }

    public interface OxiCallback {
        void onOxygenDataRead(@NonNull BluetoothDevice device, BloodOxygenData data);
        void onPulseWaveRead(@NonNull BluetoothDevice device, Integer pulseWave);
        void onSensorOff(@NonNull BluetoothDevice device);
    }
}
