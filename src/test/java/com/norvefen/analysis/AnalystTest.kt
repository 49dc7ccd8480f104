/*
 * Robolectric tests that feed raw Bluetooth packets to the blood pressure, glucose and oximeter
 * analysts and check what their callbacks receive. Each callback interface is replaced by a
 * dynamic proxy that records the method name and last argument in calls, and the tests read the
 * decoded data from there. The analysts come from getInstance, so each test installs its own
 * recorder before feeding bytes.
 */
package com.norvefen.analysis

import android.bluetooth.BluetoothAdapter
import com.norvefen.analysis.data.bpm.BPMData
import com.norvefen.analysis.data.gls.GlucoseData
import com.norvefen.analysis.data.oxi.BloodOxygenData
import com.ym.jzy.AppTest
import com.ym.jzy.device.BleDevice.Companion.bytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat

/** What the measuring tests leave out: ICP start, time stamps, an SFLOAT special value, the oximeter frame. */
class AnalystTest : AppTest() {
    /**
     * getRemoteDevice only needs a well-formed address to build the BluetoothDevice passed to the
     * analysts.
     */
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    /** Callback calls as (method, last argument). */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * The handler returns null for every method, so a callback method with a primitive return type
     * would throw on unboxing.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> calls += m.name to a?.last(); null } as T
    /**
     * Parses with the JVM's default time zone and locale.
     */
    private fun time(s: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s)

    @Test
    fun bloodPressureStartAndMeasurement() {
        val bpm = BPMAnalyst.getInstance().apply { setBPMCallbacks(recorder()) }
        bpm.onICPnotifyValueChanged(device, bytes("00 FF FF FF 07 FF 07"))
        // A cuff-pressure notification on its own produces only the measurement-start callback.
        assertEquals(listOf("onMeasureStart"), calls.map { it.first })
        // mean arterial pressure 0x07FF: SFLOAT "not a number"
        bpm.onBpmNotifyValueChanged(device, bytes("1E 78 00 50 00 FF 07 E8 07 03 0F 08 1E 05 48 00 01 27 00"))
        // The measurement record is the last argument of the latest recorded call.
        val d = calls.last().second as BPMData
        assertEquals(listOf(120, 80, 72, 1), listOf(d.sbp, d.dbp, d.pulseRate, d.userId))
        assertTrue(d.meanArterialPressure.isNaN())
        assertEquals(time("2024-03-15 08:30:05"), d.measureTime)
        assertTrue(d.bodyMovementDetection && d.cuffFitDetection && d.irregularPulseDetection && d.improperMeasurementPosition)
    }

    @Test
    fun glucoseWithTimeOffset() {
        GlsAnalyst.getInstance().setGlsCallbacks(recorder())
        GlsAnalyst.getInstance().onGlucoseDataReceived(device, bytes("07 01 00 E8 07 03 0F 08 1E 05 1E 00 37 C0 11"))
        // single fails unless the glucose callback fired exactly once; other callbacks may be
        // recorded alongside it.
        val d = calls.single { it.first == "onGlucoseMeasurementRead" }.second as GlucoseData
        assertEquals(listOf(5.5f, 0f), listOf(d.value, d.type.toFloat()))
        assertEquals(time("2024-03-15 09:00:05"), d.time)
    }

    @Test
    fun oximeterFrame() {
        OximeterAnalyst.getInstance().setCallback(recorder())
        OximeterAnalyst.getInstance().decodeData(device, bytes("AA 08 55 00 48 62 04 D2"))
        // single here requires the frame to produce exactly one callback of any kind.
        val d = calls.single().second as BloodOxygenData
        assertEquals(listOf(72f, 98f, 1.234f), listOf(d.pulseRate.toFloat(), d.saturation.toFloat(), d.pi))
    }
}
