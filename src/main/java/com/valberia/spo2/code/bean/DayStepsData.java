/*
 * Immutable record of one day's step count with its calorie and target-calorie values, the date
 * kept as separate year, month and day ints; the constructor stores each argument as given, with
 * no range checks, and the getters return them unchanged.
 */
package com.valberia.spo2.code.bean;

/**
 * The steps of one day.
 */
public class DayStepsData {
    private final int year;
    private final int month;
    private final int day;
    private final int stepCount;
    private final int calorie;
    private final int targetCalories;

    public DayStepsData(int year, int month, int day, int stepCount, int calorie, int targetCalories) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.stepCount = stepCount;
        this.calorie = calorie;
        this.targetCalories = targetCalories;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getTargetCalories() {
        return targetCalories;
    }
}
