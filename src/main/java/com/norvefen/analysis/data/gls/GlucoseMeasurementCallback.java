package com.norvefen.analysis.data.gls;

public interface GlucoseMeasurementCallback {

    /**
     * The Sensor Status Annunciation field of a glucose record, kept as received.
     */
    class GlucoseStatus {
        public final int value;

        public GlucoseStatus(int value) {
            this.value = value;
        }
    }
}
