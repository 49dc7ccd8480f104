/*
 * Shares GlucoseData's value, unit, type and time, adding nothing.
 */
package com.norvefen.analysis.data.gls;

public class HemoglobinData extends GlucoseData {
}
