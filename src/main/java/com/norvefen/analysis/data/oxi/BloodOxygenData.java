/*
 * Holds one pulse rate, saturation and pi reading, serialized whole to JSON by Gson.
 */
package com.norvefen.analysis.data.oxi;

import com.google.gson.Gson;

public class BloodOxygenData {
    public int pulseRate;
    public int saturation;
    public float pi;

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
