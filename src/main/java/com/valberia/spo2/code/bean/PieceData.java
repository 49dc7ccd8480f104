/*
 * Mutable base of the piece subtypes, which add nothing to it; each field is a bean property read
 * and written through a getter and setter pair and starts at zero or null until set. The three
 * arrays are kept by reference as handed in, so a caller that later changes its array changes the
 * piece too.
 */
package com.valberia.spo2.code.bean;

/**
 * One stored piece: SpO2, PR and, when supported, PI values (PI in tenths).
 */
public class PieceData {
    private int dataType;
    private int totalNumber;
    private int caseCount;
    private int supportPI;
    private int length;
    /**
     * Kept as a String, so its format is whatever the setter's caller passes in.
     */
    private String startTime;
    private int[] spo2Data;
    private int[] prData;
    /**
     * PI values in tenths, so a stored 15 stands for 1.5.
     */
    private int[] piData;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCaseCount() {
        return caseCount;
    }

    public void setCaseCount(int caseCount) {
        this.caseCount = caseCount;
    }

    public int getSupportPI() {
        return supportPI;
    }

    public void setSupportPI(int supportPI) {
        this.supportPI = supportPI;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int[] getSpo2Data() {
        return spo2Data;
    }

    public void setSpo2Data(int[] spo2Data) {
        this.spo2Data = spo2Data;
    }

    public int[] getPrData() {
        return prData;
    }

    public void setPrData(int[] prData) {
        this.prData = prData;
    }

    public int[] getPiData() {
        return piData;
    }

    public void setPiData(int[] piData) {
        this.piData = piData;
    }
}
