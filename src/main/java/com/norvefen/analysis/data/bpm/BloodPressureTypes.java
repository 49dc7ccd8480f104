package com.norvefen.analysis.data.bpm;

public class BloodPressureTypes {

    /**
     * The Measurement Status field of a blood pressure packet: bit 0 body movement, bit 1 cuff too
     * loose, bit 2 irregular pulse, bit 5 improper measurement position.
     */
    public static class BPMStatus {
        public final boolean bodyMovementDetected;
        public final boolean cuffTooLose;
        public final boolean irregularPulseDetected;
        public final boolean improperMeasurementPosition;

        public BPMStatus(int flags) {
            bodyMovementDetected = (flags & 0x01) != 0;
            cuffTooLose = (flags & 0x02) != 0;
            irregularPulseDetected = (flags & 0x04) != 0;
            improperMeasurementPosition = (flags & 0x20) != 0;
        }
    }
}
