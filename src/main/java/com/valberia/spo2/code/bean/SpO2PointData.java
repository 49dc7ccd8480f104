/*
 * Immutable stored point: the date string and the SpO2 and pulse-rate ints are fixed by the
 * constructor and returned unchanged, with no parsing or range checks.
 */
package com.valberia.spo2.code.bean;

/**
 * One stored SpO2 point.
 */
public class SpO2PointData {
    private final String date;
    private final int spo2Data;
    private final int prData;

    public SpO2PointData(String date, int spo2Data, int prData) {
        this.date = date;
        this.spo2Data = spo2Data;
        this.prData = prData;
    }

    public String getDate() {
        return date;
    }

    public int getSpo2Data() {
        return spo2Data;
    }

    public int getPrData() {
        return prData;
    }
}
