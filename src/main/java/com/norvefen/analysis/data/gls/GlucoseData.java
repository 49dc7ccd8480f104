package com.norvefen.analysis.data.gls;

import java.util.Date;

/**
 * One record as GlsAnalyst fills it: the rescaled value, the unitType it was read with, the record
 * type (0 glucose, 1 uric acid, 2 hemoglobin, 3 cholesterol) and the measurement time.
 */
public class GlucoseData {
    public float value;
    public int unit;
    public int type;
    public Date time;
}
