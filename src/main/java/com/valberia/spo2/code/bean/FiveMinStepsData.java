/*
 * Mutable holder filled field by field through setters; every int starts at zero and the short
 * array at null until set. length is stored independently of the array's own length, and nothing
 * here ties the two together.
 */
package com.valberia.spo2.code.bean;

/**
 * The five-minute steps of one day: pairs of calorie and steps.
 */
public class FiveMinStepsData {
    private int year;
    private int month;
    private int day;
    private int length;
    private short[] stepFiveDataBean;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public short[] getStepFiveDataBean() {
        return stepFiveDataBean;
    }

    public void setStepFiveDataBean(short[] stepFiveDataBean) {
        this.stepFiveDataBean = stepFiveDataBean;
    }
}
