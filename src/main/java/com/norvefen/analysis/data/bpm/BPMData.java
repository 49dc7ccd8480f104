package com.norvefen.analysis.data.bpm;

import java.util.Date;

/**
 * One blood pressure reading as BPMAnalyst fills it. Pressures and pulse are truncated to whole
 * numbers; unit 0 is mmHg and 1 kPa.
 */
public class BPMData {
    public int sbp;
    public int dbp;
    public int unit;
    public int userId;
    public int pulseRate;
    public float meanArterialPressure;
    public Date measureTime;
    public boolean bodyMovementDetection;
    public boolean cuffFitDetection;
    public boolean improperMeasurementPosition;
    public boolean irregularPulseDetection;
}
