package com.valberia.spo2.code.bean;

/**
 * One sample of the red and infrared light values.
 */
public class OriginalData {
    private final int redValue;
    private final int irValue;

    public OriginalData(int redValue, int irValue) {
        this.redValue = redValue;
        this.irValue = irValue;
    }

    public int getRedValue() {
        return redValue;
    }

    public int getIrValue() {
        return irValue;
    }
}
