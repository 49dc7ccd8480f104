/*
 * Groups six health metrics, each parsed by Gson into its own bean.
 */
package com.ym.jzy.bean

import com.google.gson.annotations.SerializedName

data class HealthPanelBean(
    @SerializedName("blood")
    val blood: GlucoseBean,
    @SerializedName("bloodOxygen")
    val spO2Bean: SpO2Bean,
    @SerializedName("bloodPressure")
    val bpBean: BPBean,
    @SerializedName("bloodLipid")
    val bloodFatBean: BloodFatBean,
    @SerializedName("bmi")
    val bmiBean: BMIBean,
    @SerializedName("sleep")
    val sleep: SleepBean
)
