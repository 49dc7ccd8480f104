/*
 * Immutable sample of five ints set once in the constructor. Each field is reachable through two
 * getters that return the same value, so either naming can be used; for example getPulseBeat and
 * getPulseFlag both return beat, and getFingerStatus and getSignalFlag both return finger.
 * Changing one field changes both of its readers.
 */
package com.valberia.spo2.code.bean;

/**
 * One realtime wave sample. The two device classes read it under different names.
 */
public class RealtimeWaveData {
    private final int wave;
    private final int bar;
    private final int beat;
    private final int probe;
    private final int finger;

    public RealtimeWaveData(int wave, int bar, int beat, int probe, int finger) {
        this.wave = wave;
        this.bar = bar;
        this.beat = beat;
        this.probe = probe;
        this.finger = finger;
    }

    public int getSpo2Wave() {
        return wave;
    }

    public int getPulseBar() {
        return bar;
    }

    public int getPulseBeat() {
        return beat;
    }

    public int getProbeStatus() {
        return probe;
    }

    public int getFingerStatus() {
        return finger;
    }

    public int getWaveValue() {
        return wave;
    }

    public int getBarValue() {
        return bar;
    }

    public int getPulseFlag() {
        return beat;
    }

    public int getProbeState() {
        return probe;
    }

    public int getSignalFlag() {
        return finger;
    }
}
