/*
 * Groups the option enums passed into ValberiaSdk requests. CommandBuilder sends StorageMode and
 * StepsSensitivity as their ordinal, so reordering those constants changes the bytes sent.
 */
package com.valberia.spo2.code.bean;

/**
 * The request options of the SDK.
 */
public class SystemParameter {
    public enum DataStorageInfo {
        POINTDATAINFO, DAYSTEPSINFO, DAYFIVEMINUTESSTEPSINFO, ECGDATAINFO, PULSEWAVEDATAINFO, WITHSTORAGEINFO, PIECESPO2DATAINFO
    }

    public enum DataType {
        CODEDATA, ORIGINALDATA, DIFFERENCEDATA, CONTINUEDATA, POINTDATA
    }

    public enum StorageMode {
        AUTOMATIC, MANUAL
    }

    public enum StepsSensitivity {
        HIGH
    }
}
