/*
 * Holds one ECG record: size and pr are fixed at construction, while uploadCount, currentCount and
 * the int sample array start at zero or null and are filled in later through setters, so a reader
 * must not assume they are set.
 */
package com.valberia.spo2.code.bean;

/**
 * One stored ECG record.
 */
public class EcgData {
    private final int size;
    private final int pr;
    private int uploadCount;
    private int currentCount;
    private int[] ecgData;

    public EcgData(int size, int pr) {
        this.size = size;
        this.pr = pr;
    }

    public int getSize() {
        return size;
    }

    public int getPr() {
        return pr;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setEcgData(int[] ecgData) {
        this.ecgData = ecgData;
    }
}
