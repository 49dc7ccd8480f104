package com.valberia.spo2.code.bean;

/**
 * Codes of the stored data kinds. 0 means no kind is chosen; each DataType has the code of the
 * piece kind it selects.
 */
public class DataTypeCodes {
    public static final int ORIGINAL_DATA = 1;
    public static final int DIFFERENCE_DATA = 2;
    public static final int CODE_DATA = 3;
    public static final int CONTINUE_DATA = 4;
    public static final int POINT_DATA = 5;

    public static final int WAVEFORM_PIECE = ORIGINAL_DATA;
    public static final int PR_PIECE = DIFFERENCE_DATA;
    public static final int PI_PIECE = CODE_DATA;
    public static final int CONTINUOUS = CONTINUE_DATA;
    public static final int POINT = POINT_DATA;
}
