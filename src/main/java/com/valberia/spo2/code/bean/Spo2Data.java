/*
 * Immutable realtime reading whose four ints are set once and returned as given; pi stays an int
 * in tenths, so a value of 25 means 2.5.
 */
package com.valberia.spo2.code.bean;

/**
 * One realtime reading; pi is in tenths.
 */
public class Spo2Data {
    private final int status;
    private final int spo2;
    private final int pr;
    private final int pi;

    public Spo2Data(int status, int spo2, int pr, int pi) {
        this.status = status;
        this.spo2 = spo2;
        this.pr = pr;
        this.pi = pi;
    }

    public int getStatus() {
        return status;
    }

    public int getSpo2() {
        return spo2;
    }

    public int getPr() {
        return pr;
    }

    public int getPi() {
        return pi;
    }
}
